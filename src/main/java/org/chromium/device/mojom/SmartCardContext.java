/*
 * Declares the smart card context operations, each replying through its own callback. listReaders
 * lists readers. connect takes a reader name, a share mode, preferred protocols and a connection
 * watcher, and replies with a SmartCardConnectResult. getStatusChange waits up to a timeout for
 * the given reader states. cancel replies with a success-or-error SmartCardResult.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * A smart card context. This interface is used for listing readers,
 * connecting to readers, waiting for reader status changes and cancelling
 * requests.
 */
public interface SmartCardContext extends Interface {





    /**
     * MANAGER comes from SmartCardContext_Internal, which builds the proxy and stub for these
     * calls.
     */
    Manager<SmartCardContext, SmartCardContext.Proxy> MANAGER = SmartCardContext_Internal.MANAGER;






    interface ListReaders_Response {

        void call(SmartCardListReadersResult result);



    }


    void listReaders(ListReaders_Response callback);






    interface Connect_Response {

        void call(SmartCardConnectResult result);



    }


    void connect(
            String _in_readerName,
            int _in_shareMode,
            SmartCardProtocols _in_preferredProtocols,
            SmartCardConnectionWatcher _in_watcher,
            Connect_Response callback);






    interface GetStatusChange_Response {

        void call(SmartCardStatusChangeResult result);



    }


    void getStatusChange(
            TimeDelta _in_timeout,
            SmartCardReaderStateIn[] _in_readerStates,
            GetStatusChange_Response callback);






    interface Cancel_Response {

        void call(SmartCardResult result);



    }


    void cancel(Cancel_Response callback);




    interface Proxy extends SmartCardContext, Interface.Proxy {}
}
