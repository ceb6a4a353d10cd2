/*
 * Declares a method-less mojo interface whose proxies and stubs come from the manager in its
 * internal class.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TcpConnectedSocket extends Interface {
    Interface.Manager<TcpConnectedSocket, TcpConnectedSocket.Proxy> MANAGER = TcpConnectedSocket_Internal.MANAGER;

    interface Proxy extends TcpConnectedSocket, Interface.Proxy {
    }
}
