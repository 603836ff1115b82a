// Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata), which no registry here serves
// and whose service can't be reached: each record the SDK would send is written to the log under TAG.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static final String TAG = "TalkingDataGA";

    private static String deviceId = null;

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TAG, "onEvent " + eventId + " " + eventData);
    }

    // The SDK's own id for this install, made on first use.
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
