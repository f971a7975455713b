/*
 * Empty listener type passed with showNativeAds; it declares no methods.
 */
package com.cynevel.sdk.plugin.ads;

public interface ISGNativeAdsListener {
}
