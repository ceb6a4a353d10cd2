/*
 * Declares the Mojo service that hands out handwriting recognizers: a caller passes a model
 * constraint and gets either an int result with a recognizer or a query result, each through its
 * own callback interface.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HandwritingRecognitionService extends Interface {

    Manager<HandwritingRecognitionService, HandwritingRecognitionService.Proxy> MANAGER = HandwritingRecognitionService_Internal.MANAGER;

    interface CreateHandwritingRecognizer_Response {
        void call(int result, HandwritingRecognizer handwritingRecognizer);
    }

    void createHandwritingRecognizer(HandwritingModelConstraint handwritingModelConstraint, CreateHandwritingRecognizer_Response callback);

    interface QueryHandwritingRecognizer_Response {
        void call(QueryHandwritingRecognizerResult result);
    }

    void queryHandwritingRecognizer(HandwritingModelConstraint handwritingModelConstraint, QueryHandwritingRecognizer_Response callback);

    /**
     * Proxy joins the service methods with Interface.Proxy, giving the client side one object for
     * both.
     */
    interface Proxy extends HandwritingRecognitionService, Interface.Proxy {
    }
}
