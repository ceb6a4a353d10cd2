/*
 * Mojo interface with one message, updateTextAutosizerPageInfo, which carries a
 * TextAutosizerPageInfo and expects no reply, while MANAGER binds and creates its proxies.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RemoteMainFrame extends Interface {

    public static final Manager<RemoteMainFrame, RemoteMainFrame.Proxy> MANAGER = RemoteMainFrame_Internal.MANAGER;


    void updateTextAutosizerPageInfo(TextAutosizerPageInfo remotePageInfo);


    interface Proxy extends RemoteMainFrame, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
