/*
 * Carries a shared image usage bit mask as a single int in a Mojo struct. decode validates a
 * 16-byte, version-0 header and reads the mask at offset 8. encode writes it back at the same
 * offset. The deserialize overloads wrap a Message or ByteBuffer and call decode.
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
 * Set of shared image usage flags, stored as a bit mask.
 */
public final class SharedImageUsageSet extends Struct {

    /**
     * 8-byte header plus the 4-byte mask, padded to 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Bits are copied as-is. decode does no range or flag check, so any int, including 0 or a
     * negative value, round-trips unchanged.
     */
    public int usage;

    private SharedImageUsageSet(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedImageUsageSet() {
        this(0);
    }

    public static SharedImageUsageSet deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedImageUsageSet deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static SharedImageUsageSet decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Restored in the finally block whether or not the read throws.
        decoder.increaseStackDepth();
        SharedImageUsageSet result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SharedImageUsageSet(mainDataHeader.elementsOrVersion);
            result.usage = decoder.readInt(8);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(usage, 8);
    }
}
