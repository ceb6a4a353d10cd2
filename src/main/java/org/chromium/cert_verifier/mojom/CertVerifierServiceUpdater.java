/*
 * Declares a Mojo interface that takes additional certificates and a CtPolicy. It also has a
 * test-only wait call that is answered through a callback.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.CtPolicy;

public interface CertVerifierServiceUpdater extends Interface {

    Interface.Manager<
        CertVerifierServiceUpdater,
        CertVerifierServiceUpdater.Proxy> MANAGER = CertVerifierServiceUpdater_Internal.MANAGER;

    interface Proxy extends CertVerifierServiceUpdater, Interface.Proxy {}

    void updateAdditionalCertificates(
            AdditionalCertificates additionalCertificates);

    void setCtPolicy(
            CtPolicy ctPolicy);

    /**
     * Callback for waitUntilNextUpdateForTesting. Its call method takes no arguments, so its only
     * meaning is that the reply arrived.
     */
    interface WaitUntilNextUpdateForTesting_Response {

        void call();
    }

    void waitUntilNextUpdateForTesting(
            WaitUntilNextUpdateForTesting_Response callback);
}
