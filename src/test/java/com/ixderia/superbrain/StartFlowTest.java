/*
 * Robolectric tests of the start flow from the launcher screen to LaunchActivity, with Host acting
 * for the user and Android. They cover the privacy answer, and permission grant or refusal with
 * the settings round trip. They also cover the channel-dependent delay before the splash, key and
 * intent handling on the logo screen, lifecycle forwarding in the game, and the splash shown on
 * return from the background. Log checks search ShadowLog by tag.
 */
package com.ixderia.superbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.syrara.ad.AdManager;
import com.syrara.sndr.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Writes UMENG_CHANNEL into the package meta-data that Robolectric keeps, the key
     * DeviceUtil.getUmengChannel looks up. It must run before launch and expects metaData to
     * exist.
     */
    private static void setChannel(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    /**
     * True when any message under the tag contains the text as a substring, not only on a
     * whole-message match.
     */
    private static boolean logged(String tag, String text) {
        for (String msg : Host.logs(tag)) {
            if (msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void acceptAndGrantReachGameWithAdsLoaded() throws Exception {
        // startGame launches, accepts privacy, grants permissions, then launches each started
        // activity until none follows.
        Activity game = Host.startGame().get();

        assertTrue(game instanceof LaunchActivity);
        // launched was cleared by launchApp, so it holds the launcher screen, the splash, then the
        // game.
        assertEquals(3, Host.launched.size());
        assertTrue(Host.launched.get(1).get() instanceof SplashActivity);
        // Some step on the way must log a device token under the shared SGDebug tag.
        assertTrue(logged("SGDebug", "deviceToken="));
        assertTrue(AdManager.IsReady("RewardVideo"));
    }

    @Test
    public void rejectStartsNothing() throws Exception {
        Activity logo = Host.launchApp().get();
        Host.answerPrivacy(false);

        assertNull(shadowOf(logo).getLastRequestedPermission());
        // nextStarted idles the looper for about a second first, so a start posted shortly after
        // would still be caught.
        assertNull(Host.nextStarted());
        assertFalse(logo.isFinishing());
    }

    @Test
    public void refusedPermissionsOpenSettingsAndAreAskedAgainOnReturn() throws Exception {
        Activity logo = Host.launchApp().get();
        Host.answerPrivacy(true);
        // Kept so that a later request can be told apart by identity.
        ShadowActivity.PermissionsRequest first = Host.answerPermissions(logo, false);

        assertEquals("请开启权限，重新进入游戏！", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult settings = shadowOf(logo).getNextStartedActivityForResult();
        // Other activities may have been started for a result first, so skip ahead to the
        // app-details settings intent.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction())) {
            settings = shadowOf(logo).getNextStartedActivityForResult();
        }
        // The result from the settings screen comes back under this request code.
        assertEquals(10000, settings.requestCode);

        // Even RESULT_CANCELED from settings makes the logo screen ask again, which yields a new
        // request object.
        shadowOf(logo).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(first, shadowOf(logo).getLastRequestedPermission());
        assertNull(Host.nextStarted());
    }

    @Test
    public void slowChannelsWait2000MillisBeforeTheGame() throws Exception {
        setChannel("anzhi");
        Activity logo = Host.launchApp().get();
        Host.answerPrivacy(true);
        Host.answerPermissions(logo, true);

        // Nothing may start before the looper clock is advanced.
        assertNull(Host.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After 2000 ms of looper time the splash is the next started activity.
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoConsumesKeysAndTencentHandsNewIntentsToSGProxy() throws Exception {
        setChannel("tencent");
        ActivityController<? extends Activity> logo = Host.launchApp();
        Host.answerPrivacy(true);

        // Both halves of the back key must be reported as consumed, and the logo screen stays
        // open.
        assertTrue(logo.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logo.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(logo.get().isFinishing());
        // The new intent must reach SGProxy, whose log line holds the intent's text including the
        // "tencent.login" action.
        logo.newIntent(new Intent("tencent.login"));
        assertTrue(logged("SGProxy", "tencent.login"));
    }

    @Test
    public void gameForwardsLifecycleAndBackExits() throws Exception {
        ActivityController<? extends Activity> game = Host.startGame();
        game.pause();
        game.newIntent(new Intent("game.intent"));
        game.resume();

        // SoulSdk writes under the shared SGDebug tag; SGAgent writes under the activity's class
        // name, here "LaunchActivity".
        assertTrue(logged("SGDebug", "SoulSdk onPause"));
        assertTrue(logged("LaunchActivity", "SGAgent onPause"));
        assertTrue(logged("SGProxy", "game.intent"));
        // Back is handled in onKeyDown and ends the game activity.
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void backFromBackgroundStartsSplashThatReturnsToGame() throws Exception {
        ActivityController<? extends Activity> game = Host.startGame();
        game.pause().stop();
        // Earlier screens were already destroyed by Host, so stopping the game alone brings the
        // count to 0.
        assertEquals(0, GameApplication.sgActivityLifecycleCallbacks.getActivityCount());

        game.restart();
        // Restarting from the background makes the game start SplashActivity instead of resuming
        // straight away.
        Intent splash = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The default is true, so this assertion also fails when the extra is missing.
        assertFalse(splash.getBooleanExtra("jumpGame", true));

        Activity splashActivity = Host.launch(splash).get();
        // With jumpGame false the splash finishes without starting anything.
        assertTrue(splashActivity.isFinishing());
        assertNull(Host.nextStarted());
    }
}
