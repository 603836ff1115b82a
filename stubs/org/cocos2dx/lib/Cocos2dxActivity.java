// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: the engine is not rebuilt here.
// Only the member the project calls; the engine's GL thread is played by the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    // Queues the task for the GL thread; tasks run in the order they were queued.
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
