// Stand-in for the Cling UPnP type that the app names (org.fourthline.cling, not served here):
// the control point. The DLNA replacement in com.ykbjson.lib.screening does the UPnP work itself.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
}
