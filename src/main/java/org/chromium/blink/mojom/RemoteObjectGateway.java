/*
 * Mojo interface with two one-way messages, one adding a name bound to an integer object id and
 * one removing a name, and neither has a reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RemoteObjectGateway extends Interface {

    public static final Manager<RemoteObjectGateway, RemoteObjectGateway.Proxy> MANAGER = RemoteObjectGateway_Internal.MANAGER;


    void addNamedObject(String name, int objectId);


    void removeNamedObject(String name);


    interface Proxy extends RemoteObjectGateway, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
