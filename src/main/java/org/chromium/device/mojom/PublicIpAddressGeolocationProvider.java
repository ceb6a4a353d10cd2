package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.MutablePartialNetworkTrafficAnnotationTag;

/**
 * An interface which can provide Geolocation services using public IP addresses only.
 * Must be provided with MutablePartialNetworkTrafficAnnotationTag as a safety
 * measure to ensure that all requests to the actual geolocation providers have
 * an annotation assigned.
 */
public interface PublicIpAddressGeolocationProvider extends Interface {

    Manager<PublicIpAddressGeolocationProvider, PublicIpAddressGeolocationProvider.Proxy> MANAGER = PublicIpAddressGeolocationProvider_Internal.MANAGER;

    interface Proxy extends PublicIpAddressGeolocationProvider, Interface.Proxy {}

    void createGeolocation(MutablePartialNetworkTrafficAnnotationTag partialAnnotation,
            InterfaceRequest<Geolocation> request,
            int processId);

}
