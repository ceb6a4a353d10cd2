/*
 * One-way listener interface with a single signal call; MANAGER builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CloseListener extends Interface {
    Interface.Manager<CloseListener, CloseListener.Proxy> MANAGER = CloseListener_Internal.MANAGER;

    interface Proxy extends CloseListener, Interface.Proxy {
    }

    void signal();
}
