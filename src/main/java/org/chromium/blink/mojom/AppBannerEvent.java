/*
 * Declares AppBannerEvent, a Mojo interface with no methods, bound to the manager in
 * AppBannerEvent_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppBannerEvent extends Interface {
    Interface.Manager<AppBannerEvent, AppBannerEvent.Proxy> MANAGER = AppBannerEvent_Internal.MANAGER;

    interface Proxy extends AppBannerEvent, Interface.Proxy {
    }
}
