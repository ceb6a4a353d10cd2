/*
 * Declares a Mojo interface with one message that hands over a new UrlLoaderFactoryBundle, with
 * MANAGER supplying proxy and binding support.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SubresourceLoaderUpdater extends Interface {


    public interface Proxy extends SubresourceLoaderUpdater, Interface.Proxy { }

    Manager<SubresourceLoaderUpdater, SubresourceLoaderUpdater.Proxy> MANAGER =
            SubresourceLoaderUpdater_Internal.MANAGER;

    void updateSubresourceLoaderFactories(UrlLoaderFactoryBundle factoryBundle);
}
