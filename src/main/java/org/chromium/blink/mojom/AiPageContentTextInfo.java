/*
 * Converts a text node's content and style to and from the Mojo wire format. decode validates the
 * header, reads a required string pointer at offset 8, then a required pointer at offset 16 whose
 * target it hands to AiPageContentTextStyle.decode. encode writes the string and the nested style
 * at the same two offsets, and the style struct serializes its own body.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentTextInfo extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String textContent;
    public AiPageContentTextStyle textStyle;

    private AiPageContentTextInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentTextInfo() {
        this(0);
    }

    public static AiPageContentTextInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentTextInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentTextInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentTextInfo result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentTextInfo(elementsOrVersion);
            // false makes the text required; the string body lies outside this struct and is
            // reached through the pointer.
            result.textContent = decoder.readString(8, false);


            // The style is a separate struct behind a non-nullable pointer, so its fields are laid
            // out by AiPageContentTextStyle rather than here.
            Decoder textStyleDecoder = decoder.readPointer(16, false);
            result.textStyle = AiPageContentTextStyle.decode(textStyleDecoder);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.textContent, 8, false);


        dataEncoder.encode(this.textStyle, 16, false);
    }
}
