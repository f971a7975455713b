/*
 * Loads one template-rendered native ad from the ad SDK and draws it over the activity's window.
 * Construction creates the SDK loader and starts the first asynchronous load, and the load
 * callback stores the ad in mTTAd. IsReady reports whether that has happened and starts another
 * load if it has not. ShowAd binds listeners and asks the ad to render on the UI thread, and the
 * render-success callback attaches the resulting view to the decor view, replacing any view from
 * an earlier show. Choosing a dislike reason removes the view, drops the ad and loads a new one.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syrara.ad.AdManager;

import java.util.List;

public class NativeExpressAd extends AdBase {

    private Activity mActivity;
    private TTAdNative mTTAdNative;
    private String mCodeId = AdSlotID.Native;

    /**
     * Latest ad delivered by the load callback, null until the first load succeeds and again after
     * a dislike. ShowAd does not clear it, so repeated shows re-render the same ad.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * The window's decor view cast to FrameLayout, so rendered views sit on top of the whole
     * activity layout.
     */
    private FrameLayout mExpressContainer;

    /**
     * The view currently attached to the container, kept so the next render or a dislike can
     * detach it.
     */
    private View mView;

    /**
     * Time the last render began, used to log how many milliseconds rendering took.
     */
    private long startTime = 0;
    /**
     * Set by the first download-active callback and not reset in this class, so the downloading
     * message is logged once per instance.
     */
    private boolean mHasShowDownloadActive = false;

    public NativeExpressAd(Activity a) {
        mActivity = a;
        mExpressContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);

        LoadAd();
    }

    @Override
    public boolean IsReady() {
        // Loading is asynchronous, so a call that finds no ad starts a load and still returns
        // false; a later call may return true once the callback has stored the ad.
        boolean ret = mTTAd != null;
        if (!ret) LoadAd();
        AdManager.Log("IsReady: " + ret);
        return ret;
    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载Banner广告...");
        loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd() {
        // Nothing is shown until a load has delivered an ad.
        if (mTTAd == null) return;

        AdManager.Log("播放Banner广告...");
        // Listener binding, rendering and the later view insertion touch the view hierarchy, so
        // they run on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    public void Close() {
    }

    private void loadExpressAd(String codeId) {
        // Requested template size in dp, passed to setExpressViewAcceptedSize; onRenderSuccess
        // receives the size actually rendered.
        float expressViewWidth = 320;
        float expressViewHeight = 260;

        // One ad per request, and only the first list element is kept.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdManager.Log("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the previous mTTAd in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                mTTAd = ads.get(0);
            }
        });
    }

    /**
     * Runs on every show, so the listeners are set again on the same ad each time; the download
     * listener is attached only for app-download ads.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        bindDislike(ad, false);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdManager.Log("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdManager.Log("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdManager.Log("render fail:" + (System.currentTimeMillis() - startTime));
                AdManager.Log(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                AdManager.Log("渲染成功");

                // Detaches the view from a previous show so only one rendered view stays on
                // screen.
                if (mView != null) ((ViewGroup)mView.getParent()).removeView(mView);
                mView = view;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                // The new params start with zero margins, so this makes the bottom margin -400;
                // with center gravity FrameLayout subtracts the bottom margin from the top offset,
                // which moves the view 400 pixels below center.
                lp.bottomMargin -= 400;
                mExpressContainer.addView(mView, lp);
            }
        });
        // Ads that do not download an app need no download progress listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdManager.Log("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AdManager.Log("下载中，点击暂停");

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdManager.Log("下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdManager.Log("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdManager.Log("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdManager.Log("点击安装");
            }
        });
    }

    /**
     * bindAdListener passes false, so the default dislike dialog is registered against mActivity.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    AdManager.Log("点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    ((ViewGroup)mView.getParent()).removeView(mView);
                    // Clearing the ad makes IsReady false and ShowAd a no-op until the reload
                    // below delivers a new ad.
                    mTTAd = null;
                    LoadAd();
                }

                @Override
                public void onCancel() {
                    AdManager.Log("点击取消 ");
                }
            });
        }
    }

}
