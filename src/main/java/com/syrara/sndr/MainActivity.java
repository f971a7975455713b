/*
 * Cocos2d-x activity that, after the base onCreate, binds the AdManager singleton to itself and
 * then initializes UMManager with a "test" event. Init repeats those same two UMManager calls.
 */
package com.syrara.sndr;

import android.os.Bundle;
import android.util.Log;

import com.syrara.ad.AdManager;
import com.syrara.um.UMManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("MainActivity","--------------------启动---------------------");
        AdManager.GetInstance().Init(this);
        UMManager.GetInstance().Init(this);
        UMManager.Event("test");
    }
}
