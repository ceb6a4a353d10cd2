/*
 * Declares a one-way Mojo interface whose single release call hands back a GPU SyncToken and
 * expects no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.gpu.mojom.SyncToken;
import org.chromium.mojo.bindings.Interface;

public interface ImageReleaseCallback extends Interface {

    Manager<ImageReleaseCallback, ImageReleaseCallback.Proxy> MANAGER = ImageReleaseCallback_Internal.MANAGER;

    void release(SyncToken syncToken);

    interface Proxy extends ImageReleaseCallback, Interface.Proxy {}
}
