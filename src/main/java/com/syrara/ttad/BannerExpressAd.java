/*
 * Banner ad that keeps at most one loaded express ad in mTTAd and one attached view in mView. The
 * constructor and IsReady request ads, and a load only stores the first ad returned. ShowAd binds
 * listeners and renders on the UI thread. On render success the view is added to the window's
 * decor view, replacing any earlier banner. Close and the dislike callback detach the view, clear
 * both fields and request a replacement, so IsReady stays false until that load completes.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.graphics.Point;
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
import com.syrara.um.UMManager;

import java.util.List;

public class BannerExpressAd extends AdBase{
    private Activity mActivity;
    /**
     * Copied from AdSlotID when the object is built.
     */
    private String mCodeId = AdSlotID.Banner;
    private TTAdNative mTTAdNative;
    private FrameLayout mExpressContainer;
    /**
     * Set just before render; used only to log how long rendering took.
     */
    private long startTime = 0;
    /**
     * Set once and never reset, so the downloading message is logged only on the first active
     * callback over this object's lifetime.
     */
    private boolean mHasShowDownloadActive = false;
    private TTNativeExpressAd mTTAd;
    private View mView;

    public BannerExpressAd (Activity activity){
        mActivity = activity;
        // The decor view is used as a FrameLayout so the banner overlays the whole window,
        // including game content.
        mExpressContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        // Loading starts at construction so that an early IsReady call can already find an ad.
        LoadAd();
    }

    /**
     * Ready means a loaded ad object exists, not that it is on screen. Each false poll sends a new
     * load request.
     */
    @Override
    public boolean IsReady() {
        boolean state = false;
        if(mTTAd != null){
            state = true;
        }
        if(!state){
            LoadAd();
        }
        AdManager.Log("IsReady: "+state);
        return state;
    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载Banner广告...");
        loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd()
    {
        // Without a loaded ad nothing happens, and the caller gets no signal apart from IsReady.
        if(mTTAd==null){
            return;
        }
        AdManager.Log("播放Banner广告...");
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Listeners are bound before render because the view only arrives through
                // onRenderSuccess.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    public void Close()
    {
        // The check runs again on the UI thread, because mView can change between posting the
        // runnable and running it.
        if (mTTAd == null ||mView==null)
        {
            return;
        }
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mView == null)
                {
                    return;
                }
                ((ViewGroup) mView.getParent()).removeView(mView);
                // Clearing the ad makes IsReady report false until the reload below delivers a new
                // one.
                mTTAd=null;
                mView = null;
                LoadAd();
            }
        });
    }

    private void loadExpressAd(String codeId)
    {
        float expressViewWidth = 300;
        float expressViewHeight = 40;
        //个性化模板广告需要传入期望广告view的宽、高，单位dp，
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(320, 240)
                .build();

        // A load only fills mTTAd; showing is a separate step. Errors are only logged, so mTTAd
        // keeps its previous value.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                AdManager.Log("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                if (ads == null || ads.size() == 0)
                {
                    return;
                }

                AdManager.Log("On Native ExpressAd Load...");

                mTTAd = ads.get(0);
                // 30 * 1000 is 30000 milliseconds, passed to the SDK as the banner's slide
                // interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
            }
        });
    }

    /**
     * Registers the default dislike dialog and the render and show listeners, plus a download
     * listener only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad)
    {
        bindDislike(ad, false);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {
                AdManager.Log("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type)
            {
                AdManager.Log("Banner广告展示");
                UMManager.Event("Banner");
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                AdManager.Log(" code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                AdManager.Log("渲染成功");

                // Removing the old view first ensures that a second render never leaves two
                // banners attached.
                if(mView!=null){
                    ((ViewGroup) mView.getParent()).removeView(mView);
                    mView=null;
                }
                mView=view;

                Point point = new Point();
                // The display size is in pixels and is used below to push the banner toward the
                // bottom edge.
                mActivity.getWindowManager().getDefaultDisplay().getSize(point);
                AdManager.Log("x = " + point.x + ",y = " + point.y);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                );
                // With a 1920 pixel tall display, (1920 - 90) / 2 = 915, so bottomMargin becomes
                // -915. A centred FrameLayout child shifts down by the negative bottom margin, so
                // the banner's centre moves from 960 to about 1875, roughly 45 pixels above the
                // bottom.
                lp.bottomMargin -= ((point.y - 90) / 2);

                mExpressContainer.addView(mView,lp);
            }
        });
        //如果是下载类型的广告，可以注册下载状态回调监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
        {
            // Only download-type ads report download progress, so other ads stop here.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener()
        {
            @Override
            public void onIdle()
            {
                AdManager.Log("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName)
            {
                if (!mHasShowDownloadActive)
                {
                    mHasShowDownloadActive = true;
                    AdManager.Log("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName)
            {
                AdManager.Log("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName)
            {
                AdManager.Log("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName)
            {
                AdManager.Log("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName)
            {
                AdManager.Log("点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢回调
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle)
    {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onSelected(int position, String value) {
                AdManager.Log("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                ((ViewGroup) mView.getParent()).removeView(mView);
                // Clearing both fields makes IsReady false and makes Close return early until the
                // reload below finishes.
                mView = null;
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
