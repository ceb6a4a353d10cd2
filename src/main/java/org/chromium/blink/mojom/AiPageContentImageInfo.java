/*
 * Carries an optional caption and an optional source origin for an image as a Mojo struct with two
 * nullable pointer slots. decode reads the caption as a string and the origin as its own struct,
 * and encode writes both back at the same offsets. Either value may be absent without failing
 * validation.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class AiPageContentImageInfo extends Struct {

    /**
     * The header plus two 8-byte pointers, caption at 8 and origin at 16, gives 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String imageCaption;
    public Origin sourceOrigin;

    private AiPageContentImageInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentImageInfo() {
        this(0);
    }

    public static AiPageContentImageInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentImageInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentImageInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth increment pairs with the decrement in finally, so a failed read cannot leave
        // the decoder's nesting count raised.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentImageInfo result = new AiPageContentImageInfo(elementsOrVersion);
            // The true flag allows a null string pointer, in which case imageCaption stays null.
            result.imageCaption = decoder.readString(8, true);
            {
                // The origin is a separate struct reached through the pointer at 16. The pointer
                // is nullable like the caption.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.sourceOrigin = Origin.decode(decoder1);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(imageCaption, 8, true);
        encoder0.encode(sourceOrigin, 16, true);
    }
}
