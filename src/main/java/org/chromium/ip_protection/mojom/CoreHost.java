package org.chromium.ip_protection.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.network.mojom.ProxyChain;

/**
 * Mojo interface for requesting IP protection auth tokens, proxy configuration
 * and probabilistic reveal tokens.
 */
public interface CoreHost extends Interface {

    /**
     * Tries to fetch a batch of blind-signed auth tokens for the given proxy
     * layer (see ProxyLayer).
     **/
    void tryGetAuthTokens(int numTokens, int proxyLayer, TryGetAuthTokens_Response callback);

    void getProxyConfig(GetProxyConfig_Response callback);

    void tryGetProbabilisticRevealTokens(TryGetProbabilisticRevealTokens_Response callback);



    interface TryGetAuthTokens_Response {

        void call(org.chromium.ip_protection.mojom.BlindSignedAuthToken[] tokens, Time expiration);

    }


    interface GetProxyConfig_Response {

        void call(ProxyChain[] proxyList, GeoHint geoHint);

    }

    interface TryGetProbabilisticRevealTokens_Response {

        void call(TryGetProbabilisticRevealTokensOutcome outcome, TryGetProbabilisticRevealTokensResult result);

    }


    interface Proxy extends CoreHost, Interface.Proxy {}


    Manager<CoreHost, CoreHost.Proxy> MANAGER = CoreHost_Internal.MANAGER;
}
