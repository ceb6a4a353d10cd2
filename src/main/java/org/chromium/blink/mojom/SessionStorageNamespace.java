/*
 * Declares a session storage namespace endpoint whose only message, clone, carries a destination
 * namespace id string and returns nothing. MANAGER comes from SessionStorageNamespace_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SessionStorageNamespace extends Interface {



    Manager<SessionStorageNamespace, SessionStorageNamespace.Proxy> MANAGER =
            SessionStorageNamespace_Internal.MANAGER;


    void clone(String destNamespaceId);



    interface Proxy extends SessionStorageNamespace, Interface.Proxy {
    }
}
