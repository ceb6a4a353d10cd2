package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 *
 * Used to receive streaming output.
 *
 */
public interface StreamingResponder extends Interface {
    public interface Proxy extends StreamingResponder, Interface.Proxy {
    }

    Manager<StreamingResponder, StreamingResponder.Proxy> MANAGER = StreamingResponder_Internal.MANAGER;

    /**
     * Called as new data is available.
     */
    void onResponse(ResponseChunk chunk);

    /**
     * Called when the response is finished.
     */
    void onComplete(ResponseSummary summary);
}
