/*
 * Declares an interface with two one-way calls, setEnabled and notifyReady, neither of which takes
 * a response callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FirstPartySetsAccessDelegate extends Interface {


    public static final Interface.Manager<FirstPartySetsAccessDelegate, FirstPartySetsAccessDelegate.Proxy> MANAGER = FirstPartySetsAccessDelegate_Internal.MANAGER;


    void setEnabled(boolean enabled);


    void notifyReady(FirstPartySetsReadyEvent ready_event);

    interface Proxy extends FirstPartySetsAccessDelegate, Interface.Proxy {

    }
}
