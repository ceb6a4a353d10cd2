/*
 * Declares an interface with one method that takes a pending request for a URL loader factory,
 * plus a Proxy type and a MANAGER taken from the internal bindings.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.UrlLoaderFactory;

public interface UrlLoaderFactoryConnector extends Interface {

    public interface Proxy extends UrlLoaderFactoryConnector, Interface.Proxy {
    }

    Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy> MANAGER = UrlLoaderFactoryConnector_Internal.MANAGER;



    void createUrlLoaderFactory(InterfaceRequest<UrlLoaderFactory> request) ;

}
