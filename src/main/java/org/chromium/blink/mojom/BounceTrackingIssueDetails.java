/*
 * Wraps a list of site strings and converts it to and from a 16-byte mojo struct. decode and
 * encode share one layout: an 8-byte header, then at offset 8 a pointer to an array of string
 * pointers. Both methods must change together to keep that layout.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

public final class BounceTrackingIssueDetails extends Struct {

    /**
     * The 8-byte header is followed by one 8-byte pointer to the trackingSites array.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String[] trackingSites;

    private BounceTrackingIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public BounceTrackingIssueDetails() {
        this(0);
    }

    public static BounceTrackingIssueDetails deserialize(Message message) {
        return decode(new Decoder(message));
    }


    public static BounceTrackingIssueDetails deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static BounceTrackingIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        BounceTrackingIssueDetails result;
        // Tracks decode nesting depth; the finally block lowers it again even if a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new BounceTrackingIssueDetails(elementsOrVersion);


            {
                // Reads the non-nullable pointer at offset 8; the decoder it returns reads the
                // string array.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // -1 allows an array of any length; the element count in its header sets the size
                // of trackingSites.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.trackingSites = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    

                    // Each string pointer follows the 8-byte array header in an 8-byte slot; with
                    // three sites, the last one is read at 8 + 16 = 24.
                    result.trackingSites[i1] = decoder1.readString(8 + 8 * i1, false);
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        if (this.trackingSites == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Writes an array header holding the length, then one string pointer per slot at the
            // offsets decode reads.
            Encoder encoder1 = encoder0.encodePointerArray(this.trackingSites.length, 8, -1);
            for (int i0 = 0; i0 < this.trackingSites.length; ++i0) {
                

                encoder1.encode(this.trackingSites[i0], 8 + 8 * i0, false);
            }
        }
    }
}
