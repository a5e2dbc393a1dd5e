// Stand-in for AppLovin's rewarded ad: no ad service is here. A preload fills later on the main
// looper; a shown ad is used up, its video plays to its end and the ad is hidden later.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public final class AppLovinIncentivizedInterstitial {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AppLovinAd mAd;
    private String mUserIdentifier;

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void setUserIdentifier(String userIdentifier) {
        mUserIdentifier = userIdentifier;
    }

    public void preload(final AppLovinAdLoadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAd = new AppLovinAd() {
                };
                listener.adReceived(mAd);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    public void show(Context context, final AppLovinAdRewardListener rewardListener,
            final AppLovinAdVideoPlaybackListener playbackListener, final AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = mAd;
        if (ad == null) {
            return;
        }
        mAd = null;
        displayListener.adDisplayed(ad);
        playbackListener.videoPlaybackBegan(ad);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The response holds only the user identifier, null if none was set; AppLovin's
                // verified response carries the reward's currency and amount.
                HashMap<String, String> response = new HashMap<>();
                response.put("user", mUserIdentifier);
                rewardListener.userRewardVerified(ad, response);
                playbackListener.videoPlaybackEnded(ad, 100, true);
                displayListener.adHidden(ad);
            }
        });
    }
}
