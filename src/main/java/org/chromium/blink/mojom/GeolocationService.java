/*
 * Mojo interface whose single method passes the request end of a Geolocation pipe and whether a
 * user gesture prompted it.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.Geolocation;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface GeolocationService extends Interface {


    public interface Proxy extends GeolocationService, Interface.Proxy {
    }

    Manager<GeolocationService, GeolocationService.Proxy> MANAGER = GeolocationService_Internal.MANAGER;

    void createGeolocation(
            InterfaceRequest<Geolocation> geolocationReq, boolean userGesture,
            CreateGeolocation_Response callback);

    /**
     * The callback receives an integer status once the service has handled the request.
     */
    interface CreateGeolocation_Response {

        void call(int status);
    }

}
