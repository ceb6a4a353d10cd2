/*
 * Declares the single event the serial service sends to its client: a port's connected state
 * changed, carrying that port's info.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Events from the Serial Service.
 */
public interface SerialServiceClient extends Interface {

    Manager<SerialServiceClient, SerialServiceClient.Proxy> MANAGER =
            SerialServiceClient_Internal.MANAGER;


    void onPortConnectedStateChanged(SerialPortInfo info);


    interface Proxy extends SerialServiceClient, Interface.Proxy {
    }
}
