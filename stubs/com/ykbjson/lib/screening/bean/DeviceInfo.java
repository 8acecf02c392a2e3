// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.bean;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** A renderer: its name, its description and its AVTransport service (null when it has none). */
public class DeviceInfo {
    private final Device device;
    private final String name;
    private final Service<Device, ?> avTransport;

    public DeviceInfo(Device device, String name, Service<Device, ?> avTransport) {
        this.device = device;
        this.name = name;
        this.avTransport = avTransport;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public Service<Device, ?> getAvTransport() {
        return avTransport;
    }
}
