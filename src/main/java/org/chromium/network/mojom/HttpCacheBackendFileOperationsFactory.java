/*
 * Declares a factory whose only method, create, takes an InterfaceRequest for
 * HttpCacheBackendFileOperations and returns no reply.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface HttpCacheBackendFileOperationsFactory extends Interface {


    public static final Interface.Manager<HttpCacheBackendFileOperationsFactory, HttpCacheBackendFileOperationsFactory.Proxy> MANAGER = HttpCacheBackendFileOperationsFactory_Internal.MANAGER;


    void create(InterfaceRequest<HttpCacheBackendFileOperations> params);

    interface Proxy extends HttpCacheBackendFileOperationsFactory, Interface.Proxy {

    }
}
