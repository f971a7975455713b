package com.ixderia.analytics.utils;

import android.util.Log;

/**
 * The analytics module's log helper: the SDK's SGDebug plus print_d.
 */
public class SGDebug extends com.cynevel.sdk.utils.SGDebug {

    public static void print_d(Object object, String msg) {
        Log.d(tag(object), msg);
    }
}
