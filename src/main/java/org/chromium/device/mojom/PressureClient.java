/*
 * Mojo interface with one callback that receives each PressureUpdate; MANAGER links it to the
 * PressureClient_Internal binding code.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PressureClient extends Interface {

    Manager<PressureClient, PressureClient.Proxy> MANAGER = PressureClient_Internal.MANAGER;

    interface Proxy extends PressureClient, Interface.Proxy {}

    /**
     * Called with each new pressure update.
     */
    void onPressureUpdated(PressureUpdate update);

}
