/*
 * Declares the serial port manager interface. getDevices replies with an array of SerialPortInfo.
 * openPort takes a token, an alternate-path flag, connection options, a client and a connection
 * watcher, and replies with a SerialPort. setClient hands over a SerialPortManagerClient.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Provides access to serial-port-like devices attached to the system.
 */
public interface SerialPortManager extends Interface {





    /**
     * MANAGER is taken from SerialPortManager_Internal, which builds the proxies and stubs for
     * these calls.
     */
    Manager<SerialPortManager, SerialPortManager.Proxy> MANAGER = SerialPortManager_Internal.MANAGER;









    interface GetDevices_Response {

        void call(SerialPortInfo[] ports);



    }


    void getDevices(GetDevices_Response callback);






    interface OpenPort_Response {

        void call(SerialPort port);



    }


    void openPort(
            UnguessableToken _in_token,
            boolean _in_useAlternatePath,
            SerialConnectionOptions _in_options,
            SerialPortClient _in_client,
            SerialPortConnectionWatcher _in_connectionWatcher,
            OpenPort_Response callback);






    void setClient(SerialPortManagerClient _in_client);




    interface Proxy extends SerialPortManager, Interface.Proxy {}
}
