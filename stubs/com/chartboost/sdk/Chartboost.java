// Stand-in for the Chartboost SDK: no ad service is here. Every load fills, later on the main
// looper, and one location loads one ad at a time; a shown ad is used up and stays open until
// onBackPressed() closes it. An ad shown before it is cached is loaded first and shown once loaded,
// if it is still cached then.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static final String TAG = "Chartboost";
    private static final int INTERSTITIAL = 0;
    private static final int MORE_APPS = 1;
    private static final int REWARDED_VIDEO = 2;
    // The reward is set in the network's dashboard, which this stand-in has none of.
    private static final int REWARD = 0;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Set<String> sCached = new HashSet<>();
    private static final Set<String> sLoading = new HashSet<>();
    private static final Set<String> sShowWhenCached = new HashSet<>();
    private static ChartboostDelegate sDelegate;
    private static int sOpenType;
    private static String sOpenLocation;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId " + appId);
        sCached.clear();
        sLoading.clear();
        sShowWhenCached.clear();
        sOpenLocation = null;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    /** Closes the open ad, if there is one, and tells whether it did. */
    public static boolean onBackPressed() {
        if (sOpenLocation == null) {
            return false;
        }
        String location = sOpenLocation;
        sOpenLocation = null;
        switch (sOpenType) {
            case INTERSTITIAL:
                sDelegate.didDismissInterstitial(location);
                sDelegate.didCloseInterstitial(location);
                break;
            case MORE_APPS:
                sDelegate.didDismissMoreApps(location);
                sDelegate.didCloseMoreApps(location);
                break;
            default:
                sDelegate.didDismissRewardedVideo(location);
                sDelegate.didCloseRewardedVideo(location);
                break;
        }
        return true;
    }

    public static void cacheInterstitial(String location) {
        cache(INTERSTITIAL, location);
    }

    public static void cacheMoreApps(String location) {
        cache(MORE_APPS, location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(REWARDED_VIDEO, location);
    }

    public static boolean hasInterstitial(String location) {
        return sCached.contains(INTERSTITIAL + location);
    }

    public static boolean hasMoreApps(String location) {
        return sCached.contains(MORE_APPS + location);
    }

    public static boolean hasRewardedVideo(String location) {
        return sCached.contains(REWARDED_VIDEO + location);
    }

    public static void showInterstitial(String location) {
        show(INTERSTITIAL, location);
    }

    public static void showMoreApps(String location) {
        show(MORE_APPS, location);
    }

    public static void showRewardedVideo(String location) {
        show(REWARDED_VIDEO, location);
    }

    private static void cache(final int type, final String location) {
        // sDelegate is read without a null check, so setDelegate must come before any cache or
        // show here; Chartboost's SDK runs with no delegate set.
        if ((type == INTERSTITIAL && !sDelegate.shouldRequestInterstitial(location))
                || (type == MORE_APPS && !sDelegate.shouldRequestMoreApps(location))
                || !sLoading.add(type + location)) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                sLoading.remove(type + location);
                sCached.add(type + location);
                if (type == INTERSTITIAL) {
                    sDelegate.didCacheInterstitial(location);
                } else if (type == MORE_APPS) {
                    sDelegate.didCacheMoreApps(location);
                } else {
                    sDelegate.didCacheRewardedVideo(location);
                }
                if (sShowWhenCached.remove(type + location) && sCached.contains(type + location)) {
                    display(type, location);
                }
            }
        });
    }

    private static void show(int type, String location) {
        if (sCached.contains(type + location)) {
            display(type, location);
        } else {
            sShowWhenCached.add(type + location);
            cache(type, location);
        }
    }

    private static void display(int type, final String location) {
        if (type == INTERSTITIAL ? !sDelegate.shouldDisplayInterstitial(location)
                : type == MORE_APPS ? !sDelegate.shouldDisplayMoreApps(location)
                : !sDelegate.shouldDisplayRewardedVideo(location)) {
            return;
        }
        sCached.remove(type + location);
        sOpenType = type;
        sOpenLocation = location;
        if (type == INTERSTITIAL) {
            sDelegate.didDisplayInterstitial(location);
        } else if (type == MORE_APPS) {
            sDelegate.didDisplayMoreApps(location);
        } else {
            sDelegate.willDisplayVideo(location);
            sDelegate.didDisplayRewardedVideo(location);
            // Completion is reported on the next looper pass with nothing played; Chartboost's SDK
            // reports it only after the video has been watched.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    sDelegate.didCompleteRewardedVideo(location, REWARD);
                }
            });
        }
    }
}
