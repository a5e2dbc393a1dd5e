// Stand-in for the Unity Ads SDK: no ad service is here. After init it fetches an ad, later on the
// main looper; a shown video plays to its end, is hidden later, and the next one is fetched.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener sListener;
    private static boolean sFetched = false;
    private static String sZone;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
        fetch();
    }

    private static void fetch() {
        sFetched = false;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                sFetched = true;
                sListener.onFetchCompleted();
            }
        });
    }

    // The ads are shown over the activity that the game runs in; this stand-in shows nothing.
    public static void changeActivity(Activity activity) {
    }

    public static void setListener(IUnityAdsListener listener) {
        sListener = listener;
    }

    public static boolean canShow() {
        return sFetched;
    }

    public static boolean setZone(String zoneId) {
        if (zoneId == null || zoneId.isEmpty()) {
            return false;
        }
        sZone = zoneId;
        return true;
    }

    public static boolean show() {
        if (!sFetched) {
            return false;
        }
        sFetched = false;
        sListener.onShow();
        sListener.onVideoStarted();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the zone id as the reward item key and never reports a skip, unlike Unity
                // Ads, which passes the reward item's key.
                sListener.onVideoCompleted(sZone, false);
                sListener.onHide();
                fetch();
            }
        });
        return true;
    }
}
