/*
 * Declares the mojo interface that starts a Picture-in-Picture session. startSession sends the
 * player id, surface, source size, bounds and an observer, and its callback receives the session
 * handle and a natural size.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.SurfaceId;

/**
 * A PictureInPictureService starts Picture-in-Picture sessions.
 */
public interface PictureInPictureService extends Interface {


    Manager<PictureInPictureService, PictureInPictureService.Proxy> MANAGER = PictureInPictureService_Internal.MANAGER;



    interface Proxy extends PictureInPictureService, Interface.Proxy { }

    /**
     * Requests a Picture-in-Picture session to be started.
     */
     void startSession(int playerId, AssociatedInterfaceNotSupported player, SurfaceId originalId, Size sourceSize, boolean mediaOfferCreated, PictureInPictureSessionObserver client, Rect sourceBounds, StartSession_Response callback);


    /**
     * Callback that receives startSession's result: the session to control and a Size.
     */
    interface StartSession_Response {
        void call(PictureInPictureSession session, Size naturalSize);
    }
    
}
