/*
 * Defines the two accepted proxy layer codes as int constants and checks raw values against them.
 * isKnownValue accepts exactly 0 and 1, so validate throws DeserializationException for anything
 * else, such as 2 or -1, while toKnownValue returns its input unchanged.
 */
package org.chromium.ip_protection.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * The proxy layer a request or token is meant for.
 */
public final class ProxyLayer {


    public @interface EnumType {}

    public static final int PROXY_A = 0;
    public static final int PROXY_B = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;
    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    private ProxyLayer() {}
}
