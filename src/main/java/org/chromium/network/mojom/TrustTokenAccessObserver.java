package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Observes Trust Tokens operations performed by the network stack.
 */
public interface TrustTokenAccessObserver extends Interface {

    static final Interface.Manager<TrustTokenAccessObserver, TrustTokenAccessObserver.Proxy> MANAGER =
            TrustTokenAccessObserver_Internal.MANAGER;


    /**
     * Informs the observer of a Trust Tokens operation performed by the network
     * stack.
     */
    void onTrustTokensAccessed(TrustTokenAccessDetails details);

    void clone(InterfaceRequest<TrustTokenAccessObserver> observer);


    interface Proxy extends TrustTokenAccessObserver, Interface.Proxy {}
}
