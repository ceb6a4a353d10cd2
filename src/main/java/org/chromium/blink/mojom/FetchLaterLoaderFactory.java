/*
 * Declares a Mojo interface whose two calls have no reply callback and each take an associated
 * loader endpoint, typed in this Java binding as AssociatedInterfaceRequestNotSupported.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.MutableNetworkTrafficAnnotationTag;
import org.chromium.network.mojom.UrlRequest;

public interface FetchLaterLoaderFactory extends Interface {

    public interface Proxy extends FetchLaterLoaderFactory, Interface.Proxy {}

    Manager<FetchLaterLoaderFactory, FetchLaterLoaderFactory.Proxy> MANAGER = FetchLaterLoaderFactory_Internal.MANAGER;


    void clone(
            AssociatedInterfaceRequestNotSupported loader);


    /**
     * Alongside the loader endpoint it passes an int request id, an int options value, the network
     * UrlRequest and its traffic annotation tag.
     */
    void createLoader(
            AssociatedInterfaceRequestNotSupported loader, int requestId,
            int options, org.chromium.network.mojom.UrlRequest request,
            MutableNetworkTrafficAnnotationTag trafficAnnotation);

}
