package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Interface for an observer of shared dictionary accesses.
 */
public interface SharedDictionaryAccessObserver extends Interface {


    Manager<SharedDictionaryAccessObserver, SharedDictionaryAccessObserver.Proxy> MANAGER = SharedDictionaryAccessObserver_Internal.MANAGER;


    void clone(InterfaceRequest<SharedDictionaryAccessObserver> observer);

    /**
     * Sent when a shared dictionary is accessed.
     */


    void onSharedDictionaryAccessed(SharedDictionaryAccessDetails details);

    interface Proxy extends SharedDictionaryAccessObserver, Interface.Proxy {

    }
}
