/*
 * Declares a mojo interface whose read takes a data pipe producer handle and replies with an int
 * and a long, and whose clone takes an InterfaceRequest for another DataPipeGetter.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface DataPipeGetter extends Interface {


    interface Read_Response {

        void call(int arg0, long arg1);

    }


    Manager<DataPipeGetter, DataPipeGetter.Proxy> MANAGER = DataPipeGetter_Internal.MANAGER;


    void read(DataPipe.ProducerHandle arg0, Read_Response callback);

    void clone(InterfaceRequest<DataPipeGetter> arg0);

    interface Proxy extends DataPipeGetter, Interface.Proxy {}
}
