package com.syrara.sndr;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example (not part of the test run): starts the app under Robolectric as a
 * user would, and prints the app's log and each activity that was started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Host.startGame();
        System.out.println();
        for (ActivityController<? extends Activity> controller : Host.launched) {
            System.out.println("started: " + controller.get().getComponentName().flattenToShortString());
        }
    }
}
