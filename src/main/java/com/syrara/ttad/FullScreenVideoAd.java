/*
 * Full-screen video ad that requests a vertical ad at construction and whenever IsReady finds
 * nothing loaded. The loaded ad is kept in mttFullVideoAd, with its interaction listener attached
 * as soon as it loads. ShowAd plays it on the UI thread. On close the ad is cleared, a new one is
 * requested, and a JSON payload goes back to the Cocos script through
 * AdManager.sendCocosAdsCallback.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cynevel.sdk.utils.json.KJSONObject;
import com.syrara.ad.AdManager;

public class FullScreenVideoAd extends AdBase{

    private Activity mActivity;
    private String mHorizontalCodeId;
    private String mVerticalCodeId = AdSlotID.FullScressVedio;

    private TTAdNative mTTAdNative;
    //全屏视频广告对象
    private TTFullScreenVideoAd mttFullVideoAd;

    public FullScreenVideoAd(Activity activity){
        mActivity = activity;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        // The loader is created with the application context, while showing still passes the
        // activity.
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());
        LoadAd();
    }

    @Override
    public boolean IsReady() {
        boolean state = false;
        if(mttFullVideoAd != null){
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
        AdManager.Log("加载全屏视频...");
        // Only the vertical slot is requested, with the vertical orientation.
        loadAd(mVerticalCodeId, TTAdConstant.VERTICAL);
    }

    @Override
    public void ShowAd() {
        // Without a loaded ad this returns at once and nothing is shown.
        if(mttFullVideoAd==null){
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.Log("播放全屏视频广告...");
                mttFullVideoAd.showFullScreenVideoAd(mActivity);
            }
        });
    }

    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdManager.Log("FullScreenVideoAd Load...");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged, with an empty tag, so the stored ad keeps its previous
                // value.
                Log.i("",message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdManager.Log("On FullScreenVideo Ad Load");
                // Each successful load replaces the stored ad. Its listener is attached
                // immediately, so close events are caught however soon ShowAd runs.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdManager.Log("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdManager.Log("FullVideoAd click");
                    }

                    @Override
                    public void onAdClose() {
                        AdManager.Log("FullVideoAd close" );
                        // Clearing the field inside the check means the script callback fires at
                        // most once per loaded ad.
                        if(mttFullVideoAd!=null){
                            mttFullVideoAd=null;
                            // The replacement is requested before the script is told, so a new ad
                            // is already loading when the game reacts.
                            LoadAd();
                            // The script then receives adCall with an object holding senceName
                            // "shendaodong001" and adsType "videos".
                            KJSONObject json = KJSONObject.createJsonObject();
                            json.put("senceName","shendaodong001");
                            json.put("adsType","videos");
                            AdManager.GetInstance().sendCocosAdsCallback(json.toString());
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdManager.Log("FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdManager.Log("FullVideoAd skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                AdManager.Log("FullVideoAd video cached");
            }
        });
    }
}
