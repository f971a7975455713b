/*
 * Singleton facade for the ads module. Readiness checks and showing go straight to AdsManager,
 * while config, the splash class, hiding, callbacks and native ads go to an IAdsPlugin obtained
 * from PluginFactory with id 601. The plugin is loaded lazily by initAdsConfig or init, and every
 * plugin-backed method does nothing, or returns null, until it is present.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;
import android.util.Log;

import com.cynevel.sdk.plugin.PluginFactory;

/**
 * 广告模块的代理类
 */
public class AdsProxy {

    /**
     * Created eagerly, so getInstance always returns this one object and its plugin and init flag
     * are shared by all callers.
     */
    private static AdsProxy mAdsProxy =  new AdsProxy();

    private IAdsPlugin mAdsPlugin;

    private AdsProxy() {
    }

    public void showWithScene(String scene) {

        AdsManager.showAd(scene,null);
    }

    public boolean isReady( String scene) {
        Log.i("AdsProxy","----------------isAdsReady-----------------");

        return AdsManager.isReady(scene);
    }

    public static AdsProxy getInstance() {
        return mAdsProxy;
    }

    public void initAdsConfig(Activity activity) {
        if (mAdsPlugin == null) {
            mAdsPlugin = (IAdsPlugin) PluginFactory.getInstance().initPlugin(601);
        }
        if (mAdsPlugin != null) {
            mAdsPlugin.initAdsConfig(activity);
        }
    }

    /**
     * Returns null until a plugin has been loaded, which LaunchActivity.onRestart checks before
     * using the result.
     */
    public Class<?> getSplashClass() {
        if (mAdsPlugin != null) {
            return mAdsPlugin.getSplashClass();
        }
        return null;
    }

    public void init(Activity activity) {
        if (mAdsPlugin == null) {
            mAdsPlugin = (IAdsPlugin) PluginFactory.getInstance().initPlugin(601);
        }
        initAds(activity);
    }

    // 在显示之前必须初始化. 推荐加载资源的时候进行初始化
    private boolean isInitAds = false;

    public void initAds(Activity activity) {
        // Keeps plugin initialisation to one run. The flag stays false while the plugin is
        // missing, so a later call can still initialise it.
        if (mAdsPlugin != null && !isInitAds) {
            mAdsPlugin.initAds(activity);
            isInitAds = true;
        }
    }

    public void updateShowActivity(Activity activity) {
        if (mAdsPlugin != null) {
            mAdsPlugin.updateShowActivity(activity);
        }
    }

    @SuppressWarnings("unused")
    public void showWithScene(String scene, ISGAdsCallback callback) {
        // Routes the same way as the one-argument overload; the callback parameter is not passed
        // on.
        AdsManager.showAd(scene,null);
    }

    public void hideWithScene(String scene) {
        if (mAdsPlugin != null) {
            mAdsPlugin.hideWithScene(scene);
        }
    }

    public void setAdsCallback(ISGAdsCallback callback) {
        if (mAdsPlugin != null) {
            mAdsPlugin.setAdsCallback(callback);
        }
    }

    public void showNativeAds(String nativeAdsKey, ISGNativeAdsListener listener) {
        if (mAdsPlugin != null) {
            mAdsPlugin.showNativeAds(nativeAdsKey, listener);
        }
    }

    public void onNativeAdsExposure() {
        if (mAdsPlugin != null) {
            mAdsPlugin.onNativeAdsExposure();
        }
    }

    public void onNativeAdsClick() {
        if (mAdsPlugin != null) {
            mAdsPlugin.onNativeAdsClick();
        }
    }
}
