/*
 * Declares the single message that asks for a shared worker to be created. It bundles the worker's
 * identity (info, token, storage key, constructor origin) and fetch client settings such as the
 * user agent and its metadata. It also carries renderer preferences, loader factories, service
 * worker details, a policy container and a host. MANAGER comes from SharedWorkerFactory_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

public interface SharedWorkerFactory extends Interface {



    Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy> MANAGER =
            SharedWorkerFactory_Internal.MANAGER;


    /**
     * Returns nothing. The InterfaceRequest arguments, such as connection for SharedWorker and the
     * two ReportingObserver requests, pass receiver ends to the implementation, which takes
     * ownership of them.
     */
    void createSharedWorker(
            SharedWorkerInfo info,
            SharedWorkerToken token,
            StorageKey storageKey,
            Origin constructorOrigin,
            boolean isConstructorSecureContext,
            String outsideFetchClientSettingsObjectUserAgent,
            UserAgentMetadata outsideFetchClientSettingsObjectUserAgentMetadata,
            boolean pauseOnStart,
            UnguessableToken devtoolsWorkerToken,
            RendererPreferences rendererPreferences,
            InterfaceRequest<RendererPreferenceWatcher> rendererPreferenceWatcherReceiver,
            WorkerContentSettingsProxy contentSettings,
            ServiceWorkerContainerInfoForClient serviceWorkerContainerInfo,
            WorkerMainScriptLoadParams mainScriptLoadParams,
            UrlLoaderFactoryBundle subresourceLoaderFactories,
            ControllerServiceWorkerInfo controllerInfo,
            PolicyContainer policyContainer,
            SharedWorkerHost host,
            InterfaceRequest<SharedWorker> connection,
            BrowserInterfaceBroker browserInterfaceBroker,
            long appCacheHandleId,
            boolean creatorIsSecureContext,
            InterfaceRequest<ReportingObserver> reportingObserver,
            InterfaceRequest<ReportingObserver> unusedReportingObserver);



    interface Proxy extends SharedWorkerFactory, Interface.Proxy {
    }
}
