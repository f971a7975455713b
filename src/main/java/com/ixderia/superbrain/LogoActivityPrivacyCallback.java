/*
 * Passes the privacy dialog result to LogoActivity: acceptance runs initSDK, while rejection does
 * nothing and leaves the logo screen in place.
 */
package com.ixderia.superbrain;

import com.wonder.util.UnionSdkUtils;

class LogoActivityPrivacyCallback implements UnionSdkUtils.Callback {
  final LogoActivity logoActivity;

  LogoActivityPrivacyCallback(LogoActivity logoActivity) {
    this.logoActivity = logoActivity;
  }

  @Override
  public void onPrivacyAccept() {
    this.logoActivity.initSDK();
  }

  @Override
  public void onPrivacyReject() {
  }
}
