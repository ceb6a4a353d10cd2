package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * KeySystemSupport Interface
 *
 * <p>Notifies a registered KeySystemSupportObserver about key system support information.
 */
public interface KeySystemSupport extends Interface {

    /**
     * Manager for KeySystemSupport.
     */
    public static final Interface.Manager<KeySystemSupport, KeySystemSupport.Proxy> MANAGER =
            KeySystemSupport_Internal.MANAGER;

    /**
     * Sets the observer that is notified of key system support updates.
     */
    void setObserver(KeySystemSupportObserver observer);

    /**
     * Proxy for KeySystemSupport.
     */
    public interface Proxy extends KeySystemSupport, Interface.Proxy {}
}
