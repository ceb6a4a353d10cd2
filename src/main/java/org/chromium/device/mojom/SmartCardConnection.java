/*
 * Declares the operations on one smart card connection, each answered through its own
 * single-method callback. transmit, control and getAttrib reply with a SmartCardDataResult union
 * of bytes or an error code. setAttrib and disconnect reply with a SmartCardResult union of a
 * success or an error code. beginTransaction and status each have a dedicated result type.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * A connection to a smart card.
 */
public interface SmartCardConnection extends Interface {





    /**
     * MANAGER comes from SmartCardConnection_Internal, which builds the proxy and stub for these
     * calls.
     */
    Manager<SmartCardConnection, SmartCardConnection.Proxy> MANAGER = SmartCardConnection_Internal.MANAGER;






    interface BeginTransaction_Response {

        void call(SmartCardTransactionResult result);



    }


    void beginTransaction(BeginTransaction_Response callback);






    interface Status_Response {

        void call(SmartCardStatusResult result);



    }


    void status(Status_Response callback);






    interface Transmit_Response {

        void call(SmartCardDataResult result);



    }


    /**
     * The protocol is an int code sent alongside the bytes, and the reply carries either the
     * response bytes or an error.
     */
    void transmit(
            int _in_protocol,
            byte[] _in_sendData,
            Transmit_Response callback);






    interface Control_Response {

        void call(SmartCardDataResult result);



    }


    void control(
            int _in_controlCode,
            byte[] _in_data,
            Control_Response callback);






    interface GetAttrib_Response {

        void call(SmartCardDataResult result);



    }


    void getAttrib(
            int _in_attribId,
            GetAttrib_Response callback);






    interface SetAttrib_Response {

        void call(SmartCardResult result);



    }


    void setAttrib(
            int _in_attribId,
            byte[] _in_attrib,
            SetAttrib_Response callback);






    interface Disconnect_Response {

        void call(SmartCardResult result);



    }


    void disconnect(
            int _in_disposition,
            Disconnect_Response callback);




    interface Proxy extends SmartCardConnection, Interface.Proxy {}
}
