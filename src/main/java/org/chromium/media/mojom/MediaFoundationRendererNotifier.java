/*
 * Declares an interface whose one method passes the receiving end of a
 * MediaFoundationRendererObserver pipe; MANAGER delegates proxy and stub creation to
 * MediaFoundationRendererNotifier_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface MediaFoundationRendererNotifier extends Interface {

    

    Manager<MediaFoundationRendererNotifier, MediaFoundationRendererNotifier.Proxy> MANAGER =
            MediaFoundationRendererNotifier_Internal.MANAGER;

    void mediaFoundationRendererCreated(
    InterfaceRequest<MediaFoundationRendererObserver> observer
    );

    interface Proxy extends MediaFoundationRendererNotifier, Interface.Proxy {}
}
