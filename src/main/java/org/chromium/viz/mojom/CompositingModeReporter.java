/*
 * Mojo interface with one method, which passes a CompositingModeWatcher to the implementation,
 * plus the Proxy type named in MANAGER.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CompositingModeReporter extends Interface {

    public static final Interface.Manager<CompositingModeReporter, Proxy> MANAGER = CompositingModeReporter_Internal.MANAGER;

    void addCompositingModeWatcher(CompositingModeWatcher compositingModeWatcher);

    public interface Proxy extends CompositingModeReporter, Interface.Proxy {
    }
}
