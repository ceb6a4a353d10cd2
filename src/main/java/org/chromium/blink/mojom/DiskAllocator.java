/*
 * Declares a Mojo interface with one call that hands a temporary File to the receiver and expects
 * no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.File;

public interface DiskAllocator extends Interface {
    public static final Manager<DiskAllocator, DiskAllocator.Proxy> MANAGER = DiskAllocator_Internal.MANAGER;

    void provideTemporaryFile(File file);


    public interface Proxy extends DiskAllocator, Interface.Proxy {
    }
}
