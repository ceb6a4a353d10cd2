/*
 * Declares a mojo interface with one method, which sends a CustomProxyConfig and is answered
 * through a callback that takes no arguments.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CustomProxyConfigClient extends Interface {


    interface OnCustomProxyConfigUpdated_Response {

        void call();

    }


    Manager<CustomProxyConfigClient, CustomProxyConfigClient.Proxy> MANAGER = CustomProxyConfigClient_Internal.MANAGER;


    void onCustomProxyConfigUpdated(CustomProxyConfig arg0, OnCustomProxyConfigUpdated_Response callback);

    interface Proxy extends CustomProxyConfigClient, Interface.Proxy {}
}
