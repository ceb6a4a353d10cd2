package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Clients are notified of asynchronous read and write errors via callbacks on
 * this interface.
 */
public interface SerialPortClient extends Interface {

    Manager<SerialPortClient, SerialPortClient.Proxy> MANAGER = SerialPortClient_Internal.MANAGER;

    interface Proxy extends SerialPortClient, Interface.Proxy {}

    void onReadError(int error);

    void onSendError(int error);

}
