package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Android does, as the game's calls expect it (after onResume). */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {

    /**
     * Set up afresh before every test, so each test starts from its own freshly created activity.
     */
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startActivity() throws Exception {
        // AppActivity's static state outlives an activity, as it would in the game's process.
        ShadowAppActivity.reset();
        AppActivity.rewardedVideoCount = 0;
        AppActivity.isClickMoreButton = false;
        // These two flags are private, hence reflection. If either is renamed, getDeclaredField
        // throws NoSuchFieldException and every test fails here.
        for (String flag : new String[] {"isClickedRewardButton", "isShowVideoCompleted"}) {
            java.lang.reflect.Field field = AppActivity.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        // setup() runs create, start and resume. The controller runs the main looper after each
        // step, so loads posted during start-up have finished.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    static void idle() {
        // Work that a test posts waits here until it is run. The tests use this to check state
        // both before and after it runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many log lines of the tag contain the text. */
    static long logged(String tag, String text) {
        // Counts lines, not repeats, and includes lines logged by startActivity.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }
}
