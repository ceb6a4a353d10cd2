/*
 * Carries one execution context's token and a byte count, and converts them to and from a 32-byte
 * mojo struct. Decoding checks the header against the single known version, then reads the token
 * at offset 8 and the count at offset 24. Encoding writes the same offsets, so the two methods
 * must stay in step.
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
 * PerContextCanvasMemoryUsage contains the canvas memory usage of one execution context.
 */
public final class PerContextCanvasMemoryUsage extends Struct {

    /**
     * 32 bytes is the 8-byte header, the token at bytes 8 to 23 and the 8-byte long at 24; moving
     * any field means changing this size.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ExecutionContextToken token;
    public long bytesUsed;

    private PerContextCanvasMemoryUsage(int version) {
        super(STRUCT_SIZE, version);
        this.bytesUsed = 0L;
    }

    public PerContextCanvasMemoryUsage() {
        this(0);
    }

    public static PerContextCanvasMemoryUsage deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PerContextCanvasMemoryUsage deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static PerContextCanvasMemoryUsage decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        PerContextCanvasMemoryUsage result;
        // Depth is raised before nested decoding and lowered in finally, so it is restored even
        // when header validation throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new PerContextCanvasMemoryUsage(elementsOrVersion);
            result.token = ExecutionContextToken.decode(decoder0, 8);
            result.bytesUsed = decoder0.readLong(24);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The false argument marks the token as not nullable when it is written.
        encoder0.encode(this.token, 8, false);
        encoder0.encode(this.bytesUsed, 24);
    }

}
