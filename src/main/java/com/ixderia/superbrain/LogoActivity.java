/*
 * Gates the game behind privacy consent and runtime permissions. After consent, initSDK starts
 * Umeng push and asks PermissionHelper for permissions. On success it registers push, loads the
 * ads config and posts runnable, which opens SplashActivity after a delay that depends on the
 * channel. On failure the app settings screen opens with request code 10000, and each return from
 * it requests permissions again; hardware keys are swallowed throughout.
 */
package com.ixderia.superbrain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.cynevel.sdk.SGProxy;
import com.cynevel.sdk.plugin.ads.AdsProxy;
import com.cynevel.sdk.utils.PermissionHelper;
import com.cynevel.sdk.utils.PermissionInterface;
import com.cynevel.sdk.utils.SGDebug;
import com.cynevel.sdk.utils.ToastUtil;
import com.ixderia.SoulSdk;
import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.wonder.util.UnionSdkUtils;

/**
 * Entry activity. onCreate asks for privacy consent; the permission and ads flow in initSDK runs
 * only when the privacy callback calls it, and then forwards to SplashActivity.
 */
public class LogoActivity extends Activity {

    /**
     * Created in initSDK, so it is bound to the looper of the thread running initSDK. It is null
     * before that, which onDestroy checks.
     */
    private Handler mHandler;
    private Activity mActivity = null;
    private boolean isTencent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        UnionSdkUtils.showPrivacy(this, new LogoActivityPrivacyCallback(this));
    }

    final void initSDK() {
        mHandler = new Handler();

        // The Tencent channel adds a duplicate-activity check and forwards new intents to SGProxy.
        if ("tencent".equals(DeviceUtil.getUmengChannel(this))) {
            isTencent = true;
        }

        if (isTencent) {
            SGDebug.print_v(this, "is tencent channel!!!");
            if (mActivity != null && !mActivity.equals(this)) {
                SGDebug.print_w(this, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
                SGProxy.getInstance().onNewIntent(this.getIntent());
                this.finish();
                return;
            }
        }

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        PermissionHelper.getInstance().setPermissionListener(new PermissionInterface() {
            @Override
            public String[] getPermissions() {
                 // Phone state, storage and location permissions are requested as one set, under
                 // request code 10000.
                 return new String[]
                     {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.WRITE_EXTERNAL_STORAGE,
                         Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            }

            @Override
            public void requestPermissionsSuccess() {

                SGDebug.d("requestPermissionsSuccess");

                initUmengSDK();
                AdsProxy.getInstance().initAdsConfig(LogoActivity.this);

                // Example: channel "toutiao" waits 2000 ms before SplashActivity opens, while any
                // other channel, or null, gives 0 ms.
                long delayMillis = 0;
                String umengChannel = DeviceUtil.getUmengChannel(LogoActivity.this);
                if ("anzhi".equals(umengChannel) ||
                    "toutiao".equals(umengChannel) ||
                    "m4399".equals(umengChannel)) {
                    delayMillis = 2000;
                }
                SGDebug.print_i(this, "onCreate delayMillis = " + delayMillis);

                final long finalDelayMillis = delayMillis;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread only posts the task; runnable itself runs on mHandler's
                        // looper once the delay has passed.
                        mHandler.postDelayed(runnable, finalDelayMillis);
                    }
                }).start();
            }

            @Override
            public void requestPermissionsFail() {
                SGDebug.d("requestPermissionsFail");
                openAppSettings();

            }

            @Override
            public int getPermissionsRequestCode() {
                // Uses the same code as the settings intent, so onActivityResult can recognise a
                // return from the settings screen.
                return 10000;
            }
        });

        PermissionHelper.getInstance().requestPermissions(this);




    }

    private void initUmengSDK() {
        // The registration result is only logged by LogoActivityPushCallback.
        PushAgent.getInstance(this).register(new LogoActivityPushCallback(this));
    }

    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Opens SplashActivity and finishes this screen, so it is not left on the back stack.
            startGameActivity();
            LogoActivity.this.finish();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void startGameActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isTencent) {
            SGProxy.getInstance().onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a still-pending runnable so that SplashActivity is not opened after this
            // activity is destroyed.
            mHandler.removeCallbacks(runnable);
        }
        SGDebug.print_i(this, "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            PermissionHelper.getInstance().requestPermissions(this); //跳回App首页之后，重新获取权限
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also handed to SoulSdk after the default handling.
        SoulSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void openAppSettings() {
        ToastUtil.showShort("请开启权限，重新进入游戏！");
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            // Request code 10000 makes onActivityResult ask for permissions again when the user
            // comes back.
            startActivityForResult(intent, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming every key press and release, back included, stops the user from leaving this
        // screen with keys.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }
}
