/*
 * Declares a Mojo interface whose single method asks the remote side for an Encryptor and receives
 * it asynchronously through a response callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.os_crypt_async.mojom.Encryptor;

public interface CookieEncryptionProvider extends Interface {

    public static final Interface.Manager<CookieEncryptionProvider, CookieEncryptionProvider.Proxy> MANAGER =
            CookieEncryptionProvider_Internal.MANAGER;

    interface GetEncryptor_Response { void call(Encryptor encryptor); }

    void getEncryptor(GetEncryptor_Response callback);

    interface Proxy extends CookieEncryptionProvider, Interface.Proxy {}
}
