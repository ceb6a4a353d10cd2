/*
 * Declares the callback that receives an oblivious HTTP request's completion result, with MANAGER
 * taken from the companion internal class.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ObliviousHttpClient extends Interface {

    static final Interface.Manager<ObliviousHttpClient, ObliviousHttpClient.Proxy> MANAGER = ObliviousHttpClient_Internal.MANAGER;

    interface Proxy extends ObliviousHttpClient, Interface.Proxy {}

    void onCompleted(ObliviousHttpCompletionResult completionResult);
}
