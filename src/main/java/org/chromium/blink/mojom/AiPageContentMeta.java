/*
 * Holds a name/content string pair as a Mojo struct of two required strings. decode validates the
 * header and reads both strings, and encode writes them back at the same offsets. Because both are
 * non-nullable, a null value fails encoding and a null pointer fails decoding.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentMeta extends Struct {

    /**
     * The header plus string pointers at 8 and 16 gives 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;
    public String content;

    private AiPageContentMeta(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentMeta() {
        this(0);
    }

    public static AiPageContentMeta deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentMeta deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentMeta decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The nesting count is raised here and restored in finally whether or not the reads
        // succeed.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentMeta result = new AiPageContentMeta(elementsOrVersion);
            // Each read uses an absolute offset, so read order is free. The offsets themselves
            // must match encode.
            result.name = decoder.readString(8, false);
            result.content = decoder.readString(16, false);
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
        encoder0.encode(name, 8, false);
        encoder0.encode(content, 16, false);
    }
}
