package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.android.UnityAds;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class AppActivityTest extends ActivityTestBase {

    @Test
    public void startShowsTheGameViewAndSetsUpTheAds() {
        Cocos2dxGLSurfaceView glView = activity.getGLSurfaceView();
        assertTrue(glView == Cocos2dxGLSurfaceView.getInstance() && glView.isShown() && glView.isFocused());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        assertTrue(activity.mInterstitialAd.isLoaded() && UnityAds.canShow() && activity.vunglePub.isAdPlayable());
        assertTrue(Chartboost.hasMoreApps("Game Screen") && Chartboost.hasRewardedVideo("Main Menu"));
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
        assertEquals(1, logged("FlurryAgent", "onStartSession"));
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
    }
}
