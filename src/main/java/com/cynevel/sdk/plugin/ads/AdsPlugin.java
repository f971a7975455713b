/*
 * Implements IAdsPlugin by handing each call to the AdManager singleton, to AdsManager.Init or to
 * UMManager events. No ad state is kept here apart from the stored callback. updateShowActivity
 * repoints the activity that AdManager holds.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;
import android.util.Log;

import com.ixderia.superbrain.SplashActivity;
import com.syrara.ad.AdManager;
import com.syrara.ttad.AdSlotID;
import com.syrara.um.UMManager;

/**
 * Ads plugin 601: hands the plugin calls on to the AdManager hub.
 */
public class AdsPlugin implements IAdsPlugin {
    private static final String TAG = "AdsPlugin";

    private ISGAdsCallback mAdsCallback;

    /**
     * Builds no ad objects: LaunchActivity does that through AdsManager.Init.
     */
    @Override
    public void initAdsConfig(Activity activity) {
        Log.i(TAG, "initAdsConfig appId: " + AdSlotID.AppID);
    }

    @Override
    public Class<?> getSplashClass() {
        // The host gets the class to start for the splash screen from here, not from a hard-coded
        // name.
        return SplashActivity.class;
    }

    @Override
    public void initAds(Activity activity) {
        AdsManager.Init(activity);
    }

    @Override
    public void updateShowActivity(Activity activity) {
        // Assigns the shared field directly, so whatever AdManager does next uses this activity.
        AdManager.GetInstance().mActivity = activity;
    }

    /**
     * Only the banner scene has something to hide.
     */
    @Override
    public void hideWithScene(String scene) {
        // The constant goes first, so a null scene gives false instead of throwing; every other
        // scene is ignored.
        if ("shendaodong002".equals(scene)) {
            AdManager.GetInstance().CloseBanner();
        }
    }

    @Override
    public void setAdsCallback(ISGAdsCallback callback) {
        mAdsCallback = callback;
    }

    @Override
    public void showNativeAds(String nativeAdsKey, ISGNativeAdsListener listener) {
        Log.i(TAG, "showNativeAds: " + nativeAdsKey);
        // Every key leads to AdManager's "Native" type.
        AdManager.GetInstance().ShowAd("Native");
    }

    @Override
    public void onNativeAdsExposure() {
        // Exposure and click each log exactly one UMManager event per call.
        UMManager.Event("NativeAdsExposure");
    }

    @Override
    public void onNativeAdsClick() {
        UMManager.Event("NativeAdsClick");
    }
}
