/*
 * Shows short toasts through one static application context set once at startup.
 */
package com.cynevel.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context mContext;

    /**
     * Called by the application's onCreate, before any toast.
     */
    public static void init(Context context) {
        // The application context is kept instead of the caller's, so no activity is held by this
        // static field.
        mContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
