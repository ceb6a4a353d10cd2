/*
 * Holds one shared integer constant; the class cannot be instantiated.
 */
package org.chromium.blink.mojom;

public final class PeerConnectionTrackerConstants {


    public static final int SPEED_LIMIT_MAX = 100;

    private PeerConnectionTrackerConstants() {}
}
