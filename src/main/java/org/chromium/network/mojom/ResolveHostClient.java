/*
 * Callback interface for host resolution: onComplete carries the result code, error info,
 * addresses and endpoint results, while the other two methods deliver text and hostname results
 * separately.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ResolveHostClient extends Interface {


    Manager<ResolveHostClient, ResolveHostClient.Proxy> MANAGER = ResolveHostClient_Internal.MANAGER;





    void onComplete(int result, ResolveErrorInfo resolveErrorInfo, AddressList resolvedAddresses, HostResolverEndpointResult[] endpointResults);






    void onTextResults(String[] textResults);






    void onHostnameResults(HostPortPair[] hostnameResults);

    interface Proxy extends ResolveHostClient, Interface.Proxy {

    }
}
