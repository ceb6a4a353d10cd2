/*
 * Declares a logging interface that takes one MediaLogRecord per call with no reply; MANAGER comes
 * from MediaLog_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MediaLog extends Interface {

    

    Manager<MediaLog, MediaLog.Proxy> MANAGER =
            MediaLog_Internal.MANAGER;

    void addLogRecord(
    MediaLogRecord event);

    interface Proxy extends MediaLog, Interface.Proxy {}
}
