/*
 * Carries a pair of doubles as a 24-byte Mojo struct: an 8-byte header, then in at offset 8 and
 * out at offset 16. decode and encode read and write exactly those two offsets, so both must
 * change together.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class LinearEasingPoint extends Struct {

    /**
     * 8-byte header plus two 8-byte doubles: 8 + 16 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
    new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public double in;
    public double out;

    private LinearEasingPoint(int version) {
        super(STRUCT_SIZE, version);
    }

    public LinearEasingPoint() {
        this(0);
    }

    public static LinearEasingPoint deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static LinearEasingPoint deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder. Otherwise the header must match the single version-0 entry
     * or the read throws, and the depth count is restored in the finally block either way.
     */
    public static LinearEasingPoint decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        LinearEasingPoint result;
        try {
            DataHeader mainDataHeader =
                 decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LinearEasingPoint(elementsOrVersion);
            result.in = decoder0.readDouble(8);
            result.out = decoder0.readDouble(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Always writes the version-0 header, whatever version a decoded instance recorded.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(in, 8);
        encoder0.encode(out, 16);
    }
}
