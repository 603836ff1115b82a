/*
 * Drives the OneSDK singleton that the launched activity initialised, and checks what it reports:
 * dialogs, toasts, MethodWindow flags, and the onCallBack scripts forwarded by ExtActivity's
 * listener. Buttons are clicked on the latest AlertDialog, and idle() follows any call that posts
 * work before scripts are read. Launch has already logged two scripts at positions 0 and 1, so a
 * test's own results begin at index 2.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.mgame.onesdk.MethodWindow;
import com.baidu.mgame.onesdk.OneSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OneSDKTest extends LaunchedExtActivity {
    /**
     * This is the same instance ExtActivity initialised, so login state carries across calls
     * within a test.
     */
    private final OneSDK sdk = OneSDK.getInstance();

    /**
     * Builds an insertion-ordered map from alternating keys and values, so dialog texts come out
     * in argument order, as in orderNo:A1 then extendInfo:ext. An odd count of arguments throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Robolectric returns the most recently created dialog, so each helper acts only on the newest
     * one.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /**
     * Drains the looper after the click so that any callback the button posts is logged before
     * scripts are read.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Never empty after launch, since the two launch scripts are always logged first.
     */
    private static String lastScript() {
        return scripts().get(scripts().size() - 1);
    }

    /**
     * Checking the title makes sure the returned dialog is the new login dialog and not an older
     * one.
     */
    private AlertDialog openLogin() {
        sdk.openLogin();
        assertEquals("测试登录中心", shadowOf(dialog()).getTitle().toString());
        return dialog();
    }

    @Test
    public void initNeedsAppKeyAndAppSecret() {
        // Neither the null map nor the map without appSecret adds another InitSuccess, so the
        // count stays at the one from launch.
        sdk.init(activity, null);
        assertEquals("参数不合法，请检查appKey是否设置！", dialogMessage());
        sdk.init(activity, map("appKey", "k"));
        assertEquals("参数不合法，请检查appSecret是否设置！", dialogMessage());
        idle();
        assertEquals(1, Collections.frequency(scripts(), "SDKMgr.onCallBack(1, \"InitSuccess\");"));
    }

    @Test
    public void loginGivesTheNameAsUid() {
        openLogin();
        // With the fields as prefilled, the negative button logs in as Jack, reported as code 11
        // with uid account:Jack.
        click(AlertDialog.BUTTON_NEGATIVE);
        // ExtActivity quotes the login JSON a second time, hence the double escaping.
        assertEquals("SDKMgr.onCallBack(11, \"{\\\"uid\\\":\\\"account:Jack\\\",\\\"token\\\":\\\"GmLOEIOkEqpLMNsskPMBcnZXyWoqTr\\\"}\");",
                lastScript());
        assertTrue(MethodWindow.sOpenLogin.checked);
        assertTrue(sdk.callBooleanFunction("isLogined"));

        // Logout reports code 21 and clears the login state.
        sdk.logout();
        idle();
        assertEquals("SDKMgr.onCallBack(21, \"LogoutSuccess\");", lastScript());
        assertFalse(sdk.callBooleanFunction("isLogined"));

        openLogin();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Switching account reports code 81 and also leaves no user logged in.
        sdk.switchAccount();
        idle();
        assertEquals("SDKMgr.onCallBack(81, \"SwitchAccSucc\");", lastScript());
        assertFalse(sdk.callBooleanFunction("isLogined"));
    }

    @Test
    public void loginWithAnEmptyFieldOrCancelledGivesNoUser() {
        // Child 1 of the dialog's layout is one of the text fields; emptying it is enough to block
        // login.
        LinearLayout fields = (LinearLayout) shadowOf(openLogin()).getView();
        ((EditText) fields.getChildAt(1)).setText("");
        int before = scripts().size();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("用户名或者密码为空！", ShadowToast.getTextOfLatestToast());
        // An empty field gives only a toast, so the script count is unchanged.
        assertEquals(before, scripts().size());

        openLogin();
        // The neutral button cancels: code 13 is reported and no login happens.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("SDKMgr.onCallBack(13, \"取消登录\");", lastScript());
        assertFalse(sdk.callBooleanFunction("isLogined"));
    }

    @Test
    public void payShowsTheParamsAndConfirmGives31() {
        // pay is reached by name; its dialog lists each param as key:value, one per line, in map
        // order.
        sdk.callFunction("pay", map("orderNo", "A1", "extendInfo", "ext"));
        idle();
        assertEquals("CP参数", shadowOf(dialog()).getTitle().toString());
        assertEquals("orderNo:A1\nextendInfo:ext", dialogMessage());
        // Confirming echoes orderNo as gameTradeNo and extendInfo unchanged, and gives the two
        // other trade numbers as the string Null.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("SDKMgr.onCallBack(31, \"{\\\"gameTradeNo\\\":\\\"A1\\\",\\\"channelTradeNo\\\":\\\"Null\\\","
                + "\\\"oneSDKTradeNo\\\":\\\"Null\\\",\\\"extendInfo\\\":\\\"ext\\\"}\");", lastScript());
        assertTrue(MethodWindow.sPay.checked);
    }

    @Test
    public void queriesGiveTheirResults() {
        // The three results are posted in call order and land at indexes 2, 3 and 4.
        // queryOrderDetail accepts null and reports code 32.
        sdk.queryOrderDetail(null);
        Map<String, String> product = new HashMap<String, String>();
        product.put("productId", "p1");
        sdk.getProductDetails(product);
        sdk.getSubsProductStatus();
        idle();
        assertEquals("SDKMgr.onCallBack(32, \"REPLACEMENT_SUCCESS\");", scripts().get(2));
        assertTrue(scripts().get(3).startsWith("SDKMgr.onCallBack(45, \"[{\\\"ProductNo\\\":\\\"p1\\\","));
        // The result names subscriptionId subs1 even though no subscription id was passed in.
        assertTrue(scripts().get(4).startsWith("SDKMgr.onCallBack(47, \"[{\\\"subscriptionId\\\":\\\"subs1\\\""));
    }

    @Test
    public void functionsByNameGiveTheirCodes() {
        // The Integer value prints through toString, so 7 shows as roleId:7; the open dialog adds
        // no script.
        sdk.callFunction("extendInfoSubmit", map("roleId", 7));
        idle();
        assertEquals("roleId:7", dialogMessage());
        assertTrue(MethodWindow.sExtendInfoSubmit.checked);

        // The five results follow in call order, putting codes 91, 109, 111, 112 and 113 at
        // indexes 2 to 6.
        sdk.callFunction("exitSDK");
        sdk.callFunction("loadingH5web");
        sdk.callFunction("getAddictionInfo");
        sdk.callFunction("getAddictionLastTime");
        sdk.callFunction("showAddictionDialog");
        idle();
        assertEquals("SDKMgr.onCallBack(91, \"exit\");", scripts().get(2));
        assertEquals("SDKMgr.onCallBack(109, \"show success\");", scripts().get(3));
        assertTrue(scripts().get(4).startsWith("SDKMgr.onCallBack(111, "));
        assertEquals("SDKMgr.onCallBack(112, \"{\\\"lastTime\\\":5220}\");", scripts().get(5));
        assertEquals("SDKMgr.onCallBack(113, \"{\\\"status\\\":true}\");", scripts().get(6));
    }

    @Test
    public void gameActionStatisticsChecksItsParams() {
        // A valid type 1 event echoes its params as JSON after the success text, with keys in map
        // order, under code 201.
        sdk.gameActionStatistics(map("type_track", 1, "eventId", "e1"));
        idle();
        assertEquals("SDKMgr.onCallBack(201, \"打点接入正常\\ndata={\\\"type_track\\\":1,\\\"eventId\\\":\\\"e1\\\"}\");",
                lastScript());

        // Failures are shown in a dialog; for type 1, the missing eventId is the reported problem.
        sdk.gameActionStatistics(map("type_track", 1));
        assertEquals("打点失败:\neventId can't be null", dialogMessage());

        // All sixteen keys are present with empty values, yet only the absent dt and uid are
        // reported, so these fields are checked for presence, not content.
        Map<String, Object> type2 = map("type_track", 2);
        for (String key : new String[]{"action", "game", "ver", "server", "sdkver", "user_ip", "deviceid",
                "androidid", "oaid", "fchannel", "channel", "roleid", "platform", "role_info", "action_name",
                "action_result"}) {
            type2.put(key, "");
        }
        sdk.gameActionStatistics(type2);
        assertEquals("打点失败:\ndt不能为空\nuid不能为空\n", dialogMessage());

        // Unlike 1 and 2, the value 3 is rejected as illegal.
        sdk.gameActionStatistics(map("type_track", 3));
        assertEquals("打点失败:\nThe value of type_track is illegal", dialogMessage());
        // With a null map the failure also reaches the scripts as code 201, with the newline
        // escaped inside the string.
        sdk.gameActionStatistics(null);
        idle();
        assertEquals("SDKMgr.onCallBack(201, \"打点失败:\\ntype_track can't be null\");", lastScript());
    }

    @Test
    public void typedCallsFallBackWhenTheResultDoesNotFit() {
        // Only known function names are supported; an unknown name gives false.
        assertTrue(sdk.isSupportFunction("pay"));
        assertTrue(sdk.isSupportFunction("exitSDK"));
        assertFalse(sdk.isSupportFunction("missing"));

        // getSdkChannel returns the string NULL. Typed calls that don't fit return false, -1 and
        // -1.0f, and an unknown name gives null.
        assertEquals("NULL", sdk.callStringFunction("getSdkChannel"));
        assertFalse(sdk.callBooleanFunction("getSdkChannel"));
        assertNull(sdk.callStringFunction("missing"));
        assertEquals(-1, sdk.callIntFunction("getSdkChannel"));
        assertEquals(-1.0f, sdk.callFloatFunction("getSdkChannel"), 0);

        Map<String, Object> none = map();
        // With an empty map, queryOrderDetail gives no fitting result, so each typed call falls
        // back in the same way.
        assertFalse(sdk.callBooleanFunction("queryOrderDetail", none));
        assertNull(sdk.callStringFunction("queryOrderDetail", none));
        assertEquals(-1, sdk.callIntFunction("queryOrderDetail", none));
        assertEquals(-1.0f, sdk.callFloatFunction("queryOrderDetail", none), 0);
    }

    @Test
    public void activityLifecycleMarksMethodWindow() {
        // The flags are static and may already be true from launch or earlier tests, so they are
        // cleared first.
        MethodWindow.Entry[] entries = {MethodWindow.sOnStart, MethodWindow.sOnResume, MethodWindow.sOnPause,
                MethodWindow.sOnStop, MethodWindow.sOnRestart, MethodWindow.sOnDestroy,
                MethodWindow.sOnActivityResult, MethodWindow.sOnRequestPermissionsResult};
        for (MethodWindow.Entry entry : entries) {
            entry.checked = false;
        }
        // restart also runs onStart, so together with the second pause and stop before destroy,
        // every lifecycle entry is hit at least once.
        controller.pause().stop().restart().resume();
        // Called directly on the activity, which forwards both to OneSDK so that their entries get
        // marked.
        activity.onActivityResult(1, 0, null);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        controller.pause().stop().destroy();
        for (MethodWindow.Entry entry : entries) {
            assertTrue(entry.checked);
        }
    }
}
