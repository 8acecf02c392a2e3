/*
 * Process-wide static holders for the current casting state: the cling control point and service,
 * the chosen device's id, name and info, and a shared DLNAPlayer.
 */
package com.mellavel.screencast.util;

import com.ykbjson.lib.screening.DLNAPlayer;
import com.ykbjson.lib.screening.bean.DeviceInfo;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;

public class DeviceTools {
    public static Boolean flag = false;
    public static ControlPoint mControlPoint;
    public static Service mCurrentService;
    public static String mCurrentDevice;
    public static String mCurrentDevice_name;
    public static DeviceInfo device;
    public static DLNAPlayer play = null;

}
