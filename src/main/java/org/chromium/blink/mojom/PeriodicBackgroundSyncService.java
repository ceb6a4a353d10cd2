package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Manages periodic background sync registrations.
 */
public interface PeriodicBackgroundSyncService extends Interface {


    Manager<PeriodicBackgroundSyncService, PeriodicBackgroundSyncService.Proxy> MANAGER = PeriodicBackgroundSyncService_Internal.MANAGER;



    interface Proxy extends PeriodicBackgroundSyncService, Interface.Proxy { }

    /**
     * Registers a sync registration.
     */
     void register(SyncRegistrationOptions options, long serviceWorkerRegistrationId, Register_Response callback);


    interface Register_Response {
        void call(@BackgroundSyncError.EnumType int err, SyncRegistrationOptions options);
    }
    
    /**
     * Unregisters the registration associated with this tag.
     */
     void unregister(long serviceWorkerRegistrationId, String tag, Unregister_Response callback);


    interface Unregister_Response {
        void call(@BackgroundSyncError.EnumType int err);
    }
    
    /**
     * Returns the sync registrations of the given service worker registration.
     */
     void getRegistrations(long serviceWorkerRegistrationId, GetRegistrations_Response callback);


    interface GetRegistrations_Response {
        void call(@BackgroundSyncError.EnumType int err, SyncRegistrationOptions[] options);
    }
    
}
