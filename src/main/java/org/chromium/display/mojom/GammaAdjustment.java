/*
 * Mojo struct that wraps one required GammaCurve, carried as a pointer in an 8-byte slot after the
 * 8-byte data header, which makes the 16-byte size. decode checks the header against the single
 * version-0 entry, then follows the pointer and passes the nested decoder to GammaCurve.decode.
 * encode writes the same slot back at offset 8. The deserialize overloads only wrap a buffer or
 * message in a Decoder.
 */
package org.chromium.display.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GammaAdjustment extends Struct {

    /**
     * 8 bytes of header plus one 8-byte pointer slot give 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public GammaCurve curve;

    private GammaAdjustment(int version) {
        super(STRUCT_SIZE, version);
    }

    public GammaAdjustment() {
        this(0);
    }

    public static GammaAdjustment deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static GammaAdjustment deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static GammaAdjustment decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        GammaAdjustment result;

        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new GammaAdjustment(elementsOrVersion);
            // Offset 8 skips the header. The false flag makes the curve required, so a null
            // pointer fails decoding instead of yielding a null curve.
            Decoder decoder0 = decoder.readPointer(8, false);
            result.curve = GammaCurve.decode(decoder0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.curve, 8, false);
    }
}
