/*
 * Converts a record holding one optional text string to and from the Mojo wire format. decode
 * validates the header and reads a nullable string pointer at offset 8. encode writes that pointer
 * back at the same offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentSvgData extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one 8-byte string pointer.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String innerText;

    private AiPageContentSvgData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentSvgData() {
        this(0);
    }

    public static AiPageContentSvgData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentSvgData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder yields null instead of an exception, and nested decode calls elsewhere in
     * these bindings rely on this.
     */
    public static AiPageContentSvgData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentSvgData result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentSvgData(elementsOrVersion);
            // The nullable flag lets the text be absent, in which case the field stays null.
            result.innerText = decoder.readString(8, true);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.innerText, 8, true);
    }
}
