/*
 * Main game activity built on the Cocos AppActivity. It forwards each lifecycle and system
 * callback to SoulSdk and, for resume and pause, also to the SGAgent and Umeng analytics. onCreate
 * initialises AdsManager with this activity, and onResume asks AdManager for a splash ad. When the
 * app comes back from the background, onRestart opens the ads plugin's splash activity if the
 * plugin provides one.
 */
package com.ixderia.superbrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cynevel.sdk.plugin.ads.AdsManager;
import com.cynevel.sdk.plugin.ads.AdsProxy;
import com.ixderia.SoulSdk;
import com.ixderia.analytics.SGAgent;
import com.ixderia.analytics.utils.SGDebug;
import com.umeng.analytics.MobclickAgent;
import com.syrara.ad.AdManager;

import org.cocos2dx.javascript.AppActivity;

public class LaunchActivity extends AppActivity {
    @Override
    public void onResume() {
        SGDebug.print_w(this, "onResume");
        SoulSdk.onResume();
        SGAgent.onResume(this);
        MobclickAgent.onResume(this);
        super.onResume();
        // Called after super.onResume on every resume, not only the first.
        AdManager.GetInstance().ShowSplashAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SGDebug.print_w(this,"onCreate");
        //初始化广告
        AdsManager.Init(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SGDebug.print_w(this, "onActivityResult");
        SoulSdk.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        SGDebug.print_w(this, "onRestart");
        SoulSdk.onRestart();
        // A zero count from GameApplication's lifecycle callbacks is treated as a return from the
        // background; this check runs before super.onRestart.
        if(GameApplication.sgActivityLifecycleCallbacks.getActivityCount() == 0){
            // 应用从后台回到前台
            try {
                Class<?> splashClass = AdsProxy.getInstance().getSplashClass();
                if(splashClass != null) {
                    Intent intent = new Intent(this, splashClass);
                    // The jumpGame extra is set to false for this resume case. Any exception from
                    // the lookup or startActivity is only printed.
                    intent.putExtra("jumpGame", false);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    @Override
    protected void onStart() {
        SGDebug.print_w(this, "onStart");
        SoulSdk.onStart();
        super.onStart();
    }

    @Override
    public void onPause() {
        SGDebug.print_w(this, "onPause");
        SoulSdk.onPause();
        SGAgent.onPause(this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        SGDebug.print_w(this, "onStop");
        SoulSdk.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        SGDebug.print_d(this, "onBackPressed");
        SoulSdk.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SGDebug.print_w(this, "onKeyDown");
        // Back is routed to SoulSdk.exit and super.onKeyDown is not called for it; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoulSdk.exit(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SGDebug.print_w(this, "onDestroy");
        SGAgent.exitSdk();
        SoulSdk.onDestroy();
        super.onDestroy();
        // Ends the whole process once destruction has finished.
        System.exit(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SGDebug.print_w(this, "onNewIntent");
        SoulSdk.onNewIntent(intent);
        super.onNewIntent(intent);
    }

}
