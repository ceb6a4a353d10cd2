package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Used to tell the network service which certificate to use to respond to a
 * client certificate request.
 */
public interface ClientCertificateResponder extends Interface {


    Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy> MANAGER = ClientCertificateResponder_Internal.MANAGER;

    /**
     * This method, continueWithoutCertificate and continueWithCertificate are the three ways to
     * answer one certificate request.
     */
    void cancelRequest();

    void continueWithoutCertificate();

    /**
     * |key| is a reference to the private key of the certificate and
     * |provider_name| is the name of the module that provides that key.
     */
    void continueWithCertificate(X509Certificate certificate, String providerName, short[] algorithmPreferences, SslPrivateKey key);


    /**
     * The proxy side implements these same methods, so callers send the answer through it.
     */
    interface Proxy extends ClientCertificateResponder, Interface.Proxy {
    }
}
