/*
 * Robolectric tests of the ad layer, run against a LaunchActivity that each test sets up fresh.
 * Ads are driven by scene name through AdsProxy or AdsManager, or by type through AdAdapter and
 * AdManager. The effects are read from the decor view's children, the latest dialog, log counts
 * under fixed tags and readiness flags. Reloads after a show are posted to the main looper, so
 * readiness is checked again after idle().
 */
package com.syrara.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cynevel.sdk.plugin.ads.AdsManager;
import com.cynevel.sdk.plugin.ads.AdsProxy;
import com.ixderia.superbrain.LaunchActivity;
import com.ixderia.superbrain.SplashActivity;
import com.syrara.sdk.SdkManager;
import com.syrara.sndr.MainActivity;
import com.syrara.sndr.Host;
import com.syrara.um.UMManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The exact line expected from the JavaScript bridge after a video scene; it is compared
     * whole, so every character must match.
     */
    private static final String AD_CALL = "evalString: adCall({\"senceName\":\"shendaodong001\",\"adsType\":\"videos\"})";

    private Activity activity;
    private FrameLayout decor;

    @Before
    public void launchGame() {
        // setup() takes the activity through create, start and resume. The idle afterwards lets
        // the loads posted during those steps finish.
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        decor = (FrameLayout) activity.getWindow().getDecorView();
        idle();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(String tag, String msg) {
        // Counts only messages equal to msg, unlike a contains check.
        return Collections.frequency(Host.logs(tag), msg);
    }

    private View lastChild() {
        // Ads attached to the decor are read back as its last child.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void videoScenesPlayRewardFirstThenFullScreenAndTellTheGame() {
        assertTrue(AdsProxy.getInstance().isReady("shendaodong001"));
        AdsProxy.getInstance().showWithScene("shendaodong001");
        // The first show of a video scene plays the reward video.
        assertEquals(1, count("AdManager", "Android Log: rewardVideoAd show"));

        // the reward video is reloading, so the scene falls back to the full-screen video
        assertTrue(AdsManager.isReady("shendaodong001"));
        AdsManager.showAd("shendaodong001", null);
        assertEquals(1, count("AdManager", "Android Log: FullVideoAd show"));

        // The game is not told yet; the bridge calls are posted and run only when the looper
        // idles.
        assertTrue(Host.logs("Cocos2dxJavascriptJavaBridge").isEmpty());
        idle();
        // Two shows give two identical adCall lines, one per video.
        assertEquals(Collections.nCopies(2, AD_CALL), Host.logs("Cocos2dxJavascriptJavaBridge"));
        // Both video types are ready again once their posted reloads have run.
        assertTrue(AdAdapter.IsReady("RewardVideo"));
        assertTrue(AdAdapter.IsReady("FullScreenVideo"));
    }

    @Test
    public void bannerLiesNearTheBottomAndEveryThirdShowAddsAnInterstitial() {
        int children = decor.getChildCount();
        assertTrue(AdsManager.isReady("shendaodong002"));
        AdsManager.showAd("shendaodong002", null);
        AdsManager.showAd("shendaodong002", null);
        // Two shows add one view, so a second banner show does not stack another.
        assertEquals(children + 1, decor.getChildCount());
        // Two shows are not enough for the interstitial.
        assertNull(ShadowDialog.getLatestDialog());

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lastChild().getLayoutParams();
        assertEquals(Gravity.CENTER, lp.gravity);
        // The banner is centred and pushed down by a negative bottom margin of (screen height −
        // 90) / 2. For example, a 470 px screen gives −190.
        assertEquals(-((activity.getResources().getDisplayMetrics().heightPixels - 90) / 2), lp.bottomMargin);
        // each show counts twice: the shown request and the ad's own onAdShow
        assertEquals(4, count("UMManager", "Event: Banner"));

        AdsManager.showAd("shendaodong002", null);
        // The third show is the one that also opens an interstitial dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Closing removes the banner and leaves it not ready until the posted reload runs.
        AdAdapter.CloseBanner();
        assertEquals(children, decor.getChildCount());
        assertFalse(AdAdapter.IsReady("Banner"));
        idle();
        assertTrue(AdAdapter.IsReady("Banner"));
    }

    @Test
    public void dismissedInterstitialLoadsTheNext() {
        assertTrue(AdsManager.isReady("shendaodong003"));
        AdsManager.showAd("shendaodong003", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A baseline is taken because loads also happen at launch.
        int loads = count("AdManager", "Android Log: 加载插屏广告...");
        dialog.dismiss();
        idle();
        // Dismissing the dialog leads to exactly one more load, visible after idle.
        assertEquals(loads + 1, count("AdManager", "Android Log: 加载插屏广告..."));
        assertTrue(AdAdapter.IsReady("Insert"));
    }

    @Test
    public void dislikedBannerAndNativeAdsAreRemovedAndReloaded() {
        // Called first, as the host does before native ads are shown.
        AdsProxy.getInstance().initAdsConfig(activity);
        int children = decor.getChildCount();
        assertTrue(AdsManager.isReady("shendaodong002"));
        AdsManager.showAd("shendaodong002", null);
        // A long click on the banner removes it at once.
        lastChild().performLongClick();
        assertEquals(children, decor.getChildCount());

        AdsProxy.getInstance().showNativeAds("native", null);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lastChild().getLayoutParams();
        // The native ad uses a fixed −400 bottom margin, unlike the banner's screen-derived
        // offset.
        assertEquals(-400, lp.bottomMargin);
        lastChild().performLongClick();
        assertEquals(children, decor.getChildCount());

        idle();
        // Both removed ads are ready again once the looper has run their reloads.
        assertTrue(AdAdapter.IsReady("Banner"));
        assertTrue(AdAdapter.IsReady("Native"));
    }

    @Test
    public void unknownSceneIsNeverReadyAndShowsNothing() {
        int children = decor.getChildCount();
        // An unmapped scene is not ready, and showing it adds no view and no bridge call.
        assertFalse(AdsManager.isReady("shendaodong009"));
        AdsManager.showAd("shendaodong009", null);
        assertEquals(children, decor.getChildCount());
        assertTrue(Host.logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void nothingIsShownBeforeATypeReportedReady() {
        // A fresh AdManager rather than the singleton, so no type has reported ready before this
        // test.
        AdManager adManager = new AdManager();
        adManager.Init(activity);
        idle();
        int children = decor.getChildCount();

        // Even after idling, the first show adds nothing. Readiness is reported afterwards, and
        // only the second show attaches the banner.
        adManager.ShowAd("Banner");
        assertEquals(children, decor.getChildCount());
        assertTrue(adManager.IsAdReady("Banner"));
        adManager.ShowAd("Banner");
        assertEquals(children + 1, decor.getChildCount());
    }

    @Test
    public void splashAdsAreCountedAndRemovedOnSkipOrTimeOver() {
        // one splash from AdManager.Init, one from onResume
        assertEquals(2, count("UMManager", "Event: Splash"));
        int children = decor.getChildCount();
        // Clicking the newest splash removes it at once; the other one goes once the looper clock
        // has moved 5 s.
        lastChild().performClick();
        assertEquals(children - 1, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(children - 2, decor.getChildCount());
    }

    @Test
    public void pluginCallsReachTheAdHub() {
        AdsProxy proxy = AdsProxy.getInstance();
        proxy.initAdsConfig(activity);
        assertSame(SplashActivity.class, proxy.getSplashClass());

        Activity other = Robolectric.buildActivity(Activity.class).get();
        // updateShowActivity repoints the hub's activity. initAds then sets it to the first
        // activity given, and a second initAds with another activity leaves it unchanged.
        proxy.updateShowActivity(other);
        assertSame(other, AdManager.GetInstance().mActivity);
        proxy.initAds(activity);
        proxy.initAds(other);
        assertSame(activity, AdManager.GetInstance().mActivity);

        idle();
        int children = decor.getChildCount();
        assertTrue(proxy.isReady("shendaodong002"));
        proxy.showWithScene("shendaodong002");
        // Hiding another scene leaves the banner in place; hiding its own scene removes it.
        proxy.hideWithScene("shendaodong003");
        assertEquals(children + 1, decor.getChildCount());
        proxy.hideWithScene("shendaodong002");
        assertEquals(children, decor.getChildCount());

        proxy.setAdsCallback(null);
        // A null callback is accepted, and each native report logs exactly one event.
        proxy.onNativeAdsExposure();
        proxy.onNativeAdsClick();
        assertEquals(1, count("UMManager", "Event: NativeAdsExposure"));
        assertEquals(1, count("UMManager", "Event: NativeAdsClick"));
    }

    @Test
    public void mainActivityInitsAdsAndUmeng() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity points the AdManager singleton at it.
        assertSame(main, AdManager.GetInstance().mActivity);
        // Both Event forms, with a string value or a map, log the same "Event: Level" line.
        UMManager.Event("Level", "3");
        UMManager.Event("Level", Collections.singletonMap("score", "9"));
        assertEquals(2, count("UMManager", "Event: Level"));
    }

    @Test
    public void unityPluginAttachesAndVibrates() {
        UnityPlayer.currentActivity = activity;
        SdkManager sdkManager = SdkManager.GetInstance("Player");
        idle();
        // GetInstance adds itself as a fragment tagged "shooter" to UnityPlayer.currentActivity.
        // The fragment can be found only after the looper idles.
        assertSame(sdkManager, activity.getFragmentManager().findFragmentByTag("shooter"));

        long[] pattern = {0, 100, 50, 100};
        // The pattern alternates wait and vibrate durations in ms, and a repeat index of −1 plays
        // it once.
        sdkManager.SetVibrator(pattern, -1);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }
}
