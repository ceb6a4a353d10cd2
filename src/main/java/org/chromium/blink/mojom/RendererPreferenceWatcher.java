/*
 * Declares one call that pushes a complete new RendererPreferences value to a watcher, with
 * MANAGER delegating to the internal binding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RendererPreferenceWatcher extends Interface {

    static final Interface.Manager<RendererPreferenceWatcher, Proxy> MANAGER =
            RendererPreferenceWatcher_Internal.MANAGER;

    void notifyUpdate(RendererPreferences new_prefs);

    interface Proxy extends RendererPreferenceWatcher, Interface.Proxy {

    }
}
