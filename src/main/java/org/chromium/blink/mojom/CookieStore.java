/*
 * Declares the Mojo interface for cookie change subscriptions keyed by a service worker
 * registration id, with calls to get, add and remove them. Each call answers through its own
 * one-method callback interface. MANAGER, taken from CookieStore_Internal, is the handle used to
 * build proxies and stubs for this interface.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CookieStore extends Interface {

    public static final Interface.Manager<CookieStore, CookieStore.Proxy> MANAGER = CookieStore_Internal.MANAGER;


    interface GetSubscriptions_Response {
        void call(CookieChangeSubscription[] result, boolean success);
    }


    interface Proxy extends CookieStore, Interface.Proxy {
    }


    void getSubscriptions(long serviceWorkerRegistrationId, CookieStore.GetSubscriptions_Response callback);


    interface AddSubscriptions_Response {
        void call( boolean success);
    }


    /**
     * Add and remove take the same registration id and subscription array, and their callbacks
     * report only a success flag.
     */
    void addSubscriptions( long serviceWorkerRegistrationId, CookieChangeSubscription[] subscriptions, CookieStore.AddSubscriptions_Response callback);


    interface RemoveSubscriptions_Response {
        void call( boolean success);
    }


    void removeSubscriptions( long serviceWorkerRegistrationId, CookieChangeSubscription[] subscriptions, CookieStore.RemoveSubscriptions_Response callback);

}
