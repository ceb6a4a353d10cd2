/*
 * Declares a mojo interface whose onAcceptChFrameReceived reports an origin with a list of ints
 * and answers through a callback taking an int status; clone takes a request for another endpoint.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.url.internal.mojom.Origin;

public interface AcceptChFrameObserver extends Interface {


    Manager<AcceptChFrameObserver, AcceptChFrameObserver.Proxy> MANAGER = AcceptChFrameObserver_Internal.MANAGER;

    interface OnAcceptChFrameReceived_Response {

        void call(int status);
    }

    void onAcceptChFrameReceived(Origin origin, int[] accept_ch, OnAcceptChFrameReceived_Response callback);

    void clone(InterfaceRequest<AcceptChFrameObserver> observer);


    interface Proxy extends AcceptChFrameObserver, Interface.Proxy {
    }
}
