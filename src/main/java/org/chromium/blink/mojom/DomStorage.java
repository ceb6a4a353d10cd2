/*
 * Public handle for the DomStorage interface; its binding factory comes from
 * DomStorage_Internal.MANAGER.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DomStorage extends Interface {
    Interface.Manager<DomStorage, DomStorage.Proxy> MANAGER = DomStorage_Internal.MANAGER;

    interface Proxy extends DomStorage, Interface.Proxy {
    }
}
