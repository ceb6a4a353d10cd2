/*
 * Declares a request-reply interface with one method whose callback receives a JavaScript
 * call-stack string and a LocalFrameToken; MANAGER comes from CallStackGenerator_Internal, which
 * carries these calls as messages.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CallStackGenerator extends Interface {
    public static final Interface.Manager<CallStackGenerator, CallStackGenerator.Proxy> MANAGER = CallStackGenerator_Internal.MANAGER;

    void collectJavaScriptCallStack(CollectJavaScriptCallStack_Response callback);

    public interface Proxy extends CallStackGenerator, Interface.Proxy {
    }

    public interface CollectJavaScriptCallStack_Response {
        void call(String javascriptCallStack, LocalFrameToken activeSourceLocationFrameToken);
    }
}
