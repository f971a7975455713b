/*
 * Stand-in for the ad SDK's TTAdManager (the ad service is not rebuilt here). The stand-in needs
 * no permission, so requestPermissionIfNecessary asks for nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
