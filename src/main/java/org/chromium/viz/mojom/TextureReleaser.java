/*
 * Mojo interface with one message, release, which carries a SyncToken and a flag telling whether
 * the resource was lost; Proxy and MANAGER come from TextureReleaser_Internal.
 */
package org.chromium.viz.mojom;

import org.chromium.gpu.mojom.SyncToken;
import org.chromium.mojo.bindings.Interface;

public interface TextureReleaser
        extends Interface {



    public interface Proxy
            extends TextureReleaser, Interface.Proxy {
    }

    Manager<TextureReleaser, TextureReleaser.Proxy> MANAGER =
            TextureReleaser_Internal.MANAGER;



    void release(
SyncToken token, boolean lostResource
    );

}
