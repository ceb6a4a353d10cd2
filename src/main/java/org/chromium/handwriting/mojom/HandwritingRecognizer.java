/*
 * Declares the Mojo recognizer whose single call sends an array of strokes plus hints and returns
 * an array of predictions through GetPrediction_Response.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HandwritingRecognizer extends Interface {

    Manager<HandwritingRecognizer, HandwritingRecognizer.Proxy> MANAGER = HandwritingRecognizer_Internal.MANAGER;

    interface GetPrediction_Response {
        void call(HandwritingPrediction[] predictions);
    }

    void getPrediction(HandwritingStroke[] strokes, HandwritingHints hints, GetPrediction_Response callback);

    interface Proxy extends HandwritingRecognizer, Interface.Proxy {
    }
}
