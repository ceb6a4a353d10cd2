/*
 * Declares a Mojo interface with one reply-free call reporting whether an embedded permission
 * control was allowed, along with an int array of statuses.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface EmbeddedPermissionControlClient extends Interface {
    public static final Manager<EmbeddedPermissionControlClient, EmbeddedPermissionControlClient.Proxy> MANAGER = EmbeddedPermissionControlClient_Internal.MANAGER;

    void onEmbeddedPermissionControlRegistered(boolean allowed, int[] statuses);


    public interface Proxy extends EmbeddedPermissionControlClient, Interface.Proxy {
    }
}
