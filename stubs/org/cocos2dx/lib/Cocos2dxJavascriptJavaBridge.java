// Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge: there is no JS VM here, so each
// script that the engine would run in the game's VM is written to the log under one tag instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
