package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Handle representing a browser-side keep-alive for the associated frame's navigation state.
 * Disconnecting the associated message pipe signifies that the keep-alive is no longer needed.
 * 
 * This is passed as a parameter to `LocalFrameHost.MainFrameNavigationStarted()`. Like with
 * `NavigationStateKeepAlive` (renderer-side inverse of this interface) the keep-alive
 * prevents the browser from freeing navigation state such as the DocumentLoader. This keep alive
 * is distinct in preventing the browser from swapping out the renderer process while non-committed
 * navigation is in-flight.
 */
public interface NavigationStateKeepAliveHandle extends Interface {


    public interface Proxy extends NavigationStateKeepAliveHandle, Interface.Proxy {
    }

    Manager<NavigationStateKeepAliveHandle, NavigationStateKeepAliveHandle.Proxy> MANAGER =
            NavigationStateKeepAliveHandle_Internal.MANAGER;

}
