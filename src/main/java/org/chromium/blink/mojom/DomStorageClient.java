/*
 * Declares a Mojo interface with a single call, with no arguments and no reply, asking the
 * receiver to reset its storage area and namespace connections.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DomStorageClient extends Interface {
    public static final Manager<DomStorageClient, DomStorageClient.Proxy> MANAGER = DomStorageClient_Internal.MANAGER;

    void resetStorageAreaAndNamespaceConnections();


    public interface Proxy extends DomStorageClient, Interface.Proxy {
    }
}
