/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge (the engine is not rebuilt here): logs
 * the script that the engine would evaluate.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
