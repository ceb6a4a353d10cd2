/*
 * Declares a Mojo interface with one call, addEntry, which takes an entry's type, source, phase,
 * time and parameters. It has no callback, so callers get no reply.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.DictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;

public interface NetLogProxySink extends Interface {

    public interface Proxy extends NetLogProxySink, Interface.Proxy {
    }

    Manager<NetLogProxySink, NetLogProxySink.Proxy> MANAGER = NetLogProxySink_Internal.MANAGER;

    void addEntry(int type, NetLogSource source, int phase, TimeTicks time, DictionaryValue params);
}
