/*
 * Declares the factory Mojo interface: getIntegrityProvider binds a WebViewMediaIntegrityProvider
 * pipe for a cloud project number and reports an error code to its callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Factory interface for creating an integrity provider for a cloud project number.
 */
public interface WebViewMediaIntegrityService
        extends
                Interface {

    public static final Interface.Manager<WebViewMediaIntegrityService, WebViewMediaIntegrityService.Proxy> MANAGER =
            WebViewMediaIntegrityService_Internal.MANAGER;
    /**
     * Named upper bound for cloud project numbers, declared alongside the interface.
     */
    public static final long MAX_CLOUD_PROJECT_NUMBER = 9007199254740991L;

    interface GetIntegrityProvider_Response {

        /**
         * The boxed Integer lets the callback receive null, which a primitive int could not carry.
         */
        void call(
                Integer
                        errorCode);
    }

    void getIntegrityProvider(
            InterfaceRequest<WebViewMediaIntegrityProvider> receiver, long cloudProjectNumber,
            GetIntegrityProvider_Response callback);
    public interface Proxy extends WebViewMediaIntegrityService, Interface.Proxy {}
}
