/*
 * Declares a mojo interface whose one call registers an ObservedFeature request with a type;
 * MANAGER reuses the manager from FeatureObserver_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface FeatureObserver extends Interface {
    Interface.Manager<FeatureObserver, FeatureObserver.Proxy> MANAGER = FeatureObserver_Internal.MANAGER;

    interface Proxy extends FeatureObserver, Interface.Proxy {
    }

    void register(InterfaceRequest<ObservedFeature> feature, @ObservedFeatureType.EnumType int type);
}
