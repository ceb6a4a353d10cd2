/*
 * Declares the calls a reporter accepts: queueing a CORP violation report for a blocked URL with
 * its request destination and report-only flag, and passing a further receiver to clone. MANAGER
 * supplies the proxy and stub that carry these calls.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.url.mojom.Url;

/**
 * Reference to a DocumentIsolationPolicyReporter implementation, used to queue reports.
 */
public interface DocumentIsolationPolicyReporter extends Interface {
    Interface.Manager<DocumentIsolationPolicyReporter, DocumentIsolationPolicyReporter.Proxy>
            MANAGER = DocumentIsolationPolicyReporter_Internal.MANAGER;

    void queueCorpViolationReport(Url blockedUrl, int destination, boolean reportOnly);

    void clone(InterfaceRequest<DocumentIsolationPolicyReporter> receiver);

    interface Proxy extends DocumentIsolationPolicyReporter, Interface.Proxy {}
}
