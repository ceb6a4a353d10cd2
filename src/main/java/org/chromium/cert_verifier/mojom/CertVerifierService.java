/*
 * Declares a Mojo interface with three calls, verify, enableNetworkAccess and setConfig, and none
 * of them has a reply callback.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.NetLogSource;
import org.chromium.network.mojom.UrlLoaderFactory;

public interface CertVerifierService extends Interface {

    Interface.Manager<
        CertVerifierService,
        CertVerifierService.Proxy> MANAGER = CertVerifierService_Internal.MANAGER;

    interface Proxy extends CertVerifierService, Interface.Proxy {}

    /**
     * The request argument is a CertVerifierRequest, whose complete method takes a
     * CertVerifyResult and an error code.
     */
    void verify(
            RequestParams params,
            NetLogSource netLogSource,
            CertVerifierRequest request);

    void enableNetworkAccess(
            UrlLoaderFactory urlLoaderFactory,
            UrlLoaderFactoryConnector connector);

    void setConfig(
            CertVerifierConfig config);
}
