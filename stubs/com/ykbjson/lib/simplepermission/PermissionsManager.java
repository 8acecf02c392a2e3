// Part of the small working replacement for com.ykbjson.lib.simplepermission (not served by any
// registry), which asks for the manifest's dangerous permissions.
package com.ykbjson.lib.simplepermission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static PermissionsManager instance;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Asks for the manifest's dangerous permissions that are not granted yet. The answer comes back
     * to a fragment of this manager, so the activity need not forward it.
     */
    public void requestAllManifestPermissionsIfNecessary(int requestCode, Activity activity,
                                                         PermissionsRequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : dangerousPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(requestCode, activity, callback, granted.toArray(new String[0]), new int[granted.size()]);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "simplepermission").commitAllowingStateLoss();
    }

    private static List<String> dangerousPermissions(Activity activity) {
        List<String> dangerous = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    try {
                        PermissionInfo pi = pm.getPermissionInfo(permission, 0);
                        if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            dangerous.add(permission);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // not a platform permission
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package: nothing to ask for
        }
        return dangerous;
    }

    static void report(int requestCode, Activity activity, PermissionsRequestCallback callback,
                       String[] permissions, int[] results) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted(requestCode, permissions[i]);
            } else {
                denied.add(permissions[i]);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    callback.onDenied(requestCode, permissions[i]);
                } else {
                    callback.onDeniedForever(requestCode, permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onSuccess(requestCode);
        } else {
            callback.onFailure(requestCode, denied.toArray(new String[0]));
        }
    }

    /** Asks for the permissions and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {
        int requestCode;
        PermissionsRequestCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
            report(requestCode, requireActivity(), callback, asked, results);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
