/*
 * Stand-in for Umeng's game analytics UMGameAgent (not served here): logs each event and hands it
 * on to the served Umeng common SDK's MobclickAgent.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        Log.i(TAG, "onEvent " + eventId + " = " + value);
        MobclickAgent.onEvent(context, eventId, value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
        MobclickAgent.onEvent(context, eventId, params);
    }
}
