package org.chromium.media.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

/**
 * KeySystemSupportObserver Interface
 *
 * <p>Receives key system availability updates.
 */
public interface KeySystemSupportObserver extends Interface {

    /**
     * Manager for KeySystemSupportObserver.
     */
    public static final Interface.Manager<
                    KeySystemSupportObserver, KeySystemSupportObserver.Proxy>
            MANAGER = KeySystemSupportObserver_Internal.MANAGER;

    /**
     * Called when the key system information is updated.
     */
    void onKeySystemSupportUpdated(
            Map<String, KeySystemCapability> keySystems);

    /**
     * Proxy for KeySystemSupportObserver.
     */
    public interface Proxy extends KeySystemSupportObserver, Interface.Proxy {}
}
