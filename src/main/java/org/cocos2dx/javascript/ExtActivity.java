/*
 * Hosts the game on the Cocos2d-x activity and wires the Java services to it. On creation it
 * publishes itself in static fields and adds a hidden banner container. It then initialises the ad
 * manager, and then OneSDK, whose results are forwarded to the game scripts as onCallBack calls.
 * Every lifecycle, result, permission, intent and configuration callback reaches OneSDK after the
 * engine's own handling. Back presses are the exception: OneSDK sees them first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mgame.onesdk.Config;
import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.callbacks.OneSDKListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ExtActivity extends Cocos2dxActivity {
    /**
     * Static and overwritten by each new instance in onCreate, so it refers to the most recently
     * created activity; TDManagerTest sets it to null to reach TDManager's fallback.
     */
    public static ExtActivity _activity = null;
    // banner广告的容器，ADManager显示时才可见
    public static FrameLayout mExpressContainer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;

        // The container starts GONE and sits at the bottom, full width and wrap-content height;
        // addContentView layers it over the engine's view instead of replacing it.
        mExpressContainer = new FrameLayout(this);
        mExpressContainer.setVisibility(View.GONE);
        addContentView(mExpressContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        JSBrige.activity = this;
        ADManager.getInstance().init(this);

        // 结果通过JSBrige交给游戏脚本
        OneSDK.getInstance().setListener(new OneSDKListener() {
            @Override
            public void onCallBack(int code, String msg) {
                // JSONObject.quote turns msg into a quoted, escaped JS string, so code 1 with
                // InitSuccess becomes SDKMgr.onCallBack(1, "InitSuccess").
                JSBrige.evalIAPJs("SDKMgr.onCallBack", code + ", " + JSONObject.quote(msg));
            }
        });
        // Both keys are required; OneSDKTest shows that a null map or one without appSecret gives
        // an error dialog instead of success.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appKey", Config.APP_KEY);
        paramMap.put("appSecret", Config.SECRET_KEY);
        OneSDK.getInstance().init(this, paramMap);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OneSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OneSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OneSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        OneSDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        OneSDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneSDK.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OneSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OneSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OneSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OneSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // OneSDK sees the back press before super, which may finish the activity.
        OneSDK.getInstance().onBackPressed();
        super.onBackPressed();
    }
}
