/*
 * Declares a launch interface whose two methods, setLaunchFiles and enqueueLaunchParams, take no
 * response callback, so callers get no reply; its MANAGER comes from WebLaunchService_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

public interface WebLaunchService extends
        Interface {


    Manager<WebLaunchService, WebLaunchService.Proxy> MANAGER = WebLaunchService_Internal.MANAGER;


    void setLaunchFiles(FileSystemAccessEntry[] files);


    void enqueueLaunchParams(Url launchUrl, TimeTicks userGestureTime, boolean isPwaNavigationCapturingRedirect);


    public interface Proxy extends WebLaunchService, Interface.Proxy {

    }

}
