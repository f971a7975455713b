/*
 * Stand-in for the ad SDK's dislike types (the ad service is not rebuilt here).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
