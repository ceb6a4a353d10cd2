/*
 * Declares an interface that reports a newly added media player by integer id; its two
 * associated-interface parameters are typed as AssociatedInterfaceNotSupported and
 * AssociatedInterfaceRequestNotSupported, and MANAGER comes from MediaPlayerHost_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface MediaPlayerHost extends Interface {

    

    Manager<MediaPlayerHost, MediaPlayerHost.Proxy> MANAGER =
            MediaPlayerHost_Internal.MANAGER;

    void onMediaPlayerAdded(
    AssociatedInterfaceNotSupported media_player,
    AssociatedInterfaceRequestNotSupported request,
    int player_id
    );

    interface Proxy extends MediaPlayerHost, Interface.Proxy {}
}
