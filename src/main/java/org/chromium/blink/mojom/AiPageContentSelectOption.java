/*
 * Converts one select option (a value string, a display text and two flags) to and from the Mojo
 * wire format. decode validates the 8-byte header, reads two nullable string pointers at 8 and 16,
 * then two bits of byte 24. encode writes the fields at those same offsets and bit positions.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentSelectOption extends Struct {

    /**
     * 32 bytes is the header, two 8-byte string pointers, and one flag byte at 24 padded to the
     * 8-byte boundary.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String value;
    public String text;
    public boolean isSelected;
    public boolean disabled;

    private AiPageContentSelectOption(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentSelectOption() {
        this(0);
    }

    public static AiPageContentSelectOption deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentSelectOption deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentSelectOption decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentSelectOption result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentSelectOption(elementsOrVersion);
            // true lets either string be null, so an option may lack a value or a text.
            result.value = decoder.readString(8, true);
            result.text = decoder.readString(16, true);
            // isSelected is bit 0 and disabled is bit 1 of the byte at offset 24.
            result.isSelected = decoder.readBoolean(24, 0);
            result.disabled = decoder.readBoolean(24, 1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.value, 8, true);
        dataEncoder.encode(this.text, 16, true);


        dataEncoder.encode(this.isSelected, 24, 0);
        dataEncoder.encode(this.disabled, 24, 1);
    }
}
