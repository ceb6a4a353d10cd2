/*
 * Declares the FrameInterfaceFactory mojo interface and points its MANAGER at
 * FrameInterfaceFactory_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FrameInterfaceFactory extends Interface {
    Interface.Manager<FrameInterfaceFactory, FrameInterfaceFactory.Proxy> MANAGER = FrameInterfaceFactory_Internal.MANAGER;

    interface Proxy extends FrameInterfaceFactory, Interface.Proxy {
    }
}
