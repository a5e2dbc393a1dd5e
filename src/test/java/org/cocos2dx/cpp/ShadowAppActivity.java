// Stand-in for the game's native code: receives AppActivity's two native calls, logs them and keeps
// what the tests read.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

    /**
     * Static, so values outlive a test; ActivityTestBase calls reset() before each one.
     */
    static int rewards;
    static int lastReward;
    static boolean rewardFailed;

    @Implementation
    protected static void nativeOnAdRewardDismissed(int reward) {
        Log.i("native", "nativeOnAdRewardDismissed " + reward);
        rewards++;
        lastReward = reward;
    }

    @Implementation
    protected static void onAdRewardFaid() {
        Log.i("native", "onAdRewardFaid");
        rewardFailed = true;
    }

    public static void reset() {
        rewards = 0;
        lastReward = 0;
        rewardFailed = false;
    }
}
