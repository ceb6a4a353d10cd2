package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * A mojo interface that facilitates leak detection.
 */

public interface LeakDetector
        extends Interface {

    public static final Interface.Manager<LeakDetector, LeakDetector.Proxy> MANAGER =
            LeakDetector_Internal.MANAGER;


    /**
     * Performs leak detection and reports the result through the callback.
     */
    void performLeakDetection(PerformLeakDetection_Response callback);


    interface PerformLeakDetection_Response {

        void call(org.chromium.blink.mojom.LeakDetectionResult result);

    }


    interface Proxy
            extends LeakDetector, Interface.Proxy {

    }

}
