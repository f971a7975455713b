/*
 * Stand-in for Unity's UnityPlayer (the Unity host is not rebuilt here): the host sets the
 * activity that it runs in.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
