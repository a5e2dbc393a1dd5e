// Stand-in for the Vungle SDK: no ad service is here. After init it caches an ad, later on the main
// looper; a played ad ends later as a successful view, and the next one is cached.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only the incentivized flag of the config is read by playAd, and only for the log, and init
 * ignores its context and app id, whereas the Vungle SDK uses the app id to fetch ads and the
 * config to set up playback.
 */
public class VunglePub {

    private static final VunglePub sInstance = new VunglePub();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> mListeners = new ArrayList<>();
    private boolean mPlayable = false;

    public static VunglePub getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        cache();
    }

    private void cache() {
        mPlayable = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPlayable = true;
                for (EventListener listener : new ArrayList<>(mListeners)) {
                    listener.onAdPlayableChanged(true);
                }
            }
        });
    }

    public void setEventListeners(EventListener... listeners) {
        mListeners.clear();
        mListeners.addAll(Arrays.asList(listeners));
    }

    public void removeEventListeners(EventListener... listeners) {
        mListeners.removeAll(Arrays.asList(listeners));
    }

    public boolean isAdPlayable() {
        return mPlayable;
    }

    public void playAd(final AdConfig config) {
        if (!mPlayable) {
            return;
        }
        mPlayable = false;
        Log.i("VunglePub", "playAd incentivized=" + config.incentivized);
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onAdStart();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : new ArrayList<>(mListeners)) {
                    listener.onAdEnd(true, false);
                }
                cache();
            }
        });
    }
}
