/*
 * Wraps a single 64-bit form ID and converts it to and from a 16-byte Mojo struct, with the long
 * at byte offset 8 after the header. The ByteBuffer deserialize wraps the buffer in a Message with
 * an empty handle list. The Message overload builds a Decoder, and decode then reads the validated
 * header followed by the field.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * A renderer's unique form ID.
 */
public final class FormRendererId extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long id;

    private FormRendererId(int version) {
        super(STRUCT_SIZE, version);
    }

    public FormRendererId() {
        this(0);
    }

    /**
     * Deserializes this message into a new FormRendererId.
     */
    public static FormRendererId deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FormRendererId deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null if |decoder| is null.
     */
    public static FormRendererId decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is incremented before any read and decremented in finally, so it stays balanced if
        // header validation fails.
        decoder.increaseStackDepth();
        FormRendererId result0;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The new object keeps the version taken from the incoming header, not the default 0.
            result0 = new FormRendererId(mainDataHeader.elementsOrVersion);
            result0.id = decoder.readLong(8);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result0;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
    }
}
