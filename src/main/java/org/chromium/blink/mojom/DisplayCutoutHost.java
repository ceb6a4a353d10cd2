/*
 * Declares a Mojo interface with two reply-free calls: one reports a boolean complex safe-area
 * constraint change, the other an int viewport-fit value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DisplayCutoutHost extends Interface {
    public static final Manager<DisplayCutoutHost, DisplayCutoutHost.Proxy> MANAGER = DisplayCutoutHost_Internal.MANAGER;

    void notifyComplexSafeAreaConstraintChanged(boolean hasConstraint);

    void notifyViewportFitChanged(int value);


    public interface Proxy extends DisplayCutoutHost, Interface.Proxy {
    }
}
