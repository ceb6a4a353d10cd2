/*
 * Wraps a single 64-bit node count in a 16-byte Mojo struct: an 8-byte header followed by the
 * count at offset 8, which decode reads and encode writes at that same offset.
 */
package org.chromium.ax.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class AxTreeChecks extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0),};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * A signed long, so any value, negative ones included, is copied through unchanged.
     */
    public long nodeCount;


    private AxTreeChecks(int version) {
        super(STRUCT_SIZE, version);
    }

    public AxTreeChecks() {
        this(0);
    }

    public static AxTreeChecks deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }


    public static AxTreeChecks deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * Returns null for a null decoder; otherwise validates the version 0 header, records its
     * version and reads the count, restoring the stack depth in finally.
     */
    @SuppressWarnings("unchecked")
    public static AxTreeChecks decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        AxTreeChecks result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AxTreeChecks(elementsOrVersion);
            result.nodeCount = decoder0.readLong(8);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Only one field, so the struct is the header plus these 8 bytes.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.nodeCount, 8);
    }

}
