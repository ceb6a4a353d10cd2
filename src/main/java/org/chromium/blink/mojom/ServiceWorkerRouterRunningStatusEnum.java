/*
 * Defines the two running-status codes as int constants, with range checks used while decoding.
 * isKnownValue tests the contiguous range MIN_VALUE..MAX_VALUE, and validate turns a miss into a
 * DeserializationException.
 */
package org.chromium.blink.mojom;

import androidx.annotation.IntDef;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Running status values used by service worker router conditions.
 */
public final  class ServiceWorkerRouterRunningStatusEnum {

    public static final int RUNNING = 0;
    public static final int NOT_RUNNING = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    @IntDef(value = {
            RUNNING,
            NOT_RUNNING})
    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;
    /**
     * Relies on the codes being contiguous; a new code outside 0..1 needs MAX_VALUE raised as
     * well.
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
     * Returns its argument unchanged, so callers must run validate first.
     */
    public static @EnumType int toKnownValue(@EnumType int value) {
        return value;
    }

    private ServiceWorkerRouterRunningStatusEnum() {}
}
