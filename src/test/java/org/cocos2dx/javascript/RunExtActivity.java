package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start under Robolectric, its host here: launches ExtActivity as Android would and
 * prints the log, so what reached the game's scripts through the engine stand-in shows. Its name keeps
 * it out of the test run; the README gives the command that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExtActivity {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExtActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
