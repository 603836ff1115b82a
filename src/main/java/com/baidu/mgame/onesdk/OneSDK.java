/*
 * Acts as a sample channel SDK for a game: a lazily created singleton takes the host Activity in
 * init, shows test dialogs for login, payment and parameter review, and reports most outcomes as
 * an integer code plus a string message to the registered OneSDKListener. Those results travel
 * through onCallBack, which runs the listener on the Activity's UI thread. So init must run before
 * any method that shows UI or reports back, and setListener must run before init for the init
 * result to arrive. Callers can also reach methods by name through isSupportFunction and the
 * call*Function family, which look up a no-argument or single-Map overload by reflection and
 * convert the result. Login state is one boolean that a successful login sets and logout or
 * account switching clear.
 */
package com.baidu.mgame.onesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mgame.onesdk.callbacks.OneSDKListener;
import com.baidu.mgame.onesdk.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个SDK代码示例
 */
public class OneSDK {
    // Tag
    public static final String TAG = "OneSDK";
    /**
     * Per-operation log tags, each prefixed by TAG, so TAG_PAY is "OneSDK-PAY".
     */
    private static final String TAG_LOGIN = TAG + "-LOGIN";
    private static final String TAG_PAY = TAG + "-PAY";
    private static final String TAG_EXIT = TAG + "-ExitSDK";
    private static final String TAG_INIT = TAG + "-INIT";
    private static final String TAG_LOGOUT = TAG + "-LOGOUT";
    private static final String TAG_SWITCH = TAG + "-SWITCH";

    /**
     * Host Activity set by init; dialogs, toasts and callback posting all need it set first.
     */
    private Activity activity;

    /**
     * Receiver of onCallBack results; while it is null, onCallBack drops results without posting
     * anything.
     */
    private OneSDKListener listener;
    // 是否登录
    boolean isLogin = false;

    private static OneSDK mInstance = null;

    private OneSDK() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static OneSDK getInstance() {
        if (mInstance == null) {
            mInstance = new OneSDK();
        }
        return mInstance;
    }

    /**
     * SDK初始化；在Activity的onCreate中调用
     */
    public synchronized void init(Activity activity, Map<String, Object> paramMap) {
        // Stored before validation so that the error dialog below has an Activity to show on.
        this.activity = activity;
        // Only the presence of the keys is checked, not their type or content; a missing appKey
        // fails before appSecret is looked at, and neither failure sends a callback.
        if (paramMap == null || paramMap.get("appKey") == null) {
            showDialog("参数不合法，请检查appKey是否设置！");
            return;
        }
        if (paramMap.get("appSecret") == null) {
            showDialog("参数不合法，请检查appSecret是否设置！");
            return;
        }
        // Nothing channel-specific runs between this log and the success code 1, which only
        // reaches a listener that was set before init.
        LogUtils.i(TAG_INIT, "initSDK called  begin channel : " + getSdkChannel());

        // 初始化成功
        onCallBack(1, "InitSuccess");
        LogUtils.i(TAG_INIT, "initSDK called  success channel : " + getSdkChannel());
    }

    public void setListener(OneSDKListener listener) {
        this.listener = listener;
    }

    /**
     * 退出账号登录
     */
    public void logout() {
        // The flag is cleared before callback 21 is sent, so the listener already sees the
        // logged-out state.
        setLogin(false);

        LogUtils.i(TAG_LOGOUT, "logout called  begin channel : " + getSdkChannel());

        // 登出成功
        onCallBack(21, "LogoutSuccess");
        LogUtils.i(TAG_LOGOUT, "logout called  success channel : " + getSdkChannel());
    }

    public void openLogin(Map<String, Object> paramMap) {
        // Sets the checked flag of MethodWindow.sOpenLogin first, so it is set even if building
        // the dialog fails.
        MethodWindow.sOpenLogin.checked = true;

        final LinearLayout linearLayout = new LinearLayout(activity);
        // Fixed width of 320 pixels; the height wraps the two text fields.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(320,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText nameText = new EditText(activity);
        nameText.setHint("用户名：");
        // The fields are prefilled, so pressing login at once passes the non-empty check.
        nameText.setText("account:Jack");

        final EditText pwdText = new EditText(activity);
        pwdText.setText("password:000000");
        pwdText.setHint("密码：");

        linearLayout.addView(nameText);
        linearLayout.addView(pwdText);


        // The dialog is built and shown on the calling thread, unlike showDialog, which posts
        // itself, so openLogin should be called from the UI thread.
        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        AlertDialog mAlertDialog = ad.create();
        mAlertDialog.setTitle("测试登录中心");
        mAlertDialog.setView(linearLayout);

        // 测试SDK
        mAlertDialog.setButton2("登录", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both fields must be non-empty; TextUtils.isEmpty only tests for null or zero
                // length, so text of spaces is accepted.
                if (!TextUtils.isEmpty(nameText.getText().toString()) && !TextUtils.isEmpty(pwdText.getText().toString())) {
                    setLogin(true);
                    // userInfo is replaced on each successful login; uid is the typed name text as
                    // entered, such as the prefilled "account:Jack".
                    userInfo = new JSONObject();
                    try {
                        userInfo.put("uid", nameText.getText().toString());
                        userInfo.put("token", "GmLOEIOkEqpLMNsskPMBcnZXyWoqTr");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i(TAG_LOGIN, "openLogin called success. arg0: arg1: ");
                    // Code 11 carries the JSON text with uid and token.
                    onCallBack(11, userInfo.toString());
                } else {
                    // Buttons set this way dismiss the dialog after the click, so an empty field
                    // ends with a toast and no callback at all for this attempt.
                    Toast.makeText(activity, "用户名或者密码为空！", Toast.LENGTH_SHORT).show();
                    LogUtils.i(TAG_LOGIN, "openLogin called failed. arg0:  arg1: ");
                }
            }
        });
        mAlertDialog.setButton3("取消登录", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.i(TAG_LOGIN, "openLogin called failed. arg0:  arg1: ");
                // Cancelling reports code 13 and leaves the login flag unchanged.
                onCallBack(13, "取消登录");
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        // Widens the dialog window to the full display width; the attributes are applied before
        // show.
        lp.width = display.getWidth();
        mAlertDialog.getWindow().setAttributes(lp);

        mAlertDialog.show();

        // Logged only after the dialog is shown; paramMap is used for nothing else.
        LogUtils.i(TAG_LOGIN, "openLogin called begin. paramMap: " + paramMap);
    }

    public void openLogin() {
        openLogin(null);
    }


    /**
     * JSON of the last successful login, rebuilt in the login button handler.
     */
    private JSONObject userInfo = new JSONObject();

    // 在Activity的onActivityResult中调用
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodWindow.sOnActivityResult.checked = true;
    }

    /**
     * Private and never called directly, so it is reached only by name through the reflective call
     * helpers, as are extendInfoSubmit, exitSDK and the addiction methods.
     */
    private void pay(final Map<String, Object> paramMap) {
        MethodWindow.sPay.checked = true;
        LogUtils.i(OneSDK.TAG_PAY, "pay called. paramMap: " + paramMap);
        // 展示支付参数，确认后回调支付成功
        showDialog(paramMap, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.i(TAG_PAY, "onesdkPay called success. orderNo: " + paramMap.get("orderNo"));

                // String.valueOf turns a missing key into the text "null": {orderNo=A1} gives
                // gameTradeNo "A1" and extendInfo "null", while the other two trade numbers are
                // always the fixed "Null".
                notifyPaymentSuccess(String.valueOf(paramMap.get("orderNo")),
                        String.valueOf(paramMap.get("extendInfo")), "Null", "Null");
            }
        });
    }

    /**
     * Packs the four trade fields into one JSON object and reports it as code 31.
     */
    private void notifyPaymentSuccess(String gameTradeNo, String extendInfo, String oneSDKTradeNo, String channelTradeNo) {
        JSONObject paymentInfo = new JSONObject();
        try {
            paymentInfo.put("gameTradeNo", gameTradeNo);
            paymentInfo.put("channelTradeNo", channelTradeNo);
            paymentInfo.put("oneSDKTradeNo", oneSDKTradeNo);
            paymentInfo.put("extendInfo", extendInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 注意：回调参数为JSON字符串
        onCallBack(31, paymentInfo.toString());
    }

    /**
     * Ignores paramMap and always reports code 32.
     */
    public void queryOrderDetail(Map<String, Object> paramMap) {

        LogUtils.e("pay", "REPLACEMENT_SUCCESS");
        onCallBack(32, "REPLACEMENT_SUCCESS");
    }

    public void getProductDetails(Map<String, String> paramMap) {

        LogUtils.e("pay", "getProductDetails: begin");
        // Builds a one-entry array whose ProductNo is the given productId and whose other fields
        // are fixed; paramMap must be non-null.
        JSONArray jsonResult = new JSONArray();

        JSONObject product = new JSONObject();
        try {
            product.put("ProductNo", paramMap.get("productId"));//商品编号
            product.put("ProductName", "PName");//商品名
            product.put("ProductDesc", "pDesc");//商品描述
            product.put("Country", "CN");//国家
            product.put("Currency", "CNY");//货币
            product.put("MicrosPrice", 1000000);//微单位
            product.put("Price", 6);//商品金额
            product.put("Type", "normal");//商品类型
            jsonResult.put(product);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        onCallBack(45, jsonResult.toString());
    }

    public void getSubsProductStatus() {
        // Fixed reply; only its subscriptionIds array of three entries is passed on, and errno,
        // errmsg and acceptTime are dropped.
        String str = "{" +
                "\"subscriptionIds\":[{" +
                "  \"subscriptionId\":\"subs1\"," +
                "  \"status\":1" +
                "},{" +
                "  \"subscriptionId\":\"subs2\"," +
                "  \"status\":2" +
                "},{" +
                "  \"subscriptionId\":\"subs3\"," +
                "  \"status\":2" +
                "}]," +
                "\"errno\":0," +
                "\"errmsg\":\"成功\"," +
                "\"acceptTime\":\"1594195542370\"" +
                "}";
        JSONArray jsonArray = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optJSONArray gives null when the key is missing or not an array, which leads to the
            // "no subs" message.
            jsonArray = jsonObject.optJSONArray("subscriptionIds");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onCallBack(47, jsonArray != null ? jsonArray.toString() : "no subs");
    }

    private void extendInfoSubmit(Map<String, Object> paramMap) {

        // Shows the parameters only; no callback follows, even on confirm.
        MethodWindow.sExtendInfoSubmit.checked = true;
        showDialog(paramMap);
    }

    public void switchAccount() {
        // Clears the login flag and reports code 81 without opening a new login dialog.
        setLogin(false);
        LogUtils.i(TAG_SWITCH, "switchAccount called  begin channel : " + getSdkChannel());

        LogUtils.i(TAG_SWITCH, "switchAccount called success channel : " + getSdkChannel());

        onCallBack(81, "SwitchAccSucc");
    }

    // 在Activity的onResume中调用
    public void onResume() {
        // The lifecycle hooks only set MethodWindow flags and report nothing to the listener.
        MethodWindow.sOnResume.checked = true;
    }

    public void loadingH5web() {
        // Reports code 109 without loading or showing anything.
        onCallBack(109, "show success");
    }

    // 在Activity的onPause中调用
    public void onPause() {
        MethodWindow.sOnPause.checked = true;
    }

    // 在Activity的onRestart中调用
    public void onRestart() {
        MethodWindow.sOnRestart.checked = true;
    }

    // 在Activity的onStop中调用
    public void onStop() {
        MethodWindow.sOnStop.checked = true;
    }

    // 在Activity的onStart中调用
    public void onStart() {
        MethodWindow.sOnStart.checked = true;
    }

    // 在Activity的onDestroy中调用
    public void onDestroy() {
        MethodWindow.sOnDestroy.checked = true;
    }

    public String getSdkChannel() {
        // Read at each call, so later writes to Config.sdkChannel show up here; by default it
        // returns "NULL".
        return Config.sdkChannel;
    }

    public String getSubSdkChannel() {
        return Config.channelName;
    }

    private void exitSDK() {
        MethodWindow.sExitSDK.checked = true;
        LogUtils.i(TAG_EXIT, "exitSDK called  begin channel : " + getSdkChannel());

        // Reports code 91 only; the Activity is not finished here.
        onCallBack(91, "exit");

        LogUtils.i(TAG_EXIT, "exitSDK called success channel : " + getSdkChannel());
    }

    private void onCallBack(final int code, final String msg) {
        // 在UI线程通知监听器调用结果
        if (listener != null) {
            // runOnUiThread runs the Runnable at once when called on the UI thread, so the
            // listener fires before onCallBack returns, and from any other thread it is queued;
            // the listener field is read again when the Runnable runs, so a listener set in
            // between receives the result.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onCallBack(code, msg);
                    LogUtils.e("callBack", "code:" + code + ";msg:" + msg);

                }
            });
        }
    }

    private boolean isLogined() {
        // Reachable by name, so callBooleanFunction("isLogined") returns true only after a
        // successful login and before logout or switchAccount.
        return isLogin;
    }

    private void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    private void getAddictionInfo() {
        // Reports {"isShowCountdown":true,"isForce":false} as code 111 by calling the listener
        // directly on the calling thread instead of through onCallBack.
        HashMap map = new HashMap();
        map.put("isShowCountdown", true);
        map.put("isForce", false);
        JSONObject jsonObject = new JSONObject(map);
        listener.onCallBack(111, jsonObject.toString());
    }

    private void showAddictionDialog() {
        HashMap map = new HashMap();
        map.put("status", true);
        JSONObject jsonObject = new JSONObject(map);

        // Code 113 with {"status":true}, again sent directly on the calling thread.
        listener.onCallBack(113, jsonObject.toString());

    }

    private void getAddictionLastTime() {
        HashMap map = new HashMap();
        // Fixed value, reported as code 112 on the calling thread.
        map.put("lastTime", 5220);
        JSONObject jsonObject = new JSONObject(map);

        listener.onCallBack(112, jsonObject.toString());
    }

    private void showDialog(String message) {
        // With no click listener, the confirm button only dismisses the dialog.
        showDialog(message, null);
    }

    private void showDialog(final String message, final DialogInterface.OnClickListener listener) {
        // Posts to the UI thread, so it can be called from any thread once init has set the
        // Activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示")
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton("确定", listener)
                        .show();
            }
        });
    }

    private void showDialog(Map<String, Object> params) {
        showDialog(params, null);
    }

    private void showDialog(final Map<String, Object> params, final DialogInterface.OnClickListener listener) {
        // Built on the calling thread as "key:value" pairs joined by newlines with no trailing
        // one, so {orderNo=A1, price=6} gives "orderNo:A1\nprice:6" in the map's iteration order;
        // params must be non-null.
        final StringBuffer message = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, Object> next = iterator.next();
            message.append(next.getKey() + ":" + next.getValue());
            if (iterator.hasNext()) {
                message.append("\n");
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("CP参数")
                        .setMessage(message.toString())
                        .setCancelable(true)
                        .setPositiveButton("确定", listener)
                        .show();
            }
        });
    }

    /**
     * Checks methods declared on the runtime class, private ones included, first with no
     * parameters and then with a single Map: "pay" fails the first lookup and passes the second,
     * "getProductDetails" matches because Map<String,String> erases to Map, and "init" or an
     * inherited "toString" returns false.
     */
    public boolean isSupportFunction(String methodName) {
        try {
            this.getClass().getDeclaredMethod(methodName);
            return true;
        } catch (NoSuchMethodException e) {
            try {
                this.getClass().getDeclaredMethod(methodName, Map.class);
                return true;
            } catch (NoSuchMethodException ie) {
                return false;
            }
        }
    }

    public void callFunction(final String params) {
        // Posts the call to the UI thread and discards its return value, which suits methods that
        // show UI.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OneSDK.this.callObjectFunction(params);
            }
        });
    }

    public void callFunction(final String params, final Map paramMap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OneSDK.this.callObjectFunction(params, paramMap);
            }
        });
    }


    /**
     * Runs synchronously on the calling thread; a null result from a void method, a failed lookup
     * or a thrown exception yields false, and a non-Boolean result such as the String from
     * getSdkChannel fails the cast and also yields false.
     */
    public boolean callBooleanFunction(String methodName) {
        Object result = callObjectFunction(methodName);
        if (result != null) {
            try {
                return (boolean) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return false;
    }

    public boolean callBooleanFunction(String methodName, Map paramMap) {
        Object result = callObjectFunction(methodName, paramMap);
        if (result != null) {
            try {
                return (boolean) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return false;
    }

    /**
     * callStringFunction("getSdkChannel") returns Config.sdkChannel, "NULL" by default; null
     * stands for both a void method and any failure.
     */
    public String callStringFunction(String methodName) {
        Object result = callObjectFunction(methodName);
        if (result != null) {
            try {
                return (String) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return null;
    }

    public String callStringFunction(String methodName, Map paramMap) {
        Object result = callObjectFunction(methodName, paramMap);
        if (result != null) {
            try {
                return (String) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return null;
    }

    /**
     * -1 stands for any failure, for example callIntFunction("getDeviceId") gets a String, fails
     * the cast and returns -1, which cannot be told apart from a real -1.
     */
    public int callIntFunction(String methodName) {
        Object result = callObjectFunction(methodName);
        if (result != null) {
            try {
                return (int) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return -1;
    }

    public int callIntFunction(String methodName, Map paramMap) {
        Object result = callObjectFunction(methodName, paramMap);
        if (result != null) {
            try {
                return (int) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return -1;
    }

    public float callFloatFunction(String methodName) {
        Object result = callObjectFunction(methodName);
        if (result != null) {
            try {
                // Casting an Object to float needs a boxed Float; an Integer result throws
                // ClassCastException here and gives -1.0f.
                return (float) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return -1.0f;
    }

    public float callFloatFunction(String methodName, Map paramMap) {
        Object result = callObjectFunction(methodName, paramMap);
        if (result != null) {
            try {
                return (float) result;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ERROR", e.getMessage());
            }
        }
        return -1.0f;
    }

    private Object callObjectFunction(String methodName) {
        Object result = null;
        try {
            // Lookup failures such as NoSuchMethodException and exceptions thrown by the target,
            // which arrive wrapped in InvocationTargetException, are both caught and logged,
            // leaving result null; private methods can be invoked because the call comes from this
            // class.
            Method method = this.getClass().getDeclaredMethod(methodName);
            if (method != null) {
                result = method.invoke(OneSDK.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("ERROR", e.getMessage());
        }
        return result;
    }

    private Object callObjectFunction(String methodName, Map paramMap) {
        Object result = null;
        try {
            // Same as the no-argument form, but for a method taking exactly one Map, which is
            // passed on unchanged and may be null.
            Method method = this.getClass().getDeclaredMethod(methodName, Map.class);
            if (method != null) {
                result = method.invoke(OneSDK.this, paramMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("ERROR", e.getMessage());
        }
        return result;

    }

    /**
     * The Map form does nothing, while the Intent form sets a MethodWindow flag.
     */
    public void onActivityResult(Map<String, Object> paramMap) {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodWindow.sOnRequestPermissionsResult.checked = true;
    }

    /**
     * Always returns the empty string.
     */
    public String getDeviceId() {
        // 未提供设备唯一标识码，返回空字符串
        return "";
    }

    /**
     * 开发者使用游戏数据收集功能时调用
     */
    public void gameActionStatistics(Map<String, Object> paramMap) {
        // Both outcomes report code 201 and differ only in the message prefix; a failure also
        // shows a dialog.
        String checkResult = pointParamsCheck(paramMap);
        if (!TextUtils.isEmpty(checkResult)) {
            onCallBack(201, "打点失败:\n" + checkResult);
            showDialog("打点失败:\n" + checkResult);
        } else {
            JSONObject object = new JSONObject();
            try {
                // Each entry is copied as is; if put throws, for example on a NaN double, the loop
                // stops and the partly filled object is still sent.
                for (String key: paramMap.keySet()) {
                    object.put(key, paramMap.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // {type_track=1, eventId=e1} gives "data={"type_track":1,"eventId":"e1"}", with key
            // order not fixed.
            String data = "data=" + object.toString();
            onCallBack(201, "打点接入正常\n" + data);
        }
    }

    /**
     * 辅助方法，开发者可以不适配
     * 校验必填项是否为空
     * @param paramMap 需要检验的map
     * @return result 为空表示正确
     */
    private static String pointParamsCheck(Map<String, Object> paramMap) {
        // An empty result means the map passed every check.
        String result = "";
        if (paramMap == null || !paramMap.containsKey("type_track")) {
            return "type_track can't be null";
        }

        // The value must be an Integer: another type throws ClassCastException and null throws
        // NullPointerException on unboxing, and neither is caught here.
        int type_track = (int) paramMap.get("type_track");
        if (type_track == 1) { // 必填项判断
            // eventId must be a non-empty String; a value of another type throws
            // ClassCastException.
            if (!paramMap.containsKey("eventId") || TextUtils.isEmpty((String) paramMap.get("eventId"))) {
                result = "eventId can't be null";
            }
        } else if (type_track == 2) {
            // All 18 keys must be present, but only presence is tested, so a key mapped to null or
            // "" passes.
            String[] key={"dt","action","game","ver","server","sdkver","user_ip","deviceid","androidid",
                    "oaid","uid","fchannel","channel","roleid","platform","role_info","action_name","action_result"};
            StringBuilder stringBuilder=new StringBuilder();
            for (String aKey : key) {
                if (!paramMap.containsKey(aKey)) {
                    // Each missing key adds one line, so missing dt and uid gives
                    // "dt不能为空\nuid不能为空\n", and a complete map gives "".
                    stringBuilder.append(aKey);
                    stringBuilder.append("不能为空\n");
                }
            }
            result = stringBuilder.toString();
        } else {
            // Any other value, such as 0 or 3, is rejected.
            result = "The value of type_track is illegal";
        }
        return result;
    }
}
