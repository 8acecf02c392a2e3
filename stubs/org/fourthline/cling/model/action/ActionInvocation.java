// Stand-in for the Cling UPnP type that the app names (org.fourthline.cling, not served here): one
// action sent to a service, such as Play.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation<S extends Service> {
    private final S service;
    private final String actionName;

    public ActionInvocation(S service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }
}
