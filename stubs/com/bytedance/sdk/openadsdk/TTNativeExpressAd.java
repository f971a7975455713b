/*
 * Stand-in for the ad SDK's express ad (the ad service is not rebuilt here): render() draws a
 * solid block of the slot's express size; a click on it is an ad click and a long click picks
 * the dislike choice. showInteractionExpressAd shows the block in a dialog.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context mContext;
    private final AdSlot mAdSlot;
    private final int mColor;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private View mView;

    TTNativeExpressAd(Context context, AdSlot adSlot, int color) {
        mContext = context;
        mAdSlot = adSlot;
        mColor = color;
    }

    /**
     * Ignored in this stub, whereas the SDK uses this interval to rotate carousel banners.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Always empty in this stub, whereas the SDK returns the ad's dislike reasons here.
     */
    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    /**
     * Renders synchronously here, so onRenderSuccess and onAdShow both run before render returns,
     * whereas the SDK renders asynchronously and reports to the listener later.
     */
    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        final int width = (int) (mAdSlot.expressViewWidth * density);
        final int height = (int) (mAdSlot.expressViewHeight * density);
        mView = new View(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(width, height);
            }
        };
        mView.setBackgroundColor(mColor);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAdClicked(view, getInteractionType());
            }
        });
        mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mDislikeCallback != null) {
                    mDislikeCallback.onSelected(0, "不感兴趣");
                }
                return true;
            }
        });
        mListener.onRenderSuccess(mView, mAdSlot.expressViewWidth, mAdSlot.expressViewHeight);
        mListener.onAdShow(mView, getInteractionType());
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener instanceof AdInteractionListener) {
                    ((AdInteractionListener) mListener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }
}
