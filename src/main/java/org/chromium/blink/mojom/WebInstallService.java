/*
 * Declares the install interface: a caller passes InstallOptions and later receives a
 * WebInstallServiceResult code with a manifest id through Install_Response, and MANAGER builds
 * proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface WebInstallService extends
        Interface {


    public interface Install_Response {

        void call(@WebInstallServiceResult.EnumType int result, Url manifestId);

    }


    Manager<WebInstallService, WebInstallService.Proxy> MANAGER = WebInstallService_Internal.MANAGER;


    void install(InstallOptions options, Install_Response callback);


    public interface Proxy extends WebInstallService, Interface.Proxy {

    }

}
