package com.syrara.sndr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's and the user's part: launches what is started, answers the privacy dialog and
 * the permission request as Android would, and lets the main looper run.
 */
public class Host {
    public static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    public static ActivityController<? extends Activity> launchApp() throws Exception {
        launched.clear();
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(clazz, intent).setup();
        launched.add(controller);
        return controller;
    }

    public static void answerPrivacy(boolean accept) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the last permission request of the activity as the user and Android would. */
    public static ShadowActivity.PermissionsRequest answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /**
     * Runs the main looper until one of the app's activities is started or about a second has
     * passed. System screens (permissions, settings) are passed over: callers read them by result.
     */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                if (intent.getComponent() != null) {
                    return intent;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Launches each started activity in turn until none is started; gives the last one. */
    public static ActivityController<? extends Activity> launchStarted() throws Exception {
        ActivityController<? extends Activity> last = null;
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            last = launch(intent);
            closeFinished();
        }
        return last;
    }

    /** The messages that the app logged under the tag, in order. */
    public static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** As Android does, ends the activities that finished. */
    private static void closeFinished() {
        for (ActivityController<? extends Activity> controller : launched) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The whole start: launch, accept, grant, then every activity that follows. */
    public static ActivityController<? extends Activity> startGame() throws Exception {
        Activity logo = launchApp().get();
        answerPrivacy(true);
        answerPermissions(logo, true);
        return launchStarted();
    }
}
