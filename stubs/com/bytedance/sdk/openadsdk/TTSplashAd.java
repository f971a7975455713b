/*
 * Stand-in for the ad SDK's splash ad (the ad service is not rebuilt here): a solid full-size
 * view. Once a listener is set it is shown on the next main-looper turn and counts down for
 * three seconds; a click on it before then skips it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long COUNTDOWN_MILLIS = 3000;

    private final View mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context, int color) {
        mView = new View(context);
        mView.setBackgroundColor(color);
    }

    public View getSplashView() {
        return mView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                mView.setOnClickListener(null);
                listener.onAdTimeOver();
            }
        };
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(mView, getInteractionType());
                mHandler.postDelayed(timeOver, COUNTDOWN_MILLIS);
            }
        };
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.removeCallbacks(show);
                mHandler.removeCallbacks(timeOver);
                mView.setOnClickListener(null);
                listener.onAdSkip();
            }
        });
        mHandler.post(show);
    }
}
