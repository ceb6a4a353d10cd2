/*
 * Declares one notification, onClearPool, that has no arguments and no reply, and MANAGER supplies
 * the binding machinery for it.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedImagePoolClientInterface extends Interface {

    Interface.Manager<SharedImagePoolClientInterface, SharedImagePoolClientInterface.Proxy> MANAGER = SharedImagePoolClientInterface_Internal.MANAGER;


    interface Proxy extends SharedImagePoolClientInterface, Interface.Proxy {
    }

    void onClearPool();

}
