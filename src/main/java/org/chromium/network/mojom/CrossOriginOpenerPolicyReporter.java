/*
 * Declares a Mojo interface with one method that queues an access report, given an access type
 * code, a property name, a SourceLocation and a line string.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CrossOriginOpenerPolicyReporter extends Interface {

    public static final Interface.Manager<CrossOriginOpenerPolicyReporter, CrossOriginOpenerPolicyReporter.Proxy> MANAGER =
            CrossOriginOpenerPolicyReporter_Internal.MANAGER;

    void queueAccessReport(int accessType, String property,
            SourceLocation location, String line);

    interface Proxy extends CrossOriginOpenerPolicyReporter, Interface.Proxy {}
}
