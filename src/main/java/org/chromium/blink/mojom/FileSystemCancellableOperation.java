/*
 * Declares a single cancel call whose reply is a bare int result; MANAGER supplies the proxies and
 * stubs for it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FileSystemCancellableOperation
        extends
                Interface {


    interface Cancel_Response {

        void call(
                int result);

    }


    interface Proxy extends FileSystemCancellableOperation, Interface.Proxy {}


    Manager<FileSystemCancellableOperation, FileSystemCancellableOperation.Proxy> MANAGER = FileSystemCancellableOperation_Internal.MANAGER;



    void cancel(

            Cancel_Response callback);

}
