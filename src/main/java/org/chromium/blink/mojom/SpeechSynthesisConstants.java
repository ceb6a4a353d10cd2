/*
 * Holds default pitch, rate and volume values of 1.0, and -1.0 as the marker for an unset double
 * preference; the class has no instances.
 */
package org.chromium.blink.mojom;

public final class SpeechSynthesisConstants {
    public static final double SPEECH_SYNTHESIS_DEFAULT_PITCH = 1.0;
    public static final double SPEECH_SYNTHESIS_DEFAULT_RATE = 1.0;
    public static final double SPEECH_SYNTHESIS_DEFAULT_VOLUME = 1.0;
    public static final double SPEECH_SYNTHESIS_DOUBLE_PREF_NOT_SET = -1.0;

    private SpeechSynthesisConstants() {}
}
