/*
 * Stand-in for the ad SDK's entry point TTAdSdk (the ad service is not rebuilt here): init keeps
 * the config; loads made before it answer with an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
    }

    static boolean isInitialized() {
        return sConfig != null;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
