/*
 * Manages a single rewarded video ad from the ad SDK. Construction starts a load, the load
 * callback stores the ad and attaches its interaction and download listeners, and ShowAd plays it
 * on the UI thread. Each ad is played once: closing it clears the stored ad and immediately
 * requests the next one, so IsReady is false until that load arrives. Completing the video sends a
 * JSON message through AdManager's Cocos ad callback, which tells the game side the video
 * finished.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cynevel.sdk.utils.json.KJSONObject;
import com.syrara.ad.AdManager;

public class RewardVideoAd extends AdBase {

    private Activity mActivity;
    private TTAdNative mTTAdNative;

    /**
     * Slot id used for every load; loads always request vertical orientation.
     */
    private String mVerticalCodeId = AdSlotID.RewardVedio;
    private String mHorizontalCodeId;

    /**
     * Ad from the most recent successful load, null before the first load and after the ad is
     * closed.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Reset by onIdle, so the first download-active callback after an idle state logs the progress
     * message once.
     */
    private boolean mHasShowDownloadActive = false;

    public RewardVideoAd(Activity a) {
        mActivity = a;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        // The loader is created with the application context, while permissions are requested
        // against the activity.
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());

        LoadAd();
    }

    @Override
    public boolean IsReady() {
        // A missing ad triggers an asynchronous load, so this call still returns false and
        // readiness shows on a later call.
        boolean ret = mttRewardVideoAd != null;
        if (!ret) LoadAd();
        AdManager.Log("IsReady: " + ret);
        return ret;
    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载激励视频...");
        loadAd(mVerticalCodeId, TTAdConstant.VERTICAL);

    }

    @Override
    public void ShowAd() {
        // Does nothing before an ad has loaded.
        if (mttRewardVideoAd == null) return;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.Log("播放激励视频广告...");
                mttRewardVideoAd.showRewardVideoAd(mActivity);
            }
        });
    }


    private void loadAd(String codeId, int orientation) {

        // Reward name, amount, user id and media extra are fixed values sent with every request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation)//期望视频的播放方向
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                // Load errors are only logged and mttRewardVideoAd keeps whatever it held, so each
                // IsReady call on a missing ad retries the load.
                Log.i("", message);
            }


            @Override
            public void onRewardVideoCached() {
                AdManager.Log("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                AdManager.Log("rewardVideoAd loaded");
                // Listeners are attached right after the ad is stored and before any show, so
                // every show of this ad reports through them.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener
                        () {

                    @Override
                    public void onAdShow() {
                        AdManager.Log("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdManager.Log("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {

                        AdManager.Log("rewardVideoAd close");
                        // After the first close the field is null, so a repeated close callback
                        // starts no second load.
                        if(mttRewardVideoAd != null)
                        {
                            mttRewardVideoAd = null;
                            LoadAd();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        AdManager.Log("rewardVideoAd complete");
                        // Built on each completion with a fixed scene name and the type "videos",
                        // then passed as a string to the game through AdManager.
                        KJSONObject kJSONObject = KJSONObject.createJsonObject();

                        kJSONObject.put("senceName", "shendaodong001");
                        kJSONObject.put("adsType", "videos");
                        AdManager.GetInstance().sendCocosAdsCallback(kJSONObject.toString());
                    }

                    @Override
                    public void onVideoError() {

                        AdManager.Log("rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verification result is only logged; the game callback above depends
                        // on video completion, not on this.
                        AdManager.Log("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdManager.Log("rewardVideoAd has onSkippedVideo");
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            AdManager.Log("下载中，点击下载区域暂停");

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdManager.Log("下载暂停，点击下载区域继续");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdManager.Log("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdManager.Log("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdManager.Log("安装完成，点击下载区域打开");
                    }
                });
            }

        });
    }

}
