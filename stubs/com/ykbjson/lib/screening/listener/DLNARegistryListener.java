// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.listener;

import com.ykbjson.lib.screening.bean.DeviceInfo;

import java.util.List;

public interface DLNARegistryListener {
    /** The full current list of renderers, on the main thread. */
    void onDeviceChanged(List<DeviceInfo> deviceInfoList);
}
