package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

/**
 * An interface for querying whether a top-level origin may have used Trust
 * Tokens in a given way.
 */
public interface TrustTokenQueryAnswerer extends Interface {

    static final Interface.Manager<TrustTokenQueryAnswerer, TrustTokenQueryAnswerer.Proxy> MANAGER =
            TrustTokenQueryAnswerer_Internal.MANAGER;

    interface HasRedemptionRecord_Response {

        void call(HasRedemptionRecordResult hasRedemptionRecordResult);
    }

    interface HasTrustTokens_Response {

        void call(HasTrustTokensResult hasTrustTokensResult);
    }


    /**
     * Queries whether we have Trust Tokens redemption records for the given origin.
     */
    void hasRedemptionRecord(Origin issuer, HasRedemptionRecord_Response callback);

    /**
     * Queries whether we have Trust Tokens for the given origin.
     */
    void hasTrustTokens(Origin topLevel, HasTrustTokens_Response callback);


    interface Proxy extends TrustTokenQueryAnswerer, Interface.Proxy {}
}
