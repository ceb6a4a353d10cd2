/*
 * Mojo struct that pairs a required rounded-rect bound with an optional linear gradient mask. Each
 * is stored as a pointer in its own 8-byte slot after the 8-byte header, which gives the 24-byte
 * size. decode checks the version-0 header, then follows each pointer and hands off to
 * RRectF.decode and LinearGradient.decode. encode writes them into the same slots with the same
 * nullability flags.
 */
package org.chromium.gfx.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * MaskFilterInfo holds rounded corner bounds and an optional gradient mask.
 */
public final class MaskFilterInfo extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The RRect bounds to use for drawing the rounded rect.
     */
    public RRectF roundedCornerBounds;
    /**
     * The gradient mask. May be null.
     */
    public LinearGradient gradientMask;

    private MaskFilterInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public MaskFilterInfo() {
        this(0);
    }

    public static MaskFilterInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static MaskFilterInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static MaskFilterInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        MaskFilterInfo result;

        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new MaskFilterInfo(elementsOrVersion);

            Decoder decoder0 = decoder.readPointer(8, false);
            result.roundedCornerBounds = RRectF.decode(decoder0);
            // The true flag lets this second pointer, at offset 16, be absent, unlike the required
            // bounds at offset 8.
            Decoder decoder1 = decoder.readPointer(16, true);
            result.gradientMask = LinearGradient.decode(decoder1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.roundedCornerBounds, 8, false);
        // Offsets and nullability here must mirror decode, or encoded messages will not read back.
        encoder0.encode(this.gradientMask, 16, true);
    }
}
