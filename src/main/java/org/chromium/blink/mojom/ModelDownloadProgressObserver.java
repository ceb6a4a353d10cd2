/*
 * Declares a one-way notification carrying the bytes downloaded so far and the total byte count;
 * it has no callback, so senders get no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ModelDownloadProgressObserver extends Interface {
    public static final Manager<ModelDownloadProgressObserver, Proxy> MANAGER = ModelDownloadProgressObserver_Internal.MANAGER;

    public interface Proxy extends ModelDownloadProgressObserver, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onDownloadProgressUpdate(long downloadedBytes, long totalBytes);
}
