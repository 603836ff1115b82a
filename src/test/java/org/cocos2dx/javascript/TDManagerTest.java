/*
 * Checks TDManager's calls into the TalkingData analytics classes by comparing the exact records
 * logged under TalkingDataGA.TAG, in order. It also checks TDManager's device id lookup against
 * the Android ID setting.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;

import java.util.Arrays;

public class TDManagerTest extends LaunchedExtActivity {

    /**
     * Compares the whole list, so any extra, missing or reordered record fails.
     */
    private static void assertSent(String... records) {
        assertEquals(Arrays.asList(records), logs(TalkingDataGA.TAG));
    }

    @Test
    public void deviceIdIsAndroidIdOrEmpty() {
        // With an activity set, the id is the ANDROID_ID setting; with ExtActivity._activity null,
        // it falls back to an empty string.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", TDManager.getDevideId());
        ExtActivity._activity = null;
        assertEquals("", TDManager.getDevideId());
    }

    @Test
    public void levelGoesToTheAnonymousProfileOfTheSdkDeviceId() {
        TDManager.setLevel(7);
        // setLevel first sets an anonymous profile for the SDK's device id and then the level,
        // giving two records.
        String profile = "profile " + TalkingDataGA.getDeviceId() + " type ANONYMOUS";
        assertSent(profile, profile + " level 7");
    }

    @Test
    public void eventCarriesTheJsonObjectAndBadJsonSendsNothing() {
        TDManager.onEvent("stage", "{\"level\":3,\"result\":\"win\"}");
        // The JSON object arrives as a map whose number 3 is logged as 3.0.
        assertSent("onEvent stage {level=3.0, result=win}");
        // Malformed JSON adds no record and logs report log fail under kaidebug instead.
        TDManager.onEvent("stage", "{\"level\":");
        assertSent("onEvent stage {level=3.0, result=win}");
        assertTrue(logs("kaidebug").contains("report log fail"));
    }

    @Test
    public void rewardAndPurchaseAreSent() {
        TDManager.onReward(50, "coins");
        TDManager.onPurchase("sword", 2, 5);
        // The reward 50 and the price 5 are doubles, so they print as 50.0 and 5.0, while the item
        // count stays 2.
        assertSent("onReward 50.0 coins", "onPurchase sword 2 5.0");
    }
}
