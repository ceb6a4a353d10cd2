/*
 * Stand-in for the message-binding runtime, which no registry serves: the 8-byte header before
 * each struct (size, version), array (size, element count) and union (size, tag).
 */
package org.chromium.mojo.bindings;

public final class DataHeader {
    public static final int HEADER_SIZE = 8;

    public final int size;
    public final int elementsOrVersion;

    public DataHeader(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
    }
}
