package com.cynevel.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the listener's permissions and tells it whether all of them were granted.
 */
public class PermissionHelper {

    private static PermissionHelper mPermissionHelper = new PermissionHelper();

    private PermissionInterface mPermissionInterface;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return mPermissionHelper;
    }

    public void setPermissionListener(PermissionInterface permissionInterface) {
        mPermissionInterface = permissionInterface;
    }

    /**
     * Requests the permissions not granted yet; when none is missing, success is reported at once.
     */
    public void requestPermissions(Activity activity) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : mPermissionInterface.getPermissions()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            mPermissionInterface.requestPermissionsSuccess();
            return;
        }
        activity.requestPermissions(deniedPermissions.toArray(new String[0]),
                mPermissionInterface.getPermissionsRequestCode());
    }

    /**
     * An empty result is an interrupted request, so it counts as refused.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
    }
}
