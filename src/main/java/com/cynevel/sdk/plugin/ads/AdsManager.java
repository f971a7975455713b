/*
 * Thin static wrapper that maps game scene keys to ad formats of the syrara AdManager. Init binds
 * it to an activity, isReady checks whether the format for a scene is loaded, and showAd displays
 * it. Scene "shendaodong001" covers both reward and full-screen video, so isReady records in
 * isRewardVideo which of the two was available and showAd reads that flag. For that scene, isReady
 * should therefore be called before showAd.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;
import android.util.Log;

import com.syrara.ad.AdManager;

/**
 * 广告聚合管理类. 按需修改
 */

public class AdsManager {
    private static final String TAG = "AdsManager";
    /**
     * Set only by isReady for "shendaodong001" and false until then, so showAd falls back to
     * FullScreenVideo before the first check.
     */
    private static boolean isRewardVideo = false;

    public static void Init(Activity activity)
    {
        AdManager.GetInstance().Init(activity);
    }

    public static boolean isReady(String scene){
        Log.i(TAG,"----isReady:----: "+scene);
        boolean isReady=false;
        switch (scene){
            case "shendaodong001":
                Log.i(TAG,"----mediaAdsPlugin:----: ");
                // Reward video is preferred. For example, if RewardVideo is not ready but
                // FullScreenVideo is, the result is true and isRewardVideo stays false.
                isRewardVideo=AdManager.IsReady("RewardVideo");
                if(isRewardVideo){
                    isReady=true;
                }else{
                    isReady=AdManager.IsReady("FullScreenVideo");
                }
                break;
            case "shendaodong002":
                Log.i(TAG,"----bannersAdsPlugin:----: ");
                isReady=AdManager.IsReady("Banner");
                break;
            case "shendaodong003":
                Log.i(TAG,"----insertAdsPlugin:----: ");
                isReady=AdManager.IsReady("Insert");
                break;
            default:
                isReady=false;
                Log.i(TAG,"----isReady:----: "+isReady);
                break;

        }
        return isReady;
    }

    public static void showAd(String scene, ISGAdsCallback callback) {
        Log.i(TAG,"----showAd:----: "+scene);
        
        switch (scene) {
            case "shendaodong001":
                Log.i(TAG,"----播放激励视频:----: ");
                if(isRewardVideo)
                    AdManager.GetInstance().ShowAd("RewardVideo");
                else
                    AdManager.GetInstance().ShowAd("FullScreenVideo");
                break;
            case "shendaodong002":
                Log.i(TAG,"----播放banner:----: ");
                AdManager.GetInstance().ShowAd("Banner");
                break;
            case "shendaodong003":
                Log.i(TAG,"----播放插屏广告:----: ");
                AdManager.GetInstance().ShowAd("Insert");
                break;
            default:
                break;
        }
    }

}
