/*
 * Mojo interface with one method that takes a connection result and returns nothing; MANAGER comes
 * from PresentationReceiver_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PresentationReceiver extends Interface {
    Manager<PresentationReceiver, PresentationReceiver.Proxy> MANAGER = PresentationReceiver_Internal.MANAGER;

    void onReceiverConnectionAvailable(PresentationConnectionResult connectionResult);

    interface Proxy extends PresentationReceiver, Interface.Proxy {}
}
