/*
 * Declares a Mojo interface with no methods of its own, whose MANAGER comes from
 * HttpCacheBackendFileOperations_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HttpCacheBackendFileOperations extends Interface {
    Interface.Manager<HttpCacheBackendFileOperations, HttpCacheBackendFileOperations.Proxy> MANAGER = HttpCacheBackendFileOperations_Internal.MANAGER;

    interface Proxy extends HttpCacheBackendFileOperations, Interface.Proxy {
    }
}
