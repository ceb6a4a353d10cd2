/*
 * Declares the ContextClient interface with no methods and exposes the MANAGER for its proxies and
 * stubs.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ContextClient extends Interface {
    Interface.Manager<ContextClient, ContextClient.Proxy> MANAGER = ContextClient_Internal.MANAGER;

    interface Proxy extends ContextClient, Interface.Proxy {
    }
}
