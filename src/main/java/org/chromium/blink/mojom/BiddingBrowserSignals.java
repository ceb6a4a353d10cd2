/*
 * Holds join and bid counts, a list of PreviousWin entries, a debugging flag and
 * ViewAndClickCounts, and maps them to and from a 40-byte mojo struct. decode reads a validated
 * header, then reads each field at a fixed byte offset, calling PreviousWin.decode and
 * ViewAndClickCounts.decode for the nested pointers. encode writes the same fields at the same
 * offsets. The two methods must use identical offsets, so any layout change needs matching edits
 * in both.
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

public final class BiddingBrowserSignals extends Struct {

    /**
     * The 8-byte header is followed by 32 bytes of fields: ints at 8 and 12, the prevWins pointer
     * at 16, the flag at 24 padded up to 32, and the counts pointer at 32, ending at 40.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int joinCount;

    public int bidCount;

    public PreviousWin[] prevWins;

    public boolean forDebuggingOnlyInCooldownOrLockout;

    public ViewAndClickCounts viewAndClickCounts;

    private BiddingBrowserSignals(int version) {
        super(STRUCT_SIZE, version);
    }

    public BiddingBrowserSignals() {
        this(0);
    }

    public static BiddingBrowserSignals deserialize(Message message) {
        return decode(new Decoder(message));
    }


    public static BiddingBrowserSignals deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static BiddingBrowserSignals decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        BiddingBrowserSignals result;
        // Counts nesting depth for this struct and the decodes nested inside it; the finally block
        // lowers it again even when a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new BiddingBrowserSignals(elementsOrVersion);



            result.joinCount = decoder0.readInt(8);

            result.bidCount = decoder0.readInt(12);

            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                // -1 means the array has no fixed length, so the element count comes from its
                // header and sets the size of prevWins.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.prevWins = new PreviousWin[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    // The array header takes 8 bytes, then each element has an 8-byte pointer
                    // slot; for i1 = 2 the pointer sits at 8 + 16 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.prevWins[i1] = PreviousWin.decode(decoder2);
                }
            }

            // The flag is bit 0 of the byte at offset 24.
            result.forDebuggingOnlyInCooldownOrLockout = decoder0.readBoolean(24, 0);

            {
                
                Decoder decoder1 = decoder0.readPointer(32, false);
                result.viewAndClickCounts = ViewAndClickCounts.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes into a data area sized by the version-0 header, at the same offsets decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.joinCount, 8);

        encoder0.encode(this.bidCount, 12);

        if (this.prevWins == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.prevWins.length, 16, -1);
            for (int i0 = 0; i0 < this.prevWins.length; ++i0) {
                

                encoder1.encode(this.prevWins[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(this.forDebuggingOnlyInCooldownOrLockout, 24, 0);

        
        encoder0.encode(this.viewAndClickCounts, 32, false);
    }
}
