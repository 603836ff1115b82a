/*
 * Base class for the activity tests. Before each test it drives ExtActivity through its launch
 * lifecycle and drains the main looper, so work posted during launch has run. This includes the
 * init callback and the first ad load. Subclasses observe effects through Robolectric's captured
 * log, filtered by tag.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches ExtActivity as Android would before each test; the game's scripts are read from the
 * engine stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedExtActivity {
    protected ActivityController<ExtActivity> controller;
    protected ExtActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(ExtActivity.class).setup();
        activity = controller.get();
        // Without this, callbacks posted during launch would still be queued when a test starts.
        idle();
    }

    protected static void idle() {
        // Runs the tasks already due on the paused main looper; tasks posted with a delay beyond
        // the current clock stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the game's scripts, in order. */
    protected static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }
}
