/*
 * Declares the push messaging service, whose three calls each take a service worker registration
 * id and report back asynchronously through a matching one-method callback.
 */
package org.chromium.blink.mojom;

public interface PushMessaging extends org.chromium.mojo.bindings.Interface {


    public static final org.chromium.mojo.bindings.Interface.Manager<PushMessaging, PushMessaging.Proxy> MANAGER = PushMessaging_Internal.MANAGER;


    void getSubscription(long serviceWorkerRegistrationId, GetSubscription_Response callback);


    /**
     * userGesture is passed along with the options; the reply carries a status int and a
     * subscription.
     */
    void subscribe(long serviceWorkerRegistrationId, PushSubscriptionOptions options, boolean userGesture, Subscribe_Response callback);


    void unsubscribe(long serviceWorkerRegistrationId, Unsubscribe_Response callback);


    interface GetSubscription_Response {
        void call(int status, PushSubscription subscription);
    }


    interface Unsubscribe_Response {
        void call(int errorType, boolean didUnsubscribe, String errorMessage);
    }


    interface Subscribe_Response {
        void call(int status, PushSubscription subscription);
    }


    interface Proxy extends PushMessaging, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
