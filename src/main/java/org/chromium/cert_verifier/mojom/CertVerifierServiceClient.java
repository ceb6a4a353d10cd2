/*
 * Declares a Mojo interface with a single call that takes no arguments, onCertVerifierChanged, and
 * takes its MANAGER from CertVerifierServiceClient_Internal.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CertVerifierServiceClient extends Interface {

    Interface.Manager<
        CertVerifierServiceClient,
        CertVerifierServiceClient.Proxy> MANAGER = CertVerifierServiceClient_Internal.MANAGER;

    interface Proxy extends CertVerifierServiceClient, Interface.Proxy {}

    void onCertVerifierChanged();
}
