package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Interface that the renderer has to implement. The browser can use this interface to control
 * the no state prefetcher in the renderer and get status information. When the message pipe is
 * closed the no state prefetch in the renderer will be cancelled. The interface is bound until
 * either end of the connection closes.
 */
public interface NoStatePrefetchProcessor extends Interface {


    interface Proxy
            extends NoStatePrefetchProcessor, Interface.Proxy {
    }

    Manager<NoStatePrefetchProcessor, NoStatePrefetchProcessor.Proxy> MANAGER =
            NoStatePrefetchProcessor_Internal.MANAGER;


    /**
     * Starts preloading the prerender URL in no state prefetch mode.
     */
    void start(PrerenderAttributes attributes);

    /**
     * Cancels the no state prefetch launched by start().
     */
    void cancel();

}
