package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Represents the client of a popup menu. The client receives notifications
 * when the menu accepts or rejects a selection.
 */
public interface PopupMenuClient extends Interface {

    interface Proxy extends PopupMenuClient, Interface.Proxy {
    }

    Manager<PopupMenuClient, PopupMenuClient.Proxy> MANAGER = PopupMenuClient_Internal.MANAGER;


    /**
     * Both notifications are one-way; the client sends nothing back.
     */
    void didAcceptIndices(int[] indices);


    void didCancel();

}
