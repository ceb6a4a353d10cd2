/*
 * Callback interface that receives the new posture, passed as an int code, each time the posture
 * changes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DevicePostureClient extends Interface {
    public interface Proxy extends DevicePostureClient, Interface.Proxy {}
    Manager<DevicePostureClient, DevicePostureClient.Proxy> MANAGER =
            DevicePostureClient_Internal.MANAGER;

    void onPostureChanged(int currentPosture);
}
