/*
 * Declares the call for asking about plugins: getPlugins takes a refresh flag and delivers its
 * answer later through a callback holding an array of PluginInfo.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Interface to ask about plugins.
 */
public interface PluginRegistry extends Interface {

    interface Proxy extends PluginRegistry, Interface.Proxy {
    }

    Manager<PluginRegistry, PluginRegistry.Proxy> MANAGER = PluginRegistry_Internal.MANAGER;

    interface GetPlugins_Response {

        void call(org.chromium.blink.mojom.PluginInfo[] plugins);
    }


    void getPlugins(boolean refresh,
            GetPlugins_Response callback);

}
