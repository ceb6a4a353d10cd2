/*
 * Carries an optional StatusData value inside a Mojo message as a fixed 16-byte struct: an 8-byte
 * data header followed by one 8-byte pointer slot. Both deserialize overloads wrap their input in
 * a Decoder and call decode. decode validates the header, records its version and follows the
 * pointer. encode writes the same slot back, so reads and writes must both keep to offset 8.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PipelineStatus extends Struct {

    /**
     * 16 = the 8-byte header + one 8-byte pointer for internal.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public StatusData internal;

    private PipelineStatus(int version) {
        super(STRUCT_SIZE, version);
    }

    public PipelineStatus() {
        this(0);
    }

    public static PipelineStatus deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PipelineStatus deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static PipelineStatus decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        PipelineStatus result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PipelineStatus(elementsOrVersion);
            {
                // The true flag makes the pointer nullable, so a message without a status object
                // still decodes; encode passes true at the same offset to match.
                Decoder decoder1 = decoder.readPointer(8, true);
                result.internal = StatusData.decode(decoder1);
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.internal, 8, true);
    }
}
