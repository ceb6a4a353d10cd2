/*
 * Mojo interface whose single one-way message passes a RemoteObjectHost and an InterfaceRequest
 * for a RemoteObjectGateway, the request being the receiving end that the implementer binds.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface RemoteObjectGatewayFactory extends Interface {

    public static final Manager<RemoteObjectGatewayFactory, RemoteObjectGatewayFactory.Proxy> MANAGER = RemoteObjectGatewayFactory_Internal.MANAGER;


    void createRemoteObjectGateway(RemoteObjectHost host, InterfaceRequest<RemoteObjectGateway> gateway);


    interface Proxy extends RemoteObjectGatewayFactory, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
