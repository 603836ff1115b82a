/*
 * Holds one shared Entry flag for each SDK hook that the app must call. OneSDKTest reads these
 * flags back after driving the SDK and the activity lifecycle.
 */
package com.baidu.mgame.onesdk;

/**
 * 接入方必须调用的方法；OneSDK在方法被调用时将对应条目标记为checked
 */
public class MethodWindow {
    public static final Entry sOpenLogin = new Entry();
    public static final Entry sOnActivityResult = new Entry();
    public static final Entry sPay = new Entry();
    public static final Entry sExtendInfoSubmit = new Entry();
    public static final Entry sOnResume = new Entry();
    public static final Entry sOnPause = new Entry();
    public static final Entry sOnRestart = new Entry();
    public static final Entry sOnStop = new Entry();
    public static final Entry sOnStart = new Entry();
    public static final Entry sOnDestroy = new Entry();
    public static final Entry sExitSDK = new Entry();
    public static final Entry sOnRequestPermissionsResult = new Entry();

    /**
     * The flag is a plain public mutable field that nothing here resets, so once set it stays true
     * for the rest of the process unless code clears it by hand.
     */
    public static class Entry {
        public boolean checked = false;
    }
}
