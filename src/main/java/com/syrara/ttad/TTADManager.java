/*
 * Central entry point that initialises the ad SDK and routes string-typed requests to one object
 * per ad format. The constructor must call Init before creating the ad objects, because their
 * constructors fetch the SDK's ad manager and some start loading immediately. It then shows the
 * splash ad right away. LoadAd, IsAdReady and ShowAd map the names FullScreenVideo, RewardVideo,
 * Banner, Insert and Native to the matching object.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syrara.um.UMManager;

public class TTADManager {
    private static final String TAG = "TTADManager";

    Activity mActivity;
    BannerExpressAd mBannerExpressAd;
    FullScreenVideoAd mFullScreenVideoAd;
    InteractionExpressAd mInteractionExpressAd;
    NativeExpressAd mNativeExpressAd;
    RewardVideoAd mRewardVideoAd;
    SplashAd mSplashAd;
    /**
     * Number of banner shows so far; every third one also shows the interstitial.
     */
    int cnt = 0;

    public TTADManager(Activity act) {
        mActivity = act;
        // The SDK must be initialised before the ad objects below request their ad manager and
        // loaders.
        Init();

        mFullScreenVideoAd = new FullScreenVideoAd(mActivity);
        mRewardVideoAd = new RewardVideoAd(mActivity);
        mBannerExpressAd = new BannerExpressAd(mActivity);
        mInteractionExpressAd = new InteractionExpressAd(mActivity);
        mNativeExpressAd = new NativeExpressAd(mActivity);
        mSplashAd = new SplashAd(mActivity);

        // The splash is shown as soon as the manager is built, in addition to any later
        // ShowSplashAd calls.
        mSplashAd.ShowAd();
    }

    private void Init() {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdSlotID.AppID)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("救救宝宝3D")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //调试模式
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .build();
        //初始化TTAdSdk
        TTAdSdk.init(mActivity, config);
    }

    public void ShowSplashAd() {
        mSplashAd.ShowAd();
    }

    /**
     * Unknown names, and "Splash", match no case and are ignored.
     */
    public void LoadAd(String type) {
        Log.i(TAG, "LoadAd: " + type);
        switch (type) {
            case "FullScreenVideo":
                mFullScreenVideoAd.LoadAd();
                break;
            case "RewardVideo":
                mRewardVideoAd.LoadAd();
                break;
            case "Banner":
                mBannerExpressAd.LoadAd();
                break;
            case "Insert":
                mInteractionExpressAd.LoadAd();
                break;
            case "Native":
                mNativeExpressAd.LoadAd();
                break;
        }
    }

    public boolean IsAdReady(String type) {
        AdBase ad = null;
        switch (type) {
            case "FullScreenVideo":
                ad = mFullScreenVideoAd;
                break;
            case "RewardVideo":
                ad = mRewardVideoAd;
                break;
            case "Banner":
                ad = mBannerExpressAd;
                break;
            case "Insert":
                ad = mInteractionExpressAd;
                break;
            case "Native":
                ad = mNativeExpressAd;
                break;
        }
        // unknown ad type
        if (ad == null) return false;
        // IsReady is called twice, once for the log and once for the result. For ads that start
        // loading when not ready, such as NativeExpressAd and RewardVideoAd, an unready ad
        // therefore starts two load requests.
        Log.i(TAG, "IsAdReady: " + type + " -- " + ad.IsReady());
        return ad.IsReady();
    }

    public void CloseBanner() {
        mBannerExpressAd.Close();
    }

    public void ShowAd(String type) {
        switch (type) {
            case "FullScreenVideo":
                mFullScreenVideoAd.ShowAd();
                break;
            case "RewardVideo":
                mRewardVideoAd.ShowAd();
                break;
            case "Banner":
                mBannerExpressAd.ShowAd();
                cnt++;
                // Over three banner shows the counter goes 1, 2, 3, and 3 % 3 == 0, so the third,
                // sixth and later multiples of three also show an interstitial.
                if(cnt % 3 == 0) mInteractionExpressAd.ShowAd();
                break;
            case "Insert":
                mInteractionExpressAd.ShowAd();
                break;
            case "Native":
                mNativeExpressAd.ShowAd();
                break;
        }

        // Logged for every call, including names that matched no case.
        UMManager.Event(type);
    }

}
