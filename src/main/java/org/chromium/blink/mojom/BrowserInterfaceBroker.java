/*
 * Declares a mojo interface whose one one-way method, getInterface, passes a
 * GenericPendingReceiver, so requests for different interface types go through one call.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.GenericPendingReceiver;

public interface BrowserInterfaceBroker extends Interface {



    public static final Interface.Manager<BrowserInterfaceBroker, BrowserInterfaceBroker.Proxy> MANAGER = BrowserInterfaceBroker_Internal.MANAGER;

    interface Proxy extends BrowserInterfaceBroker, Interface.Proxy {}


    void getInterface(GenericPendingReceiver receiver);


}
