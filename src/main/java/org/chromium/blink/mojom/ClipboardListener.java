/*
 * Declares a one-way listener interface whose single method takes no arguments and expects no
 * response; MANAGER comes from ClipboardListener_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ClipboardListener extends Interface {
    public static final Interface.Manager<ClipboardListener, ClipboardListener.Proxy> MANAGER = ClipboardListener_Internal.MANAGER;

    void onClipboardDataChanged();

    public interface Proxy extends ClipboardListener, Interface.Proxy {
    }
}
