/*
 * Public face of the URL-loader factory interface; MANAGER comes from UrlLoaderFactory_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface UrlLoaderFactory extends Interface {
    Interface.Manager<UrlLoaderFactory, UrlLoaderFactory.Proxy> MANAGER = UrlLoaderFactory_Internal.MANAGER;

    interface Proxy extends UrlLoaderFactory, Interface.Proxy {
    }
}
