/*
 * Declares a mojo interface for registering blobs, where each call replies through its own
 * callback type: register replies with no data and registerFromStream replies with a
 * SerializedBlob.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface BlobRegistry extends Interface {



    public static final Interface.Manager<BlobRegistry, BlobRegistry.Proxy> MANAGER = BlobRegistry_Internal.MANAGER;

    /**
     * call takes no arguments, so it only signals that register has finished.
     */
    interface Register_Response {

        void call();

    }


    interface RegisterFromStream_Response {

        void call(SerializedBlob blob);

    }


    interface Proxy extends BlobRegistry, Interface.Proxy {}


    void register(InterfaceRequest<Blob> blob, String uuid, String contentType, String contentDisposition, DataElement[] elements, Register_Response callback);






    void registerFromStream(String content_type, String content_disposition, long expectedLength, DataPipe.ConsumerHandle data, AssociatedInterfaceNotSupported progress, RegisterFromStream_Response callback);


}
