// Stand-in for the Cling UPnP type that the app names (org.fourthline.cling, not served here): a
// service of a device, with its type and control address.
package org.fourthline.cling.model.meta;

public class Service<D extends Device, S extends Service> {
    private final String serviceType;
    private final String controlUrl;

    public Service(String serviceType, String controlUrl) {
        this.serviceType = serviceType;
        this.controlUrl = controlUrl;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getControlUrl() {
        return controlUrl;
    }
}
