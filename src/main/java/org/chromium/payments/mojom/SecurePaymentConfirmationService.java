/*
 * Declares a Mojo interface with three asynchronous requests, each answering through its own
 * single-method callback rather than a return value.
 */
package org.chromium.payments.mojom;

import org.chromium.blink.mojom.MakeCredentialAuthenticatorResponse;
import org.chromium.blink.mojom.PublicKeyCredentialCreationOptions;
import org.chromium.blink.mojom.WebAuthnDomExceptionDetails;
import org.chromium.mojo.bindings.Interface;

public interface SecurePaymentConfirmationService extends Interface {

    /**
     * Manager from the internal class, used by Mojo to bind proxies and stubs for this interface.
     */
    Interface.Manager<SecurePaymentConfirmationService, Proxy> MANAGER =
            SecurePaymentConfirmationService_Internal.MANAGER;

    interface SecurePaymentConfirmationAvailability_Response {
        void call(int result);
    }

    void securePaymentConfirmationAvailability(SecurePaymentConfirmationAvailability_Response callback);


    interface MakePaymentCredential_Response {
        void call(int error, MakeCredentialAuthenticatorResponse response, WebAuthnDomExceptionDetails details);
    }

    /**
     * The callback receives an error code, the authenticator response and exception details.
     */
    void makePaymentCredential(PublicKeyCredentialCreationOptions options, MakePaymentCredential_Response callback);


    interface StorePaymentCredential_Response {
        void call(int error);
    }

    void storePaymentCredential(byte[] completionCredentialId, String rpId, byte[] credentialId, StorePaymentCredential_Response callback);

    /**
     * Lets one client handle call the service methods and also act as an Interface.Proxy.
     */
    interface Proxy extends SecurePaymentConfirmationService, Interface.Proxy {
    }
}
