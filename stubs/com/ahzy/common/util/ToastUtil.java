// Part of the replacement for com.ahzy.common: long and short toasts.
package com.ahzy.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
