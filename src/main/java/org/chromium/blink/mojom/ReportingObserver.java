/*
 * Declares the ReportingObserver Mojo interface with no methods, exposing only its manager and
 * proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ReportingObserver extends Interface {
    Interface.Manager<ReportingObserver, ReportingObserver.Proxy> MANAGER = ReportingObserver_Internal.MANAGER;

    interface Proxy extends ReportingObserver, Interface.Proxy {
    }
}
