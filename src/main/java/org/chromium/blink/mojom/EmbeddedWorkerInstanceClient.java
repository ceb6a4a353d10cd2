/*
 * Declares a Mojo interface with two reply-free calls: startWorker delivers an
 * EmbeddedWorkerStartParams struct, and stopWorker takes no arguments.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface EmbeddedWorkerInstanceClient extends Interface {
    public static final Manager<EmbeddedWorkerInstanceClient, EmbeddedWorkerInstanceClient.Proxy> MANAGER = EmbeddedWorkerInstanceClient_Internal.MANAGER;

    void startWorker(EmbeddedWorkerStartParams embeddedWorkerStartParams);

    void stopWorker();


    public interface Proxy extends EmbeddedWorkerInstanceClient, Interface.Proxy {
    }
}
