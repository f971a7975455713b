/*
 * Stand-in for the ad SDK's FilterWord, a dislike reason (the ad service is not rebuilt here).
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
