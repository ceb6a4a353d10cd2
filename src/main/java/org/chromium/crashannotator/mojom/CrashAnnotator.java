/*
 * Declares a Mojo interface with one request, setString, whose boolean reply comes back through
 * SetString_Response; MANAGER is taken from CrashAnnotator_Internal.
 */
package org.chromium.crashannotator.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CrashAnnotator extends Interface {
    public static final Interface.Manager<CrashAnnotator, CrashAnnotator.Proxy> MANAGER = CrashAnnotator_Internal.MANAGER;

    interface SetString_Response {
        void call(boolean result);
    }

    void setString(String key, String value, SetString_Response callback);

    interface Proxy extends CrashAnnotator, Interface.Proxy {
    }
}
