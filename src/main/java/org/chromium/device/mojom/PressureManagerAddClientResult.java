package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PressureManagerAddClientResult {
    /**
     * Not all backends can create multiple clients. If multiple clients are
     * requested for a non-supported backend, the first client will be created,
     * but all clients after that will not be created and the Add method returns
     * NOT_SUPPORTED.
     */
    public static final int NOT_SUPPORTED = 0;
    public static final int OK = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;

    /**
     * Returns whether the given value is a known enum value.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case NOT_SUPPORTED:
            case OK:
                return true;
        }
        return false;
    }

    /**
     * @throws org.chromium.mojo.bindings.DeserializationException on unknown enum value.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns the given value unchanged.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private PressureManagerAddClientResult() {}
}
