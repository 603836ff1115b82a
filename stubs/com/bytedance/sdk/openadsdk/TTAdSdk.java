// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: the ad
// service is not rebuilt. Ads are made on this device from their slot; only the members ADManager calls.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
