/*
 * Static entry points that log each call and pass the ad type string on to the AdManager
 * singleton. SetAdCallBack only stores the listener in AdManager's static AdCallBack field.
 * AdManager.Init must run first, because IsReady goes straight to the delegate that Init creates.
 */
package com.syrara.ad;

import android.util.Log;

public class AdAdapter
{
    private static final String TAG = "AdAdapter";

    public static boolean IsReady(String strType)
    {
        Log.i(TAG, "AdAdapter IsAdReady: " + strType);
        return AdManager.GetInstance().IsAdReady(strType);
    }

    public static void LoadAd(String strType)
    {
        Log.i(TAG, "AdAdapter LoadAd: " + strType);
        AdManager.GetInstance().LoadAd(strType);
    }

    public static void ShowAd(String strType)
    {
        Log.i(TAG, "AdAdapter ShowAd: " + strType);
        AdManager.GetInstance().ShowAd(strType);
    }

    public static void CloseBanner()
    {
        Log.i(TAG, "AdAdapter CloseBanner");
        AdManager.GetInstance().CloseBanner();
    }

    public static void SetAdCallBack(AdListener callback)
    {
        AdManager.AdCallBack = callback;
    }

}
