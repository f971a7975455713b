/*
 * Stand-in for Umeng push's PushAgent (Umeng push is not served here). register stands in for
 * the push server: it answers on the main thread with a device token derived from the device
 * and the package, the same on every call on one device.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void onAppStart() {
        Log.i(TAG, "onAppStart " + mContext.getPackageName());
    }

    public void register(final IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String deviceToken = UUID.nameUUIDFromBytes((androidId + "/" + mContext.getPackageName()).getBytes())
                .toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }
}
