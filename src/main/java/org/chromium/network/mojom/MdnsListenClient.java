/*
 * Declares the MdnsListenClient Mojo interface, with no methods, bound through
 * MdnsListenClient_Internal.MANAGER.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MdnsListenClient extends Interface {
    Interface.Manager<MdnsListenClient, MdnsListenClient.Proxy> MANAGER = MdnsListenClient_Internal.MANAGER;

    interface Proxy extends MdnsListenClient, Interface.Proxy {
    }
}
