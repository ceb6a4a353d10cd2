/*
 * Declares a token interface that can be duplicated and queried. clone takes an interface request
 * for a further token and gets no reply. getInternalId replies with an UnguessableToken.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface FileSystemAccessTransferToken
        extends
                Interface {


    interface GetInternalId_Response {

        void call(
                UnguessableToken internalId);

    }


    interface Proxy extends FileSystemAccessTransferToken, Interface.Proxy {}


    Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy> MANAGER = FileSystemAccessTransferToken_Internal.MANAGER;



    void clone(
            InterfaceRequest<FileSystemAccessTransferToken> clonedToken);


    void getInternalId(

            GetInternalId_Response callback);

}
