/*
 * Holds MAX_TITLE_CHARS, a 4096-character limit stored as a short.
 */
package org.chromium.blink.mojom;

public final class FrameConstants {

    public static final short MAX_TITLE_CHARS = (short) 4096;

    private FrameConstants() {}
}
