/*
 * Carries a result code and message back to the app.
 */
package com.baidu.mgame.onesdk.callbacks;

/**
 * OneSDK的结果回调；接入方在init之前通过setListener设置
 */
public interface OneSDKListener {
    void onCallBack(int code, String msg);
}
