/*
 * Declares a mojo interface with one one-way call, connectToChannel, which takes a channel name
 * plus client and channel endpoint parameters and returns no reply callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface BroadcastChannelProvider extends Interface {



    public static final Interface.Manager<BroadcastChannelProvider, BroadcastChannelProvider.Proxy> MANAGER = BroadcastChannelProvider_Internal.MANAGER;

    interface Proxy extends BroadcastChannelProvider, Interface.Proxy {}


    void connectToChannel(String name, AssociatedInterfaceNotSupported client, AssociatedInterfaceRequestNotSupported channel);


}
