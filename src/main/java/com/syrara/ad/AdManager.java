/*
 * Singleton fragment that passes ad calls to a delegate built in Init and sends ad results back
 * into the Cocos script engine. LoadAd, ShowAd and CloseBanner reach the delegate only while
 * adState is 1. In this code only IsAdReady sets adState, and it does so when the delegate reports
 * ready. So Init must run first, and then an IsAdReady call must return true, before any load or
 * show goes through.
 */
package com.syrara.ad;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.syrara.ttad.TTADManager;
import com.syrara.um.UMManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager extends Fragment
{
    private static final String TAG = "AdManager";
    public  Activity mActivity;
    private TTADManager ttadManager;
    /**
     * Starts at 0 and is never reset. Once any ad type reports ready, calls for every type are
     * forwarded.
     */
    private int adState;

    private static AdManager Instance = null;
    public static AdListener AdCallBack;

    private String gameObjectName = "[AdManager]";
    public ImageView SplashView = null;

    /**
     * Creates the instance lazily without adding it to any fragment manager, so onCreate runs only
     * if something else attaches it.
     */
    public static AdManager GetInstance()
    {
        if (Instance == null)
        {
            Instance = new AdManager();
        }
        return Instance;
    }

    public void Init(Activity activity)
    {
        mActivity = activity;
        ttadManager = new TTADManager(mActivity);
        UMManager.GetInstance().Init(mActivity);
        UMManager.Event("test");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Log.i(TAG, "AdManager onCreate ");
    }

    public void LoadAd(String strType)
    {
        Log.i(TAG, strType);
        // Any state other than 1 lands in an empty case, so the request is dropped without notice.
        if (adState == 1)
        {
            ttadManager.LoadAd(strType);
        }
        else
        {
            switch (adState)
            {
                case 0:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
        }
    }

    public boolean IsAdReady(String strType)
    {
        // A false result leaves adState unchanged, so an earlier true still holds.
        boolean result = ttadManager.IsAdReady(strType);
        if(result==true){
            adState = 1;
        }
        return result;
    }

    public void CloseBanner()
    {
        if (adState == 1)
        {
            ttadManager.CloseBanner();
        }
        else
        {
            switch (adState)
            {
                case 0:
                    break;
                case 2:
                    break;
                case 3:

                    break;
                case 4:

                    break;
            }
        }
    }

    public void ShowAd(String strType)
    {
        Log.i(TAG, "ShowAd: " + strType + " -- adState: " + adState);
        if (adState == 1)
        {
            ttadManager.ShowAd(strType);
        }
        else
        {
            switch (adState)
            {
                case 0:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
        }
    }

    public void ShowSplashAd()
    {

        ttadManager.ShowSplashAd();
    }

    /**
     * Evaluates adCall with json as its argument on the GL thread, so json {"a":1} becomes
     * adCall({"a":1}). The cast requires mActivity to be a Cocos2dxActivity, as MainActivity is.
     */
    public void sendCocosAdsCallback(final String json)
    {
        ((Cocos2dxActivity)mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString(String.format("adCall(%s)",json));
            }
        });
    }

    /**
     * Reads the Instance field directly instead of calling GetInstance, so GetInstance must have
     * been called before this.
     */
    public static boolean IsReady(String strType)
    {
        Log("IsReady:" + strType);
        return Instance.IsAdReady(strType);
    }

    public void UnityHandler()
    {
    }

    /**
     * Shared logger that every ad class calls; each message gets a fixed prefix and is logged at
     * info level.
     */
    public static void Log(String str){
        Log.i(TAG, "Android Log: " + str);
    }
}
