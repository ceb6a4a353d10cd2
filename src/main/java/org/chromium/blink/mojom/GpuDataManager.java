/*
 * Mojo interface with one method that takes a Url and reports a boolean isBlocked through an
 * Are3DapIsBlockedForUrl_Response callback. MANAGER comes from GpuDataManager_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface GpuDataManager extends Interface {

    public interface Are3DapIsBlockedForUrl_Response {

        void call(boolean isBlocked);
    }

    public interface Proxy extends GpuDataManager, Interface.Proxy {}

    Manager<GpuDataManager, GpuDataManager.Proxy> MANAGER = GpuDataManager_Internal.MANAGER;

    void are3DapIsBlockedForUrl(Url url, Are3DapIsBlockedForUrl_Response callback);

}
