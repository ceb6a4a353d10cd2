/*
 * Declares a Mojo interface with one call, report, which sends an int and takes no callback, so no
 * reply comes back.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NetworkAnnotationMonitor extends Interface {

    public interface Proxy extends NetworkAnnotationMonitor, Interface.Proxy {
    }

    Manager<NetworkAnnotationMonitor, NetworkAnnotationMonitor.Proxy> MANAGER = NetworkAnnotationMonitor_Internal.MANAGER;

    void report(int hashCode);
}
