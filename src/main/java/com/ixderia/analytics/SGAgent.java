/*
 * Times foreground stretches with one static timestamp. onResume stores the elapsed-realtime
 * clock, and onPause logs the gap under the context's class name.
 */
package com.ixderia.analytics;

import android.content.Context;
import android.os.SystemClock;

import com.ixderia.analytics.utils.SGDebug;

/**
 * Session analytics: logs how long each activity stays in front.
 */
public class SGAgent {

    /**
     * Shared by every caller. With no earlier onResume the value is 0, so the logged gap counts
     * from boot.
     */
    private static long resumeTime = 0;

    public static void onResume(Context context) {
        resumeTime = SystemClock.elapsedRealtime();
        SGDebug.print_d(context, "SGAgent onResume");
    }

    public static void onPause(Context context) {
        SGDebug.print_d(context, "SGAgent onPause, in front for " + (SystemClock.elapsedRealtime() - resumeTime) + " ms");
    }

    public static void exitSdk() {
        SGDebug.print_w("SGAgent exitSdk: session ended");
    }
}
