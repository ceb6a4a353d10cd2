/*
 * Carries a single path string across a mojo message boundary as a fixed 16-byte struct.
 * deserialize wraps a ByteBuffer in a Message with an empty handle list and builds a Decoder, and
 * decode checks the header against the only known version before reading the string. encode writes
 * the same field at the same offset, so the two must stay in step.
 */
package org.chromium.mojo_base.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final  class RelativeFilePath extends Struct {

    /**
     * 16 bytes is the 8-byte data header plus one 8-byte pointer for path at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String path;


    private RelativeFilePath(int version) {
        super(STRUCT_SIZE, version);
    }

    public RelativeFilePath() {
        this(0);
    }

    public static RelativeFilePath deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Deserializes a message into an instance of this class.
     *
     * @param message The message to deserialize.
     */
    public static RelativeFilePath deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Returns an instance of this class decoded from the given decoder.
     */
    public static RelativeFilePath decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so the count is
        // restored even when reading throws.
        decoder0.increaseStackDepth();
        RelativeFilePath result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new RelativeFilePath(elementsOrVersion);

            // Read as non-nullable at offset 8, matching the offset encode uses.
            result.path = decoder0.readString(8, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // encode the path part of `this`.
        encoder0.encode(this.path, 8, false);
    }
}
