/*
 * Declares a method-less mojo interface whose proxy and stub come from its internal manager.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TlsClientSocket extends Interface {
    Interface.Manager<TlsClientSocket, TlsClientSocket.Proxy> MANAGER = TlsClientSocket_Internal.MANAGER;

    interface Proxy extends TlsClientSocket, Interface.Proxy {
    }
}
