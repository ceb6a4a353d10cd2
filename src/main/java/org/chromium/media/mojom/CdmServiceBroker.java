package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.FilePath;

/**
 * Broker that hands out CdmService instances.
 */
public interface CdmServiceBroker extends Interface {

    /**
     * Binds |cdmServiceReceiver| to the CdmService for the CDM library at
     * |libraryPath|.
     */
    void getService(FilePath libraryPath, InterfaceRequest<CdmService> cdmServiceReceiver);

    public interface Proxy extends CdmServiceBroker, Interface.Proxy {
    }

    Manager<CdmServiceBroker, CdmServiceBroker.Proxy> MANAGER = CdmServiceBroker_Internal.MANAGER;
}
