/*
 * Holds one string constant, NAVIGATION_SHARED_WORKER_SPEC, in a class whose private constructor
 * blocks instantiation.
 */
package org.chromium.blink.mojom;

public final class SharedWorkerFactoryConstants {





    public static final String NAVIGATION_SHARED_WORKER_SPEC = "navigation:shared_worker";

    private SharedWorkerFactoryConstants() {}
}
