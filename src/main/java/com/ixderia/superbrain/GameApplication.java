/*
 * Prepares ToastUtil with the application context and registers one activity-lifecycle listener,
 * both before any activity is created. The listener sits in a public static field, so other code
 * can read how many activities are currently in the started state.
 */
package com.ixderia.superbrain;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cynevel.sdk.utils.ToastUtil;

public class GameApplication extends Application {

    /**
     * Counts the activities started and not yet stopped; 0 means the app is in the background.
     */
    public static SGActivityLifecycleCallbacks sgActivityLifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        // Assigned here, so the static field stays null until the application's onCreate has run.
        sgActivityLifecycleCallbacks = new SGActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(sgActivityLifecycleCallbacks);
    }

    public static class SGActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        private int activityCount = 0;

        public int getActivityCount() {
            return activityCount;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Start and stop come in pairs per activity. Moving from A to B goes 1, 2, then 1 when
            // A stops, because B starts before A stops. The count is updated without locking,
            // since the callbacks arrive on the main thread.
            activityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
        }

        /**
         * The remaining callbacks are required by the interface and left empty; only start and
         * stop affect the count.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
