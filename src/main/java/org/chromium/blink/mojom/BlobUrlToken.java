package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface BlobUrlToken extends Interface {



    public static final Interface.Manager<BlobUrlToken, BlobUrlToken.Proxy> MANAGER = BlobUrlToken_Internal.MANAGER;

    interface GetToken_Response {

        void call(UnguessableToken token);

    }


    interface Proxy extends BlobUrlToken, Interface.Proxy {}


    /**
     * Clones the token interface into the given receiver.
     */
    void clone(InterfaceRequest<BlobUrlToken> receiver);


    /**
     * Gets the unguessable token used in this token.
     */
    void getToken(GetToken_Response callback);


}
