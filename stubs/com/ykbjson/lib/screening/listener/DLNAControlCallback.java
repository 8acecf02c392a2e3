// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.listener;

import org.fourthline.cling.model.action.ActionInvocation;

/** The outcome of a control action, on the main thread. */
public interface DLNAControlCallback {
    void onSuccess(ActionInvocation invocation);

    void onReceived(ActionInvocation invocation, Object... extra);

    void onFailure(ActionInvocation invocation, int errorCode, String errorMsg);
}
