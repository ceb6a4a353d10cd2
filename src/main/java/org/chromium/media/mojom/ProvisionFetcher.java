/*
 * Declares a Mojo interface with one call, retrieve, which takes a Url and a string and answers
 * asynchronously through Retrieve_Response with a success flag and a response string.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ProvisionFetcher extends
        Interface {

    public interface Proxy extends ProvisionFetcher,
            Interface.Proxy {
    }
    public static final Interface.Manager<ProvisionFetcher, ProvisionFetcher.Proxy> MANAGER =
            ProvisionFetcher_Internal.MANAGER;

    interface Retrieve_Response {

        public void call(
            boolean success,
            String response);
    }

    void retrieve(
        Url defaultUrl,
        String data,
        Retrieve_Response callback);
}
