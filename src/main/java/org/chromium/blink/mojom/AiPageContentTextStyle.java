/*
 * Converts a text style (a size enum, an emphasis flag and a color int) to and from the Mojo wire
 * format. decode validates the header, reads the size at offset 8 and checks it with the
 * AiPageContentTextSize helpers, then reads the flag bit at 12 and the color at 16. encode writes
 * the same fields at the same offsets, sending textSize exactly as stored.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentTextStyle extends Struct {

    /**
     * 24 bytes is the header, the 4-byte size at 8, a flag byte at 12 padded to 16, and the 4-byte
     * color at 16 padded to 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int textSize;
    public boolean hasEmphasis;
    public int color;

    private AiPageContentTextStyle(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentTextStyle() {
        this(0);
    }

    public static AiPageContentTextStyle deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentTextStyle deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentTextStyle decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentTextStyle result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentTextStyle(elementsOrVersion);
            result.textSize = decoder.readInt(8);
            // The raw int goes through validate first, and then toKnownValue's result replaces it
            // in the field.
            AiPageContentTextSize.validate(result.textSize);
            result.textSize = AiPageContentTextSize.toKnownValue(result.textSize);
            // The flag takes bit 0 of the byte at 12, which fills the gap between the two ints.
            result.hasEmphasis = decoder.readBoolean(12, 0);

            // The color is kept as a raw int, with no enum check.
            result.color = decoder.readInt(16);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.textSize, 8);


        dataEncoder.encode(this.hasEmphasis, 12, 0);

        dataEncoder.encode(this.color, 16);
    }
}
