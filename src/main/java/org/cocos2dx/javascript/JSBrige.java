/*
 * Calls a named JavaScript function in the game engine from Java, posted to the engine's GL
 * thread. The activity field must be set before any call.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSBrige {
    public static Cocos2dxActivity activity = null;

    public static void evalIAPJs(final String functionName, final String paramStr) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // paramStr goes in unquoted: ("ADMgr.videoRewardFailed", "") gives
                    // "ADMgr.videoRewardFailed();", so string arguments need their own quotes.
                    String jsStr = String.format("%s(%s);", functionName, paramStr);
                    Log.d("iap", jsStr);
                    Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                } catch (Exception e) {
                    Log.e("iap", "eval fail", e);
                }
            }
        });
    }
}
