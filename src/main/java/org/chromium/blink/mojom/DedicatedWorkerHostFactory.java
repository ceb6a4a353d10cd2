/*
 * Declares the Mojo interface whose single one-way call creates a dedicated worker host and starts
 * loading its script from the given URL.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface DedicatedWorkerHostFactory extends Interface {

    public static final Interface.Manager<DedicatedWorkerHostFactory, DedicatedWorkerHostFactory.Proxy> MANAGER = DedicatedWorkerHostFactory_Internal.MANAGER;


    /**
     * Takes no callback, so any result must come back through the passed client.
     */
    void createWorkerHostAndStartScriptLoad( DedicatedWorkerToken token, Url scriptUrl, int credentialsMode, FetchClientSettingsObject fetchClientSettingsObject, BlobUrlToken blobUrlToken, DedicatedWorkerHostFactoryClient client, int clientCrossOriginMojoParam);


    interface Proxy extends DedicatedWorkerHostFactory, Interface.Proxy {
    }

}
