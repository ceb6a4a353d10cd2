/*
 * Holds the spec string constant for dedicated worker navigation and cannot be instantiated.
 */
package org.chromium.blink.mojom;

public final class DedicatedWorkerHostFactoryConstants {




    public static final String NAVIGATION_DEDICATED_WORKER_SPEC = "navigation:dedicated_worker";


    private DedicatedWorkerHostFactoryConstants() {}
}
