/*
 * Method-less Mojo interface; MANAGER delegates to DedicatedWorkerHostFactoryClient_Internal, and
 * Proxy is its remote-call form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DedicatedWorkerHostFactoryClient extends Interface {
    Interface.Manager<DedicatedWorkerHostFactoryClient, DedicatedWorkerHostFactoryClient.Proxy> MANAGER = DedicatedWorkerHostFactoryClient_Internal.MANAGER;

    interface Proxy extends DedicatedWorkerHostFactoryClient, Interface.Proxy {
    }
}
