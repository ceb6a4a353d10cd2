/*
 * Holds the default own-contribution estimate; -1.0f converts to exactly -1.0.
 */
package org.chromium.device.mojom;

public final class PressureUpdateConstants {
    public static final double DEFAULT_OWN_CONTRIBUTION_ESTIMATE = (double) -1.0f;

    private PressureUpdateConstants() {}
}
