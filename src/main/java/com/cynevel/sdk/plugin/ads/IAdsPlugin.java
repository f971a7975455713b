/*
 * Contract of an ads plugin: setup with an activity, splash class, hiding by scene, callback
 * registration, and the native ad show, exposure and click reports.
 */
package com.cynevel.sdk.plugin.ads;

import android.app.Activity;

public interface IAdsPlugin {

    void initAdsConfig(Activity activity);

    Class<?> getSplashClass();

    void initAds(Activity activity);

    void updateShowActivity(Activity activity);

    void hideWithScene(String scene);

    void setAdsCallback(ISGAdsCallback callback);

    void showNativeAds(String nativeAdsKey, ISGNativeAdsListener listener);

    void onNativeAdsExposure();

    void onNativeAdsClick();
}
