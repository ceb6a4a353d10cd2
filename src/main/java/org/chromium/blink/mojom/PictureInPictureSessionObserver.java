package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;

/**
 * A PictureInPictureSessionObserver is notified about changes of a
 * Picture-in-Picture session.
 */
public interface PictureInPictureSessionObserver extends Interface {


    Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy> MANAGER = PictureInPictureSessionObserver_Internal.MANAGER;



    interface Proxy extends PictureInPictureSessionObserver, Interface.Proxy { }

    /**
     * Called when the session has stopped.
     */
    void onStopped();

    void onWindowSizeChanged(Size windowSize);

}
