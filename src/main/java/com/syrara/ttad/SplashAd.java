/*
 * Shows the SDK's splash ad over the activity window. Nothing is loaded ahead of time: IsReady
 * always answers true, LoadAd does nothing, and each ShowAd call sends a fresh load request. On
 * success, the callback adds the splash view to the decor view straight away. The view is removed
 * again when the user skips or the countdown ends, and each impression is reported to UMManager as
 * a "Splash" event.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syrara.ad.AdManager;
import com.syrara.um.UMManager;

public class SplashAd extends AdBase {

    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * Decor view cast to FrameLayout; the splash view is added here so it covers the whole window.
     */
    private FrameLayout mExpressContainer;

    /**
     * Set to true once the request finishes, whether by success, error or timeout.
     */
    private boolean mHasLoaded;
    private View mView;

    public SplashAd(Activity a) {
        mActivity = a;

        mExpressContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
    }

    @Override
    public boolean IsReady() {
        // Readiness is not tracked because ShowAd loads on demand.
        return true;
    }

    @Override
    public void LoadAd() {
    }

    @Override
    public void ShowAd() {
        // Each call issues a new request, and an ad is displayed only if that request succeeds
        // within the timeout.
        loadSplashAd();
    }

    public void Close() {
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSlotID.Splash)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The final argument, 10000, is the load timeout in milliseconds; if it runs out,
        // onTimeout runs instead of onSplashAdLoad.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                // Errors and timeouts only log and mark the request finished, and no view is
                // added.
                AdManager.Log(message);
                mHasLoaded = true;
                AdManager.Log(message);
            }

            @Override
            @MainThread
            public void onTimeout() {
                mHasLoaded = true;
                AdManager.Log("开屏广告加载超时");
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                AdManager.Log("开屏广告请求成功");
                mHasLoaded = true;
                if (ad == null) return;

                // If getSplashView returns null, nothing is added, but the listeners are still
                // set.
                mView = ad.getSplashView();

                if (mView != null) {
                    mExpressContainer.addView(mView);
                }

                // Skip and countdown end both detach the splash view from its parent, and these
                // are the only places it is removed.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdManager.Log("onAdClicked");
                        AdManager.Log("开屏广告点击");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdManager.Log("onAdShow");
                        AdManager.Log("开屏广告展示");
                        // Counts the impression as an analytics event.
                        UMManager.Event("Splash");
                    }

                    @Override
                    public void onAdSkip() {
                        AdManager.Log("onAdSkip");
                        AdManager.Log("开屏广告跳过");
                        ((ViewGroup) ad.getSplashView().getParent()).removeView(ad.getSplashView());
                    }

                    @Override
                    public void onAdTimeOver() {
                        AdManager.Log("onAdTimeOver");
                        AdManager.Log("开屏广告倒计时结束");
                        //开屏广告倒计时结束后移除view
                        ((ViewGroup) ad.getSplashView().getParent()).removeView(ad.getSplashView());
                    }
                });
                // The download listener is set only for ads that download an app.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the downloading message is logged once per ad.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                AdManager.Log("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            AdManager.Log("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            AdManager.Log("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 10000);
    }

}
