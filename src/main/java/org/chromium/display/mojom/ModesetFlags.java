/*
 * Mojo struct that carries a single 64-bit flag mask inline, with no nested pointers. decode
 * checks the header against the version-0 layout, stores the sent version in the new instance and
 * reads the long at offset 8. encode writes it back at that same offset, so both sides must agree
 * on the position. A header that does not match VERSION_ARRAY is rejected before any field is
 * read.
 */
package org.chromium.display.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Modeset flags, packed into a bitmask.
 */
public final class ModesetFlags extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long bitmask;

    private ModesetFlags(int version) {
        super(STRUCT_SIZE, version);
    }

    public ModesetFlags() {
        this(0);
    }

    public static ModesetFlags deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ModesetFlags deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static ModesetFlags decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so a failed read still
        // leaves the counter balanced for the caller.
        decoder.increaseStackDepth();
        ModesetFlags result;

        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ModesetFlags(elementsOrVersion);

            result.bitmask = decoder.readLong(8);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.bitmask, 8);
    }
}
