/*
 * Declares a mojo interface whose one one-way call, onMessage, delivers a CloneableMessage to the
 * client with no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BroadcastChannelClient extends Interface {



    public static final Interface.Manager<BroadcastChannelClient, BroadcastChannelClient.Proxy> MANAGER = BroadcastChannelClient_Internal.MANAGER;

    interface Proxy extends BroadcastChannelClient, Interface.Proxy {}


    void onMessage(CloneableMessage message);


}
