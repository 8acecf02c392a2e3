// Part of the small working replacement for com.ykbjson.lib.simplepermission (not served by any
// registry), which asks for the manifest's dangerous permissions.
package com.ykbjson.lib.simplepermission;

public interface PermissionsRequestCallback {
    void onGranted(int requestCode, String permission);

    void onDenied(int requestCode, String permission);

    void onDeniedForever(int requestCode, String permission);

    void onFailure(int requestCode, String[] deniedPermissions);

    void onSuccess(int requestCode);
}
