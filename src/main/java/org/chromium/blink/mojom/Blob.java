/*
 * Declares the method-less Blob interface with its shared manager and proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface Blob extends Interface {
    Interface.Manager<Blob, Blob.Proxy> MANAGER = Blob_Internal.MANAGER;

    interface Proxy extends Blob, Interface.Proxy {
    }
}
