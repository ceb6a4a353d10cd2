/*
 * Wraps one optional StatusData pointer in a 16-byte struct: the 8-byte header, then the pointer
 * at offset 8. decode follows that pointer through a child decoder and hands it to
 * StatusData.decode; encode writes the field back at the same offset, nullable in both directions.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

/**
 * This is a mirror mojom of media::EncoderStatus.
 */
public final class EncoderStatus extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public StatusData internal;

    private EncoderStatus(int version) {
        super(STRUCT_SIZE, version);
    }

    public EncoderStatus() {
        this(0);
    }

    public static EncoderStatus deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static EncoderStatus deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    public static EncoderStatus decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Nesting depth is raised before reading the nested struct and lowered in finally, so a
        // failure inside StatusData decoding still restores it.
        decoder0.increaseStackDepth();
        EncoderStatus result;try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new EncoderStatus(_elementsOrVersion);
            
            // The true argument marks the pointer as nullable, so an absent StatusData is allowed
            // rather than treated as a decode error.
            Decoder decoder1 = decoder0.readPointer(8, true);
            result.internal = StatusData.decode(decoder1);
        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Same offset and nullability as decode; a null internal is written as a null pointer.
        encoder1.encode(internal, 8, true);
    }
}
