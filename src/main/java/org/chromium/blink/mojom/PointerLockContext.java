/*
 * Declares one request to change mouse lock, taking a boolean named accessible, whose int result
 * comes back through the RequestMouseLockChange_Response callback rather than as a return value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PointerLockContext extends Interface {

    interface Proxy extends PointerLockContext, Interface.Proxy {
    }

    Manager<PointerLockContext, PointerLockContext.Proxy> MANAGER = PointerLockContext_Internal.MANAGER;

    interface RequestMouseLockChange_Response {

        void call(int ret);
    }


    void requestMouseLockChange(boolean accessible,
            RequestMouseLockChange_Response callback);

}
