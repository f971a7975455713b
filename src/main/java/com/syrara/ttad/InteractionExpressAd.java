/*
 * Interstitial express ad tracked by an isReady flag that is set when a load succeeds and cleared
 * as soon as ShowAd posts a render. The constructor and any IsReady call that finds the flag false
 * request an ad. ShowAd binds listeners and renders on the UI thread, and the ad appears only
 * after onRenderSuccess calls showInteractionExpressAd. Dismissing the ad starts the next load.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syrara.ad.AdManager;

import java.util.List;

public class InteractionExpressAd extends AdBase{
    private Activity mActivity;
    private TTNativeExpressAd mTTAd;
    private String mCodeId = AdSlotID.Insert;
    private TTAdNative mTTAdNative;
    /**
     * Kept apart from mTTAd, which is never cleared. ShowAd checks only mTTAd, so it still goes
     * ahead after the flag has been cleared.
     */
    private boolean isReady = false;
    private long startTime = 0;
    /**
     * Set once and never reset, so the downloading message is logged only on the first active
     * callback.
     */
    private boolean mHasShowDownloadActive = false;

    public InteractionExpressAd(Activity activity){
        //保存传入的Activity供后续使用。
        mActivity = activity;
        //创建TTAdNative对象，创建广告请求的时候需要用到。
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The loader is created with the activity itself, and showing later uses the same
        // activity.
        mTTAdNative = ttAdManager.createAdNative(mActivity);
        //申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        LoadAd();
    }
    @Override
    public boolean IsReady() {
        AdManager.Log("IsReady: true");
        if(!isReady){
            LoadAd();
        }
        return isReady;
    }
    @Override
    public void LoadAd() {
        AdManager.Log("加载插屏广告...");
        loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd(){
        // The guard tests mTTAd, not isReady, so an ad that was already shown can be rendered
        // again.
        if(mTTAd==null){
            return;
        }
        AdManager.Log("播放插屏广告...");
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
        // Cleared on the calling thread right after posting, before the render runs. Any IsReady
        // call in between sees false and starts a new load.
        isReady = false;
    }

    private void loadExpressAd(String codeId){
        // A square of 280 by 280 dp is the requested express view size.
        float expressViewWidth = 280;
        float expressViewHeight = 280;
        //个性化模板广告需要传入期望广告view的宽、高，单位dp，
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();

        // Errors are only logged, so isReady stays as it was and the next IsReady call that sees
        // false retries.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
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

                AdManager.Log("on Insert Ad Load...");
                // Only the first ad in the list is kept; a later load overwrites it and sets the
                // flag again.
                isReady = true;

                mTTAd = ads.get(0);
            }
        });
    }

    /**
     * Called by ShowAd on the UI thread just before render.
     */
    private void bindAdListener(TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener(){
            @Override
            public void onAdDismiss()
            {
                AdManager.Log("广告关闭");
                // Dismissal starts the next load, which sets isReady again when it succeeds.
                LoadAd();
            }

            @Override
            public void onAdClicked(View view, int type)
            {
                AdManager.Log("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type)
            {
                AdManager.Log("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                // A failed render shows nothing and does not reload, so recovery waits for an
                // IsReady call that sees the flag false.
                AdManager.Log(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                // The interstitial is shown only here, after rendering succeeds.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                AdManager.Log("渲染成功");
                //返回view的宽高 单位 dp
                ad.showInteractionExpressAd(mActivity);
            }

        });



        // Only download-type ads report download progress, so other ads stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
        {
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
                // The flag limits this message to the first active download callback this object
                // receives.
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
}
