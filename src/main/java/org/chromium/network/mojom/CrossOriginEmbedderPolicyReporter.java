/*
 * Declares a Mojo interface for queuing CORP violation reports about a blocked URL, with a
 * disposition code and a report-only flag. clone takes an InterfaceRequest, so another pipe
 * endpoint can be bound to this interface.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.url.mojom.Url;

public interface CrossOriginEmbedderPolicyReporter extends Interface {

    public static final Interface.Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy> MANAGER =
            CrossOriginEmbedderPolicyReporter_Internal.MANAGER;

    void queueCorpViolationReport(Url blockedUrl, int disposition,
            boolean reportOnly);

    void clone(InterfaceRequest<CrossOriginEmbedderPolicyReporter> receiver);

    interface Proxy extends CrossOriginEmbedderPolicyReporter, Interface.Proxy {}
}
