/*
 * Declares the serial port service calls, with one callback type per reply. requestPort, getPorts,
 * openPort and forgetPort hand their result to the callback passed in instead of returning it, and
 * setClient registers a SerialServiceClient to receive events.
 */
package org.chromium.blink.mojom;

import org.chromium.bluetooth.mojom.Uuid;
import org.chromium.device.mojom.SerialConnectionOptions;
import org.chromium.device.mojom.SerialPort;
import org.chromium.device.mojom.SerialPortClient;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Interface for communicating with serial ports.
 */
public interface SerialService extends Interface {

    Manager<SerialService, SerialService.Proxy> MANAGER = SerialService_Internal.MANAGER;

    interface RequestPort_Response {

        void call(SerialPortInfo port);
    }


    interface GetPorts_Response {

        void call(SerialPortInfo[] ports);
    }


    /**
     * Receives the SerialPort connection for the port named by the token given to openPort.
     */
    interface OpenPort_Response {

        void call(SerialPort port);
    }


    /**
     * Takes no arguments; it only signals that forgetPort finished.
     */
    interface ForgetPort_Response {

        void call();
    }


    void setClient(SerialServiceClient client);

    /**
     * Requests that the user select a port, given a list of filters.
     */
    void requestPort(SerialPortFilter[] filters, Uuid[] allowedBluetoothServiceClassDatas,
            RequestPort_Response callback);

    void getPorts(GetPorts_Response callback);

    /**
     * Connects to a port.
     */
    void openPort(UnguessableToken token, SerialConnectionOptions options,
            SerialPortClient pipe, OpenPort_Response callback);

    void forgetPort(UnguessableToken token, ForgetPort_Response callback);


    interface Proxy extends SerialService, Interface.Proxy {
    }
}
