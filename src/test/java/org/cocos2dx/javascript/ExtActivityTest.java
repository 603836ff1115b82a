/*
 * Checks the state that launch leaves behind (the init success script, one preloaded video, a
 * hidden banner container). It also checks that JSBrige runs a script only when the main looper is
 * drained.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class ExtActivityTest extends LaunchedExtActivity {

    @Test
    public void startPreloadsAnAdAndInitsOneSDK() {
        assertTrue(scripts().contains("SDKMgr.onCallBack(1, \"InitSuccess\");"));
        assertTrue(scripts().contains("ADMgr.loadVideoComplete();"));
        assertEquals(View.GONE, ExtActivity.mExpressContainer.getVisibility());
    }

    @Test
    public void evalIAPJsRunsOnTheGLThread() {
        JSBrige.evalIAPJs("f", "1");
        assertFalse(scripts().contains("f(1);"));
        idle();
        assertTrue(scripts().contains("f(1);"));
    }
}
