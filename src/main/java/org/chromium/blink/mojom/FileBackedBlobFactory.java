/*
 * Declares a Mojo interface that registers a file-backed blob under a uuid and content type and
 * binds the given Blob request. registerBlobSync takes the same arguments plus a callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface FileBackedBlobFactory extends Interface {

    public interface Proxy extends FileBackedBlobFactory, Interface.Proxy {}

    Manager<FileBackedBlobFactory, FileBackedBlobFactory.Proxy> MANAGER = FileBackedBlobFactory_Internal.MANAGER;


    void registerBlob(
            InterfaceRequest<Blob> blob, String uuid, String contentType, DataElementFile file);


    /**
     * The reply carries no values.
     */
    interface RegisterBlobSync_Response {
        void call();

    }


    void registerBlobSync(
            InterfaceRequest<Blob> blob, String uuid, String contentType, DataElementFile file,

            RegisterBlobSync_Response callback);

}
