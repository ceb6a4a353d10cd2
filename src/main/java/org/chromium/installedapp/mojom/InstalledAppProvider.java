/*
 * Declares a Mojo interface that takes related applications, an origin URL and an icon-access
 * flag, and answers through a one-method callback with an array of related applications.
 */
package org.chromium.installedapp.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface InstalledAppProvider extends Interface {

    public interface Proxy extends InstalledAppProvider, Interface.Proxy {}

    Manager<InstalledAppProvider, InstalledAppProvider.Proxy> MANAGER = InstalledAppProvider_Internal.MANAGER;

    interface FilterInstalledApps_Response {

        void call(RelatedApplication[] relatedApps);
    }

    void filterInstalledApps(RelatedApplication[] relatedApps, Url origin, boolean hasIconAccess, FilterInstalledApps_Response callback);
}
