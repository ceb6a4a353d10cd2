/*
 * Declares a client's two callbacks: onResult carrying an AiWriter, and onError carrying an int
 * code and QuotaErrorInfo; MANAGER is the internal class's.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManagerCreateWriterClient
        extends Interface {
    Manager<AiManagerCreateWriterClient, AiManagerCreateWriterClient.Proxy> MANAGER =
            AiManagerCreateWriterClient_Internal.MANAGER;


    void onResult(AiWriter writer);


    void onError(int error, QuotaErrorInfo quotaErrorInfo);

    interface Proxy extends AiManagerCreateWriterClient, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
