/*
 * Declares a mojo interface with one request-reply call: getBrowsingTopics takes a skipObservation
 * flag and answers through GetBrowsingTopics_Response.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BrowsingTopicsDocumentService extends Interface {



    public static final Interface.Manager<BrowsingTopicsDocumentService, BrowsingTopicsDocumentService.Proxy> MANAGER = BrowsingTopicsDocumentService_Internal.MANAGER;

    /**
     * Receives the GetBrowsingTopicsResult once the call completes.
     */
    interface GetBrowsingTopics_Response {

        void call(GetBrowsingTopicsResult result);

    }


    interface Proxy extends BrowsingTopicsDocumentService, Interface.Proxy {}


    void getBrowsingTopics(boolean skipObservation, GetBrowsingTopics_Response callback);


}
