/*
 * Declares a Mojo interface whose one call passes an InterfaceRequest for DomStorage together with
 * a DomStorageClient, so the receiver can bind the request and call the client back.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface DomStorageProvider extends Interface {
    public static final Manager<DomStorageProvider, DomStorageProvider.Proxy> MANAGER = DomStorageProvider_Internal.MANAGER;

    void bindDomStorage(InterfaceRequest<DomStorage> interfaceRequest, DomStorageClient domStorageClient);


    public interface Proxy extends DomStorageProvider, Interface.Proxy {
    }
}
