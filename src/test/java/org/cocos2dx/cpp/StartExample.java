// The start: launches AppActivity as Android does, with the log on standard output, lets the main
// looper run, then leaves it. Run it with: mvn -B test -Dtest=StartExample
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Log lines go to the console instead of being kept only in memory.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Runs what is still queued on the main looper, such as ad callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // Ends with destroy so the ads are released as in the game.
        controller.pause().stop().destroy();
    }
}
