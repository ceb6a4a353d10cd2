package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/** Represents a transaction of interacting with a SmartCard. */
public interface SmartCardTransaction extends Interface {

    interface EndTransaction_Response {
        void call(SmartCardResult outError);
    }
    interface Proxy extends SmartCardTransaction, Interface.Proxy {}
    Manager<SmartCardTransaction, SmartCardTransaction.Proxy> MANAGER = SmartCardTransaction_Internal.MANAGER;

    /** Ends the transaction with the given disposition. */
    void endTransaction(int inDisposition, EndTransaction_Response callback);

}
