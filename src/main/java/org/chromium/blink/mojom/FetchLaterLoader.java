/*
 * Declares a Mojo interface with two argument-free calls, sendNow and cancel, neither with a
 * reply; MANAGER is taken from FetchLaterLoader_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FetchLaterLoader extends Interface {

    public interface Proxy extends FetchLaterLoader, Interface.Proxy {}

    Manager<FetchLaterLoader, FetchLaterLoader.Proxy> MANAGER = FetchLaterLoader_Internal.MANAGER;


    void sendNow();


    void cancel();

}
