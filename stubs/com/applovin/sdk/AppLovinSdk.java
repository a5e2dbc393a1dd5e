// Stand-in for the AppLovin SDK: no ad service is here. Once initialised, the SDK loads an
// interstitial itself, later on the main looper.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;

public final class AppLovinSdk {

    public static void initializeSdk(Context context) {
        AppLovinInterstitialAd.load();
    }
}
