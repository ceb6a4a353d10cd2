/*
 * Declares a Mojo interface with no methods, whose Proxy type and MANAGER come from
 * ObservedFeature_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ObservedFeature extends Interface {
    Interface.Manager<ObservedFeature, ObservedFeature.Proxy> MANAGER = ObservedFeature_Internal.MANAGER;

    interface Proxy extends ObservedFeature, Interface.Proxy {
    }
}
