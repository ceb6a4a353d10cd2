/*
 * Declares a Mojo interface with two calls: one requests values for an array of keys and hands
 * back a string-to-string map, the other registers a ManagedConfigurationObserver.
 */
package org.chromium.blink.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

public interface ManagedConfigurationService extends Interface {
    public static final Interface.Manager<ManagedConfigurationService, ManagedConfigurationService.Proxy> MANAGER = ManagedConfigurationService_Internal.MANAGER;

    /**
     * The map is delivered through the callback's call method rather than returned.
     */
    void getManagedConfiguration(String[] keys, GetManagedConfiguration_Response callback);

    void subscribeToManagedConfiguration(ManagedConfigurationObserver observer);

    public interface GetManagedConfiguration_Response {
        void call(Map<String, String> configurations);
    }

    public interface Proxy extends ManagedConfigurationService, Interface.Proxy {
    }
}
