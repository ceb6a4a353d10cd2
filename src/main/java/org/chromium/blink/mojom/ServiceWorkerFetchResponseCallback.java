package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.DataElementChunkedDataPipe;

/**
 * Object provided by the Service Worker context to the browser for the browser
 * to notify the result of the fetch event.
 */
public interface ServiceWorkerFetchResponseCallback
        extends Interface {

    public interface Proxy extends ServiceWorkerFetchResponseCallback, Interface.Proxy {}

    public static final Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy> MANAGER =
        ServiceWorkerFetchResponseCallback_Internal.MANAGER;


    /**
     * Called when the service worker responded to the fetch request.
     */
    void onResponse(
            FetchApiResponse response,
            ServiceWorkerFetchEventTiming eventTiming);
    /**
     * Called when the service worker fell back to the network.
     */
    void onFallback(
            DataElementChunkedDataPipe requestBody,
            ServiceWorkerFetchEventTiming eventTiming);

    /**
     * Called when the service worker responded with a streamed body.
     */
    void onResponseStream(
            FetchApiResponse response,
            ServiceWorkerStreamHandle body,
            ServiceWorkerFetchEventTiming eventTiming);

}
