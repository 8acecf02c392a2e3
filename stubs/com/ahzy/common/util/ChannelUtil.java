// Part of the replacement for com.ahzy.common: the app's channel (manifest meta-data CHANNEL) and
// the user agreement and privacy policy pages for it on the app server.
package com.ahzy.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ahzy.common.net.Url;

public class ChannelUtil {

    public static String getApplicationPlaceholders(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getUserUrl(Context context) {
        return Url.server + "/agreement/user?channel=" + getApplicationPlaceholders(context);
    }

    public static String getPrivacyUrl(Context context) {
        return Url.server + "/agreement/privacy?channel=" + getApplicationPlaceholders(context);
    }
}
