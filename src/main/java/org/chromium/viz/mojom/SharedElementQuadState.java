/*
 * Wraps one non-nullable pointer to a ViewTransitionElementResourceId at offset 8 in a 16-byte
 * Mojo struct. The decode method validates the version 0 header, decodes the nested id through its
 * own decode, and restores the stack depth in a finally block. The encode method writes the same
 * pointer slot, so both sides agree on the single offset.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Shared quad state for view transition elements.
 */
public final class SharedElementQuadState extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ViewTransitionElementResourceId elementResourceId;

    private SharedElementQuadState(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedElementQuadState() {
        this(0);
    }

    public static SharedElementQuadState deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedElementQuadState deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * This returns null when given a null decoder, and otherwise returns a fully read struct or
     * throws from the header check or the nested decode.
     */
    public static SharedElementQuadState decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        SharedElementQuadState result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedElementQuadState(elementsOrVersion);
            {
                // The pointer is read as non-nullable, so a decoded SharedElementQuadState always
                // holds an element resource id.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.elementResourceId = ViewTransitionElementResourceId.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The id is written with nullable set to false, matching the read at offset 8.
        encoder0.encode(elementResourceId, 8, false);
    }
}
