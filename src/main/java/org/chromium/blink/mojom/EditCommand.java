/*
 * Converts a struct of two strings, name and value, to and from Mojo messages. decode checks the
 * header, then reads name from the pointer at offset 8 and value from the pointer at offset 16.
 * encode writes them at those same offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class EditCommand extends Struct {
    /**
     * 24 bytes: the 8-byte header followed by two 8-byte string pointers.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String name;
    public String value;

    private EditCommand(int version) {
        super(STRUCT_SIZE, version);
    }

    public EditCommand() {
        this(0);
    }

    public static EditCommand deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static EditCommand deserialize(ByteBuffer buf) {
        return deserialize(new Message(buf, new ArrayList()));
    }

    public static EditCommand decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            EditCommand result = new EditCommand(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Both strings are non-nullable, so a null pointer in either slot is rejected during
            // decoding, and a null field is likewise rejected when encoding.
            result.name = decoder.readString(8, false);
            result.value = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.name, 8, false);
        encoder1.encode(this.value, 16, false);
    }
}
