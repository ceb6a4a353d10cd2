/*
 * Declares the DNS config change client interface, whose single method takes no arguments, with
 * its MANAGER supplied by the internal binding class.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DnsConfigChangeManagerClient extends Interface {

    public static final Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy>
            MANAGER = DnsConfigChangeManagerClient_Internal.MANAGER;

    void onDnsConfigChanged();

    public interface Proxy extends DnsConfigChangeManagerClient, Interface.Proxy {}
}
