package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * LocalMuter Interface
 */
public interface LocalMuter extends Interface {

    /**
     * Manager for LocalMuter.
     */
    public static final Interface.Manager<LocalMuter, LocalMuter.Proxy> MANAGER =
            LocalMuter_Internal.MANAGER;

    /**
     * Proxy for LocalMuter.
     */
    public interface Proxy extends LocalMuter, Interface.Proxy {}
}
