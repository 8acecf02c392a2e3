// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.listener;

public interface DLNAStateCallback {
    void onConnected();

    void onDisconnected();
}
