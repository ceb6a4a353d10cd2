/*
 * Declares a host-resolution interface. resolveHost sends its results through the
 * ResolveHostClient it is given instead of a reply callback. mdnsListen takes an MdnsListenClient
 * and also answers once with a single int.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HostResolver extends Interface {


    public static final Interface.Manager<HostResolver, HostResolver.Proxy> MANAGER = HostResolver_Internal.MANAGER;

    interface MdnsListen_Response {

        void call(int response_0);
    }


    void resolveHost(HostResolverHost host, NetworkAnonymizationKey network_anonymization_key, ResolveHostParameters optional_parameters, ResolveHostClient response_client);


    void mdnsListen(HostPortPair host, int query_type, MdnsListenClient response_client, MdnsListen_Response callback);

    interface Proxy extends HostResolver, Interface.Proxy {

    }
}
