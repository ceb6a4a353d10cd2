/*
 * Mojo interface of three one-way messages keyed by an integer object id: getObject carries an
 * InterfaceRequest for a RemoteObject, while acquireObject and releaseObject carry only the id.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface RemoteObjectHost extends Interface {

    public static final Manager<RemoteObjectHost, RemoteObjectHost.Proxy> MANAGER = RemoteObjectHost_Internal.MANAGER;


    void getObject(int objectId, InterfaceRequest<RemoteObject> remoteObject);


    void acquireObject(int objectId);


    void releaseObject(int objectId);


    interface Proxy extends RemoteObjectHost, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
