/*
 * Receives the Umeng push registration result for LogoActivity and only logs it, with the device
 * token on success and both failure strings otherwise. The stored activity is not used.
 */
package com.ixderia.superbrain;

import com.cynevel.sdk.utils.SGDebug;
import com.umeng.message.IUmengRegisterCallback;

class LogoActivityPushCallback implements IUmengRegisterCallback {
  final LogoActivity logoActivity;

  LogoActivityPushCallback(LogoActivity logoActivity) {
    this.logoActivity = logoActivity;
  }

  @Override
  public void onSuccess(String deviceToken) {
    SGDebug.print_v("deviceToken=" + deviceToken);
  }

  @Override
  public void onFailure(String s, String s1) {
    SGDebug.print_w("mPushAgent.register onFailure:s = " + s + ", s1 = " + s1);
  }
}
