/*
 * Declares a Mojo interface whose single method passes a Url; Proxy joins it with Interface.Proxy
 * for callers holding a remote end.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ManifestUrlChangeObserver extends Interface {
    public static final Interface.Manager<ManifestUrlChangeObserver, ManifestUrlChangeObserver.Proxy> MANAGER = ManifestUrlChangeObserver_Internal.MANAGER;

    void manifestUrlChanged(Url url);

    public interface Proxy extends ManifestUrlChangeObserver, Interface.Proxy {
    }
}
