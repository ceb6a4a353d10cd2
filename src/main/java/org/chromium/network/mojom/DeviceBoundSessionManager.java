/*
 * A Mojo interface for managing device bound sessions. It can list all session keys through a
 * callback, delete one session by key, delete sessions within a start and end time that match a
 * filter and then signal completion, and register an observer for a partition URL. MANAGER comes
 * from DeviceBoundSessionManager_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

/**
 * Device bound session manager interface in Network Service.
 */
public interface DeviceBoundSessionManager extends Interface {

    public interface Proxy extends DeviceBoundSessionManager, Interface.Proxy {}

    Manager<DeviceBoundSessionManager, DeviceBoundSessionManager.Proxy> MANAGER =
            DeviceBoundSessionManager_Internal.MANAGER;


    interface GetAllSessions_Response {

        void call(DeviceBoundSessionKey[] sessions);
    }


    void getAllSessions(GetAllSessions_Response callback);


    void deleteSession(DeviceBoundSessionKey key);


    interface DeleteAllSessions_Response {

        void call();
    }


    /**
     * The callback takes no arguments; it only signals that the deletion request has finished.
     */
    void deleteAllSessions(Time start_time, Time end_time, ClearDataFilter filter, DeleteAllSessions_Response callback);


    void addObserver(Url partition, 
            DeviceBoundSessionAccessObserver observer);
}
