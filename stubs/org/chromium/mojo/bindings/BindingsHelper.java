/*
 * Stand-in for the message-binding runtime, which no registry serves: the sizes and flags that
 * the generated classes name.
 */
package org.chromium.mojo.bindings;

public final class BindingsHelper {
    public static final int POINTER_SIZE = 8;
    public static final int ARRAY_HEADER_SIZE = 8;
    public static final int UNSPECIFIED_ARRAY_LENGTH = -1;

    /** Array nullability flags: neither the array nor its elements may be null. */
    public static final int NOTHING_NULLABLE = 0;
    public static final int ARRAY_NULLABLE = 1;
    public static final int ELEMENT_NULLABLE = 2;

    static boolean isArrayNullable(int arrayNullability) {
        return (arrayNullability & ARRAY_NULLABLE) != 0;
    }

    static boolean isElementNullable(int arrayNullability) {
        return (arrayNullability & ELEMENT_NULLABLE) != 0;
    }

    private BindingsHelper() {}
}
