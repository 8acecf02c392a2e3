// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.listener;

import com.ykbjson.lib.screening.bean.DeviceInfo;

public interface DLNADeviceConnectListener {
    /** errorCode is DLNAPlayer.CONNECT_SUCCESS when the device can be cast to. */
    void onConnect(DeviceInfo deviceInfo, int errorCode);

    void onDisconnect(DeviceInfo deviceInfo, int type, int errorCode);
}
