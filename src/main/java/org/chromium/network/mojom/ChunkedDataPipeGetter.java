/*
 * Declares a mojo interface: getSize answers through a callback with an int status and a long
 * size, and startReading hands over a data pipe's producer end.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface ChunkedDataPipeGetter extends Interface {


    Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy> MANAGER = ChunkedDataPipeGetter_Internal.MANAGER;

    interface GetSize_Response {

        void call(int status, long size);
    }

    void getSize(GetSize_Response callback);

    void startReading(DataPipe.ProducerHandle pipe);


    interface Proxy extends ChunkedDataPipeGetter, Interface.Proxy {
    }
}
