/*
 * Carries a node id and a scroll position as three 32-bit ints in one 24-byte Mojo struct; decode
 * checks the version 0 header and reads them at offsets 8, 12 and 16, and encode writes them back
 * at the same offsets.
 */
package org.chromium.ax.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class AxScrollChange extends org.chromium.mojo.bindings.Struct {

    /**
     * An 8-byte header plus three 4-byte ints is 20 bytes, rounded up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0),};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public int scrollX;
    public int scrollY;


    private AxScrollChange(int version) {
        super(STRUCT_SIZE, version);
    }

    public AxScrollChange() {
        this(0);
    }

    public static AxScrollChange deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }


    public static AxScrollChange deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * Returns null for a null decoder; the finally block lowers the stack depth even if reading
     * fails.
     */
    @SuppressWarnings("unchecked")
    public static AxScrollChange decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        AxScrollChange result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AxScrollChange(elementsOrVersion);
            result.id = decoder0.readInt(8);
            result.scrollX = decoder0.readInt(12);
            result.scrollY = decoder0.readInt(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Writes the version 0 header whatever version a decoded instance carried.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
        encoder0.encode(this.scrollX, 12);
        encoder0.encode(this.scrollY, 16);
    }

}
