/*
 * Carries five int counters for successive time windows and maps them to and from a fixed 32-byte
 * mojo struct. Decode checks the header, then reads each counter from its own 4-byte slot. Encode
 * writes the same slots, so the offsets in both methods must match.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ViewOrClickCounts extends Struct {

    /**
     * 8 header bytes plus five 4-byte ints give 28, padded to 32 so the struct size stays a
     * multiple of 8.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(32, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int pastHour;

    public int pastDay;

    public int pastWeek;

    public int past30Days;

    public int past90Days;

    /**
     * Counters start at 0, so a new instance encodes as all zeros until its fields are set.
     */
    private ViewOrClickCounts(int version) {
        super(STRUCT_SIZE, version);
        this.pastHour = 0;
        this.pastDay = 0;
        this.pastWeek = 0;
        this.past30Days = 0;
        this.past90Days = 0;
    }

    public ViewOrClickCounts() {
        this(0);
    }

    public static ViewOrClickCounts deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ViewOrClickCounts deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ViewOrClickCounts decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        ViewOrClickCounts result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ViewOrClickCounts(elementsOrVersion);



            
            // Ints are packed back to back from offset 8 (8, 12, 16, 20, 24), and the last one
            // ends at byte 28 inside the 32-byte block.
            result.pastHour = decoder.readInt(8);
            
            result.pastDay = decoder.readInt(12);
            
            result.pastWeek = decoder.readInt(16);
            
            result.past30Days = decoder.readInt(20);
            
            result.past90Days = decoder.readInt(24);


        } finally {
            // Runs even if a read fails, keeping the decoder's depth count balanced.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder struct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        struct.encode(pastHour, 8);
        
        struct.encode(pastDay, 12);
        
        struct.encode(pastWeek, 16);
        
        struct.encode(past30Days, 20);
        
        struct.encode(past90Days, 24);
    }
}
