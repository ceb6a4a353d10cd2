/*
 * Mojo interface with two messages. handleAxEvents carries updates and events, location and scroll
 * updates and a reset_token, and replies with no values. handleAxLocationChanges sends only
 * location and scroll updates and a reset_token, with no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RenderAccessibilityHost extends Interface {

    public static final Manager<RenderAccessibilityHost, RenderAccessibilityHost.Proxy> MANAGER = RenderAccessibilityHost_Internal.MANAGER;



    interface HandleAxEvents_Response {

        void call();

    }


    void handleAxEvents(org.chromium.ax.mojom.AxUpdatesAndEvents updatesAndEvents, org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates, int reset_token, HandleAxEvents_Response callback);


    void handleAxLocationChanges(org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates, int reset_token);


    interface Proxy extends RenderAccessibilityHost, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
