package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Notifies the client of events associated with the list of available serial
 * ports including when a serial port is added, removed, or its connection state
 * has changed.
 */
public interface SerialPortManagerClient extends Interface {





    Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy> MANAGER = SerialPortManagerClient_Internal.MANAGER;






    void onPortAdded(SerialPortInfo _in_port);




    /**
     * Sent when an existing port's connection state changes, separately from its addition or
     * removal.
     */
    void onPortConnectedStateChanged(SerialPortInfo _in_port);




    void onPortRemoved(SerialPortInfo _in_port);




    interface Proxy extends SerialPortManagerClient, Interface.Proxy {}
}
