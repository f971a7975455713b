/*
 * Eagerly created single instance that takes new intents forwarded from SoulSdk and only logs them
 * under "SGProxy".
 */
package com.cynevel.sdk;

import android.content.Intent;

import com.cynevel.sdk.utils.SGDebug;

public class SGProxy {

    private static SGProxy mSGProxy = new SGProxy();

    private SGProxy() {
    }

    public static SGProxy getInstance() {
        return mSGProxy;
    }

    public void onNewIntent(Intent intent) {
        SGDebug.print_i(this, "onNewIntent: " + intent);
    }
}
