/*
 * Declares the mojo interface that controls one running Picture-in-Picture session. update resends
 * player, surface and size data with a play/pause button setting, stop replies through a callback,
 * and updateMediaPosition passes a media position.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.media_session.mojom.MediaPosition;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.SurfaceId;

/**
 * A PictureInPictureSession is used to control a Picture-in-Picture session.
 */
public interface PictureInPictureSession extends Interface {


    Manager<PictureInPictureSession, PictureInPictureSession.Proxy> MANAGER = PictureInPictureSession_Internal.MANAGER;



    interface Proxy extends PictureInPictureSession, Interface.Proxy { }

    void update(int playerId, AssociatedInterfaceNotSupported player, SurfaceId originalId, Size sourceSize, boolean showPlayPauseButton);

    /**
     * Stops this session.
     */
    void stop(Stop_Response callback);


    /**
     * Stop's reply carries no values; its call only signals that the request was answered.
     */
    interface Stop_Response {
        void call();
    }
    
    void updateMediaPosition(MediaPosition position);

}
