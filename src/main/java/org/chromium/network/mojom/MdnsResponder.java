/*
 * Declares a Mojo interface with two calls that each take an IpAddress and answer through their
 * own callback: creation reports a name and a success flag, and removal reports success and found
 * flags.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MdnsResponder extends Interface {

    public interface CreateNameForAddress_Response {

        void call(String name, boolean success);
    }

    public interface RemoveNameForAddress_Response {

        void call(boolean success, boolean found);
    }

    public interface Proxy extends MdnsResponder, Interface.Proxy {
    }

    Manager<MdnsResponder, MdnsResponder.Proxy> MANAGER = MdnsResponder_Internal.MANAGER;

    void createNameForAddress(IpAddress addr, CreateNameForAddress_Response callback);
    void removeNameForAddress(IpAddress addr, RemoveNameForAddress_Response callback);
}
