/*
 * Static hooks that the game's activities call. Most only write a verbose line under the shared
 * "SGDebug" tag. New intents go to SGProxy, and permission results go to the PermissionHelper
 * singleton. exit logs a warning under the activity's class name, then finishes that activity.
 */
package com.ixderia;

import android.app.Activity;
import android.content.Intent;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.utils.PermissionHelper;
import com.cynevel.sdk.utils.SGDebug;

/**
 * Hooks that the activities call on each lifecycle event.
 */
public class SoulSdk {

    public static void onStart() {
        // Each of these lifecycle lines is logged under "SGDebug", which is what tests search for.
        SGDebug.print_v("SoulSdk onStart");
    }

    public static void onRestart() {
        SGDebug.print_v("SoulSdk onRestart");
    }

    public static void onResume() {
        SGDebug.print_v("SoulSdk onResume");
    }

    public static void onPause() {
        SGDebug.print_v("SoulSdk onPause");
    }

    public static void onStop() {
        SGDebug.print_v("SoulSdk onStop");
    }

    public static void onDestroy() {
        SGDebug.print_v("SoulSdk onDestroy");
    }

    public static void onBackPressed() {
        SGDebug.print_v("SoulSdk onBackPressed");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SGDebug.print_v("SoulSdk onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
    }

    public static void onNewIntent(Intent intent) {
        SGProxy.getInstance().onNewIntent(intent);
    }

    /**
     * This is how a permission result reaches the listener that PermissionHelper holds.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelper reads its listener's request code here, so setPermissionListener must
        // have been called before any result arrives.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void exit(Activity activity) {
        SGDebug.print_w(activity, "SoulSdk exit");
        // finish ends only this activity; the process and other activities are not touched here.
        activity.finish();
    }
}
