/*
 * Static wrappers over android.util.Log. The forms that take an object tag by the caller's simple
 * class name. The string-only forms use the fixed tag "SGDebug". tag is protected so the analytics
 * subclass can reuse it.
 */
package com.cynevel.sdk.utils;

import android.util.Log;

/**
 * Log helper: the forms with an object log under that object's class name.
 */
public class SGDebug {
    private static final String TAG = "SGDebug";

    protected static String tag(Object object) {
        String name = object.getClass().getName();
        // Keeps what follows the last dot: "com.cynevel.sdk.SGProxy" gives "SGProxy", and a nested
        // class keeps its "Outer$Inner" form.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void print_v(Object object, String msg) {
        Log.v(tag(object), msg);
    }

    public static void print_i(Object object, String msg) {
        Log.i(tag(object), msg);
    }

    public static void print_w(Object object, String msg) {
        Log.w(tag(object), msg);
    }

    public static void print_v(String msg) {
        Log.v(TAG, msg);
    }

    public static void print_w(String msg) {
        Log.w(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
