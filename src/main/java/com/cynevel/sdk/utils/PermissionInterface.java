/*
 * Supplies the permissions and request code, and receives the grant outcome.
 */
package com.cynevel.sdk.utils;

public interface PermissionInterface {

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();

    int getPermissionsRequestCode();
}
