/*
 * Singleton fragment that the first GetInstance call attaches to the current Unity activity under
 * the tag "shooter". Later calls return the same object and ignore their gameObject argument.
 * SetVibrator looks up the system vibrator on each call and plays the given pattern.
 */
package com.syrara.sdk;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

public class SdkManager extends Fragment {

    private static SdkManager Instance = null;
    private static final String TAG = "shooter";

    public static SdkManager GetInstance(String gameObject)
    {
        if (Instance == null)
        {
            Instance = new SdkManager();
            Instance.gameObjectName = gameObject;
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, TAG).commit();
        }
        return Instance;
    }

    private String gameObjectName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    Vibrator vibrator;

    /**
     * The pattern alternates off and on durations in milliseconds; repeat is the index to loop
     * from, or -1 to play once.
     */
    public void SetVibrator(long[] pattern, int repeat){
        vibrator = (Vibrator)UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern,repeat);
    }
}
