/*
 * Declares a Mojo interface with one call, complete, which passes a CertVerifyResult and an int
 * error code. MANAGER comes from CertVerifierRequest_Internal.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.CertVerifyResult;

public interface CertVerifierRequest extends Interface {

    Interface.Manager<
        CertVerifierRequest,
        CertVerifierRequest.Proxy> MANAGER = CertVerifierRequest_Internal.MANAGER;

    interface Proxy extends CertVerifierRequest, Interface.Proxy {}

    void complete(CertVerifyResult verifyResult, int error);
}
