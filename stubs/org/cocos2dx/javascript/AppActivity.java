/*
 * Stand-in for the Cocos2d-x game template's AppActivity (the engine is not rebuilt here).
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
}
