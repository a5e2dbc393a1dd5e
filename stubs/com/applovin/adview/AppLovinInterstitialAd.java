// Stand-in for AppLovin's interstitial: no ad service is here. The SDK loads one itself after it is
// initialised and again after each show, later on the main looper; a shown ad is used up.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinInterstitialAd {

    private static boolean sReady = false;

    public static void load() {
        sReady = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sReady = true;
            }
        });
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return sReady;
    }

    public static void show(Context context) {
        if (sReady) {
            Log.i("AppLovinInterstitialAd", "show");
            load();
        }
    }
}
