package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Token used to construct file system handles from a data transfer.
 */
public interface FileSystemAccessDataTransferToken extends Interface {

    /**
     * Proxies and stubs for this interface are built through the internal manager.
     */
    Interface.Manager<FileSystemAccessDataTransferToken, FileSystemAccessDataTransferToken.Proxy>
            MANAGER = FileSystemAccessDataTransferToken_Internal.MANAGER;

    /**
     * Returns the internal id of this token.
     */
    void getInternalId(GetInternalId_Response callback);

    // Creates a clone of this token.
    void clone(InterfaceRequest<FileSystemAccessDataTransferToken> token);

    /**
     * The callback receives the token's id once the reply arrives.
     */
    interface GetInternalId_Response {

        void call(UnguessableToken internalId);
    }

    /**
     * A proxy exposes the same methods as the interface, so callers need not tell a remote token
     * from a local one.
     */
    interface Proxy
            extends FileSystemAccessDataTransferToken,
                    Interface.Proxy {}
}
