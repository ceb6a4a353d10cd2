package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Interface that an observer can implement to get the network event
 * notifications of interest and the closing of the connection.
 */
public interface ConnectionChangeObserverClient extends Interface {


    Manager<ConnectionChangeObserverClient, ConnectionChangeObserverClient.Proxy> MANAGER = ConnectionChangeObserverClient_Internal.MANAGER;

    /**
     * None of these notifications expect a reply.
     */
    void onConnectionFailed();

    /**
     * The event type is passed as a plain int.
     */
    void onNetworkEvent(int eventType);

    void onSessionClosed();


    interface Proxy extends ConnectionChangeObserverClient, Interface.Proxy {
    }
}
