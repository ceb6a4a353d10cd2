/*
 * One-way mojo interface that receives progress as a double, with no reply callback.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PlatformModelProgressObserver extends Interface {

    public static final Interface.Manager<PlatformModelProgressObserver, PlatformModelProgressObserver.Proxy> MANAGER = PlatformModelProgressObserver_Internal.MANAGER;

    void progress(double progress);

    public interface Proxy extends PlatformModelProgressObserver, Interface.Proxy {
    }
}
