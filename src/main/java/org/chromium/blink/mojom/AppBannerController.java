/*
 * Declares a call that passes a banner service, a request for a banner event endpoint and a list
 * of platform strings, and later answers through a callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface AppBannerController extends Interface {
    public static final Interface.Manager<AppBannerController, Proxy> MANAGER = AppBannerController_Internal.MANAGER;

    void bannerPromptRequest(AppBannerService appBannerService, InterfaceRequest<AppBannerEvent> interfaceRequest, String[] platforms, BannerPromptRequest_Response bannerPromptRequest_Response);

    /**
     * The implementation answers by calling call once with an int reply.
     */
    public interface BannerPromptRequest_Response {
        void call(int reply);
    }

    public interface Proxy extends AppBannerController, Interface.Proxy {
    }
}
