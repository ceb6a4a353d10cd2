package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * ScreenOrientation interface provides methods to set the orientation
 * of the screen from the operating system.
 */
public interface ScreenOrientation extends Interface {

    Manager<ScreenOrientation, ScreenOrientation.Proxy> MANAGER = ScreenOrientation_Internal.MANAGER;

    interface Proxy extends ScreenOrientation, Interface.Proxy {}


    interface LockOrientation_Response {


        void call(
                int result);

    }


    /**
     * Sets the orientation of the screen.
     */
    void lockOrientation(int orientation, LockOrientation_Response callback);


    /**
     * Releases the orientation lock.
     */
    void unlockOrientation();

}
