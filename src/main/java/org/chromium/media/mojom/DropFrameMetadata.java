/*
 * Carries a one-byte spatial index and an end-of-picture flag in a 16-byte struct. The 8-byte
 * header comes first, then the byte at offset 8 and the boolean as bit 0 of byte 9. decode and
 * encode use the same offsets, so the two must change together.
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

public final class DropFrameMetadata extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public byte spatialIdx;
    public boolean endOfPicture;

    private DropFrameMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public DropFrameMetadata() {
        this(0);
    }

    public static DropFrameMetadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DropFrameMetadata deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    public static DropFrameMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        DropFrameMetadata result;try {
            // The header is checked against the single known version (16 bytes, version 0) before
            // any field is read.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new DropFrameMetadata(_elementsOrVersion);
            
            // Offset 8 is the first byte after the header, so it holds spatialIdx.
            result.spatialIdx = decoder0.readByte(8);
            
            // The boolean shares no byte with spatialIdx: it is bit 0 of byte 9. Changing either
            // offset here means changing the matching encode call too.
            result.endOfPicture = decoder0.readBoolean(9, 0);
        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Offsets mirror decode exactly (byte at 8, bit 0 of byte 9). The rest of the 16 bytes is
        // padding.
        encoder1.encode(spatialIdx, 8);
        
        encoder1.encode(endOfPicture, 9, 0);
    }
}
