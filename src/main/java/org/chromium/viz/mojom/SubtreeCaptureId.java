/*
 * Mojo struct that carries one required Token, laid out as an 8-byte data header followed by an
 * 8-byte pointer slot at offset 8, for a 16-byte body. Both deserialize overloads wrap their input
 * in a Message with an empty handle list, then in a Decoder, and pass it to decode. encode writes
 * the token pointer at the same offset that decode reads it from, so the two must change together.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Token;

public final class SubtreeCaptureId extends Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * Only one header is listed: size 16, version 0. readAndValidateDataHeader checks every
     * incoming header against this entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Token subtreeId;


    private SubtreeCaptureId(int version) {
        super(STRUCT_SIZE, version);
    }

    public SubtreeCaptureId() {
        this(0);
    }

    public static SubtreeCaptureId deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static SubtreeCaptureId deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SubtreeCaptureId decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SubtreeCaptureId result;
        // The depth is raised before any nested read and lowered in finally. If header validation
        // or Token.decode throws, the count is still restored.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SubtreeCaptureId(elementsOrVersion);
            
            // false marks the pointer as non-nullable, so a null token pointer in the data is not
            // accepted.
            Decoder subtreeId0 = decoder.readPointer(8, false);
            result.subtreeId = Token.decode(subtreeId0); 
                    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.subtreeId, 8, false);
        
    }
}
