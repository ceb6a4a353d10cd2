/*
 * Declares an observer interface with no methods of its own; its MANAGER comes from
 * SocketObserver_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SocketObserver extends Interface {
    Interface.Manager<SocketObserver, SocketObserver.Proxy> MANAGER = SocketObserver_Internal.MANAGER;

    interface Proxy extends SocketObserver, Interface.Proxy {
    }
}
