package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * An interface that calls back to the code in the browser that can
 * see SSL private keys.
 */
public interface SslPrivateKey extends Interface {



    public static final Interface.Manager<SslPrivateKey, SslPrivateKey.Proxy> MANAGER = SslPrivateKey_Internal.MANAGER;



    interface Sign_Response {

        void call(int netError, byte[] signature);

    }

    void sign(short algorithm, byte[] inData, Sign_Response callback);


    interface Proxy extends SslPrivateKey, Interface.Proxy {
    }

}
