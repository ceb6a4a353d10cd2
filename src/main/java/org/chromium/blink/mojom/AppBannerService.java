/*
 * Declares AppBannerService, a Mojo interface with no methods, bound to the manager in
 * AppBannerService_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppBannerService extends Interface {
    Interface.Manager<AppBannerService, AppBannerService.Proxy> MANAGER = AppBannerService_Internal.MANAGER;

    interface Proxy extends AppBannerService, Interface.Proxy {
    }
}
