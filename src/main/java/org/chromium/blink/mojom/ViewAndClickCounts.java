/*
 * Serializes a pair of ViewOrClickCounts records into the mojo wire format and rebuilds them from
 * it. Decoding reads and validates the 8-byte data header, then follows the two pointers at
 * offsets 8 and 16 into nested ViewOrClickCounts decoders. Encode writes the same two pointers at
 * the same offsets, so both methods must keep that layout in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ViewAndClickCounts extends Struct {

    /**
     * 24 bytes: the 8-byte header plus one 8-byte pointer for each of the two nested structs.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(24, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ViewOrClickCounts viewCounts;

    public ViewOrClickCounts clickCounts;

    /**
     * The version comes from the decoded header; instances built by callers through the public
     * constructor use version 0.
     */
    private ViewAndClickCounts(int version) {
        super(STRUCT_SIZE, version);
    }

    public ViewAndClickCounts() {
        this(0);
    }

    public static ViewAndClickCounts deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ViewAndClickCounts deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ViewAndClickCounts decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before nested decoding and lowered in finally, so it is restored even if
        // header validation or a nested decode throws.
        decoder.increaseStackDepth();
        ViewAndClickCounts result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ViewAndClickCounts(elementsOrVersion);


            {
                
                Decoder decoder0 = decoder.readPointer(8, false);
                result.viewCounts = ViewOrClickCounts.decode(decoder0);
            }


            {
                
                Decoder decoder0 = decoder.readPointer(16, false);
                result.clickCounts = ViewOrClickCounts.decode(decoder0);
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder struct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        struct.encode(viewCounts, 8, false);
        
        struct.encode(clickCounts, 16, false);
    }
}
