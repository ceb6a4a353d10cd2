/*
 * Holds one 64-bit token count as a 16-byte message struct: an 8-byte data header followed by the
 * long at offset 8. decode validates the header against the single known version and reads the
 * long; encode writes it back at the same offset, so the two offsets must stay equal.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ModelExecutionContextInfo extends Struct {
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long currentTokens;

    private ModelExecutionContextInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public ModelExecutionContextInfo() {
        this(0);
    }

    public static ModelExecutionContextInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ModelExecutionContextInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    /**
     * Returns null when given a null decoder. Depth is raised before reading and lowered in
     * finally, so it stays balanced even when header validation throws.
     */
    public static ModelExecutionContextInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ModelExecutionContextInfo result = new ModelExecutionContextInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.currentTokens = decoder.readLong(8);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    protected final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.currentTokens, 8);
    }
}
