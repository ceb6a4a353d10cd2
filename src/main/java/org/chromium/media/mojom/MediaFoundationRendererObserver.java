/*
 * Declares an interface with no methods, exposing only MANAGER and the Proxy type, so its pipes
 * carry control messages alone.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MediaFoundationRendererObserver extends Interface {

    

    Manager<MediaFoundationRendererObserver, MediaFoundationRendererObserver.Proxy> MANAGER =
            MediaFoundationRendererObserver_Internal.MANAGER;

    interface Proxy extends MediaFoundationRendererObserver, Interface.Proxy {}
}
