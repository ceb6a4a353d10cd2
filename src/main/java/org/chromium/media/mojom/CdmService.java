package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Service that creates CdmFactory instances.
 */
public interface CdmService extends Interface {

    /**
     * Creates a CdmFactory bound to |factoryReceiver|, using |frameReceiver|
     * for per-frame interfaces.
     */
    void createCdmFactory(InterfaceRequest<CdmFactory> factoryReceiver, FrameInterfaceFactory frameReceiver);

    public interface Proxy extends CdmService, Interface.Proxy {
    }

    Manager<CdmService, CdmService.Proxy> MANAGER = CdmService_Internal.MANAGER;
}
