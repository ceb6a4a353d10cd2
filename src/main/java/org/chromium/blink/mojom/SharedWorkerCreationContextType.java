/*
 * Defines the two creation context codes for a shared worker, 0 for nonsecure and 1 for secure.
 * validate throws DeserializationException for anything outside 0..1.
 */
package org.chromium.blink.mojom;

import androidx.annotation.IntDef;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * The type of creation context for a shared worker.
 */
public final  class SharedWorkerCreationContextType {

    public static final int NONSECURE = 0;
    public static final int SECURE = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    @IntDef(value = {
            NONSECURE,
            SECURE})
    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;
    /**
     * A range test only; for example, -1 and 2 fail, while 0 and 1 pass.
     */
    public static boolean isKnownValue(int value) {
        return (MIN_VALUE <= value) && (value <= MAX_VALUE);
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException(
                    "Invalid enum value.");
        }
    }

    /**
     * Identity mapping; it does not remap unknown values, so validate must run first.
     */
    public static @EnumType int toKnownValue(@EnumType int value) {
        return value;
    }

    private SharedWorkerCreationContextType() {}
}
