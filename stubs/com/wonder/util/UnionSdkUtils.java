/*
 * Stand-in for the privacy-consent SDK's UnionSdkUtils (not served here): a dialog with the
 * privacy text and an accept and a reject button.
 */
package com.wonder.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class UnionSdkUtils {
    public interface Callback {
        void onPrivacyAccept();

        void onPrivacyReject();
    }

    public static void showPrivacy(Activity activity, final Callback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策。同意后游戏将申请设备信息、存储和位置权限，用于广告与统计服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPrivacyAccept();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPrivacyReject();
                    }
                })
                .show();
    }
}
