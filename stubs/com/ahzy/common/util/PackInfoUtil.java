// Part of the replacement for com.ahzy.common: the app's version code.
package com.ahzy.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackInfoUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
