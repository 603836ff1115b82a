/*
 * Wraps analytics SDK calls for the device id, player level, custom events, virtual-currency
 * rewards and item purchases. Each method catches any exception and only logs it, so a failure
 * never reaches the caller and the call is simply dropped.
 */
package org.cocos2dx.javascript;

import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class TDManager {
    public static String getDevideId() {
        try {
            // Reads the system ANDROID_ID through ExtActivity._activity; any failure, including an
            // unset activity, returns an empty string.
            return Settings.Secure.getString(ExtActivity._activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.i("kaidebug", "getdeviceid fail");
            return "";
        }

    }

    public static void setLevel(int level) {
        try {
            // The profile is keyed by the analytics SDK's own device id rather than getDevideId,
            // and is marked anonymous before the level is set.
            TDGAProfile profile = TDGAProfile.setProfile(TalkingDataGA.getDeviceId());
            profile.setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
            profile.setLevel(level);
        } catch (Exception e) {
            Log.i("kaidebug", "set level fail");
        }


    }

    public static void onEvent(String eventId, String params) {
        try {
            Gson gson = new Gson();
            // params must be a JSON object; parsed into a raw Map, JSON numbers arrive as Double.
            // Malformed input drops the event after logging.
            Map map = gson.fromJson(params, Map.class);
            TalkingDataGA.onEvent(eventId, map);
        } catch (Exception e) {
            Log.i("kaidebug", "report log fail");
        }

    }

    public static void onReward(int amount, String name) {
        try {
            // Amount and name are passed through unchecked.
            TDGAVirtualCurrency.onReward(amount, name);
        } catch (Exception e) {
            Log.i("kaidebug", "reward fail");
        }

    }

    public static void onPurchase(String item, int count, int price) {
        try {
            // Item, count and price are passed through unchecked.
            TDGAItem.onPurchase(item, count, price);
        } catch (Exception e) {
            Log.i("kaidebug", "reward fail");
        }

    }
}
