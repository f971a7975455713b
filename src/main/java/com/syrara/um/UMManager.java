/*
 * Wraps analytics setup and event reporting behind a lazily created singleton. Init must run
 * first: it stores the Activity that every static Event overload later passes to UMGameAgent,
 * configures the SDK and reports one login event.
 */
package com.syrara.um;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMManager {

	private static final String TAG = "UMManager";
	private static UMManager instance = null;
	
	public static UMManager GetInstance() {
		if(instance == null)
			instance = new UMManager();
		return instance;
	}

	UMGameAgent mAgent;
	/**
	 * Set only by Init; until then the Event overloads pass null as the context.
	 */
	Activity    mActivity;
	
	//Activity activity, String appkey, String channel, int deviceType, String pushSecret
	public void Init(Activity activity) {
		mActivity = activity;
		
		UMConfigure.init(mActivity, "YOUR_UMENG_APPKEY", "4399", 1, null);
		UMGameAgent.init(mActivity);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		UMConfigure.setProcessEvent(true);
		// Runs after UMGameAgent.init, so each Init call reports one LoginCount event.
		Event("LoginCount");
	}

	public static void Event(String eventId) {
		
		Log.i(TAG, "Event: " + eventId);
		
		UMGameAgent.onEvent(GetInstance().mActivity, eventId);
	}
	
	public static void Event(String eventId, String value) {
		
		Log.i(TAG, "Event: " + eventId);
		
		UMGameAgent.onEvent(GetInstance().mActivity, eventId, value);
	}
	
	public static void Event(String eventId, Map<String, String> params) {
		
		Log.i(TAG, "Event: " + eventId);
		
		UMGameAgent.onEvent(GetInstance().mActivity, eventId, params);
	}
}
