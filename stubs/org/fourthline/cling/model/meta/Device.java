// Stand-in for the Cling UPnP type that the app names (org.fourthline.cling, not served here): a
// device found on the network, with the address of its description.
package org.fourthline.cling.model.meta;

public class Device {
    private final String friendlyName;
    private final String location;

    public Device(String friendlyName, String location) {
        this.friendlyName = friendlyName;
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public String getDisplayString() {
        return friendlyName + " (" + location + ")";
    }
}
