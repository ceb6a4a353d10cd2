/*
 * A Mojo interface that receives notifications of device bound session accesses, and whose clone
 * call binds another pipe to the same observer. MANAGER comes from
 * DeviceBoundSessionAccessObserver_Internal, which builds the proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Observer for DeviceBoundSessionAccess events.
 */
public interface DeviceBoundSessionAccessObserver extends Interface {

    public interface Proxy extends DeviceBoundSessionAccessObserver, Interface.Proxy {}

    Manager<DeviceBoundSessionAccessObserver, DeviceBoundSessionAccessObserver.Proxy> MANAGER =
            DeviceBoundSessionAccessObserver_Internal.MANAGER;


    void onDeviceBoundSessionAccessed(DeviceBoundSessionAccess details);


    void clone(
            InterfaceRequest<DeviceBoundSessionAccessObserver> observer);
}
