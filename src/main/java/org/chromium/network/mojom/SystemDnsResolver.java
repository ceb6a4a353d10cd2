/*
 * Declares the asynchronous call for resolving a host name through the operating system's
 * resolver, answered by a callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * This interface is to call out to system DNS resolution.
 */
public interface SystemDnsResolver extends Interface {



    public static final Interface.Manager<SystemDnsResolver, SystemDnsResolver.Proxy> MANAGER = SystemDnsResolver_Internal.MANAGER;



    interface Resolve_Response {

        /**
         * Receives the resolved addresses together with a network error code and an operating
         * system error code.
         */
        void call(AddressList addrList, int netError, int osError);

    }

    void resolve(String unusedHostname, int unusedAddressFamily, int unusedFlags, long unusedPriority, Resolve_Response callback);


    interface Proxy extends SystemDnsResolver, Interface.Proxy {
    }

}
