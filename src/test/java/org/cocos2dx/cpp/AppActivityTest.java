/*
 * Checks AppActivity's start-up, lifecycle, key handling, Chartboost More Apps and interstitials,
 * the store link, banner layout and the menu-key query. Each test starts from an activity that
 * ActivityTestBase has already set up and resumed. It calls AppActivity's static entry points as
 * the game would, then reads the views, the intents and toasts Robolectric records, or counts of
 * log lines that the ad and analytics classes write. Chartboost ads load and refill only when
 * idle() runs the main looper, and close only on Chartboost.onBackPressed(), so idle() and back
 * presses set the order the assertions see.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.AdConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

public class AppActivityTest extends ActivityTestBase {

    @Test
    public void startShowsTheGameViewAndSetsUpTheAds() {
        Cocos2dxGLSurfaceView glView = activity.getGLSurfaceView();
        // The activity's GL view is the same object as the class-wide instance, and start-up
        // leaves it shown and focused.
        assertTrue(glView == Cocos2dxGLSurfaceView.getInstance() && glView.isShown() && glView.isFocused());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
        // The medium rectangle starts hidden, while the banner sits at the bottom centre.
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
        // Right after start-up, each network already has an ad ready, and Chartboost has More Apps
        // and a rewarded video cached.
        assertTrue(activity.mInterstitialAd.isLoaded() && UnityAds.canShow() && activity.vunglePub.isAdPlayable());
        assertTrue(Chartboost.hasMoreApps("Game Screen") && Chartboost.hasRewardedVideo("Main Menu"));
        // Exactly one interstitial was displayed during start-up.
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
        assertEquals(1, logged("FlurryAgent", "onStartSession"));
        // Start-up sets the sticky immersive flag on the decor view.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
    }

    @Test
    public void leavingAndComingBackRunTheLifecycleAndDestroyReleasesTheAds() {
        controller.pause().resume().pause().stop().destroy();
        assertEquals(4, logged("AdView", "pause")); // the banner and the medium rectangle, twice
        // Four resumes as well: the one setup() ran plus this one, for each of the two views.
        assertEquals(4, logged("AdView", "resume"));
        // Destroy runs once for each of the two views.
        assertEquals(2, logged("AdView", "destroy"));
        assertEquals(1, logged("Chartboost", "onStop"));
        assertEquals(1, logged("Chartboost", "onDestroy"));
        assertEquals(1, logged("FlurryAgent", "onEndSession"));
        activity.vunglePub.playAd(new AdConfig());
        idle();
        // After destroy, a Vungle ad no longer reaches the listener that logs under this tag.
        assertEquals(0, logged("vungleDefaultListener----------", "onAdStart"));
    }

    @Test
    public void theStartUpInterstitialShowsOncePerActivity() {
        // Stopping and restarting runs onStart and onResume again.
        controller.pause().stop().restart().resume();
        idle();
        // Still one display, so the start-up interstitial is not shown again for the same
        // activity.
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
    }

    @Test
    public void keysCloseAnOpenChartboostAdFirstElseGoToTheGame() {
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, key)); // closes the start-up interstitial
        assertEquals(1, logged("chartboost----------------", "DID CLOSE INTERSTITIAL"));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key)); // the game view's answer
        AppActivity.showChartboostInterstitial();
        idle();
        // The first back press closes the open interstitial and leaves the activity running; only
        // the second finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsShowsFromTheCacheAndIsCachedAgainAfterClosing() {
        AppActivity.onMoreClicked();
        // Shown at once, because More Apps was cached at start-up.
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY MORE APPS"));
        // true means an ad was open and is now closed; the shown ad is used up until a new load.
        assertTrue(Chartboost.onBackPressed());
        assertFalse(Chartboost.hasMoreApps("Game Screen"));
        idle();
        // After idle(), More Apps is cached again without any further request from the test.
        assertTrue(Chartboost.hasMoreApps("Game Screen"));
    }

    @Test
    public void moreAppsNotCachedShowsOnceLoaded() {
        AppActivity.onMoreClicked();
        Chartboost.onBackPressed();
        AppActivity.onMoreClicked(); // not cached again yet
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY MORE APPS"));
        idle();
        // The queued request is shown once the load finishes during idle().
        assertEquals(2, logged("chartboost----------------", "DID DISPLAY MORE APPS"));
        // isClickMoreButton is false after the delayed show.
        assertFalse(AppActivity.isClickMoreButton);
        Chartboost.onBackPressed();
        idle(); // cached again, and not opened again
        assertEquals(2, logged("chartboost----------------", "DID DISPLAY MORE APPS"));
    }

    @Test
    public void chartboostInterstitialShowsFromTheCacheOrOnceLoaded() {
        AppActivity.showChartboostInterstitial(); // the start-up one is used up
        assertEquals(1, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
        idle();
        // idle() finishes the load and the queued interstitial shows.
        assertEquals(2, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
        // Caching this location by hand and idling fills the cache, so the next call shows at
        // once.
        Chartboost.cacheInterstitial("Leaderboard");
        idle();
        AppActivity.showChartboostInterstitial();
        assertEquals(3, logged("chartboost----------------", "DID DISPLAY INTERSTITIAL"));
    }

    @Test
    public void rateAppOpensTheStorePageOrToastsWhenNoAppTakesIt() {
        AppActivity.rateApp();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.feng.slicemania", intent.getDataString());
        // No toast on the first call, since an activity took the intent.
        assertNull(ShadowToast.getTextOfLatestToast());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device without a store app, so the second call must toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.rateApp();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAndMediumRectangleShowHideAndMove() {
        // The banner height is 50 dp in pixels: at density 1.5 that would be 75.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), AppActivity.getAdMobBannerHeight());
        AppActivity.showAdMobMRect(true);
        AppActivity.showAdMobBanner(false);
        assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
        // The two views are shown or hidden on their own: true shows the rectangle, false hides
        // the banner.
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        AppActivity.setAdMobBannerPosition(true);
        // true moves the banner to the top centre.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
    }

    @Test
    public void hasPermentKeyAsksTheDevice() {
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        // The answer follows ViewConfiguration's permanent-menu-key value each time it is asked.
        assertTrue(AppActivity.hasPermentKey());
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertFalse(AppActivity.hasPermentKey());
    }
}
