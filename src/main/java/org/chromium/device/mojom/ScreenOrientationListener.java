package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * ScreenOrientationListener notifies when system rotation lock is changed.
 */
public interface ScreenOrientationListener extends Interface {

    Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy> MANAGER = ScreenOrientationListener_Internal.MANAGER;

    interface Proxy extends ScreenOrientationListener, Interface.Proxy {}


    interface IsAutoRotateEnabledByUser_Response {


        void call(
                boolean result);

    }


    /**
     * Returns if user enabled auto-rotation (has not locked rotation).
     */
    void isAutoRotateEnabledByUser(IsAutoRotateEnabledByUser_Response callback);

}
