/*
 * Holds a top-level origin with the time of its last redemption as a Mojo struct and converts it
 * to and from wire form. decode validates the header, then follows two non-nullable pointers at
 * offsets 8 and 16 into the two fields, and encode writes them back at the same offsets, so both
 * must change together.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;

/**
 * A Trust Tokens redemption record for a top-level origin.
 */
public final class ToplevelRedemptionRecord extends Struct {

    /**
     * Twenty-four bytes is the 8-byte header plus one 8-byte pointer for each of the two fields.
     */
    private static final int STRUCT_SIZE = 24;
    /**
     * Only version 0 is listed, and decode validates incoming headers against this array.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE,
            0), };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Origin toplevelOrigin;

    /**
     * Time of the last redemption.
     */
    public Time lastRedemption;

    private ToplevelRedemptionRecord(int version) {
        super(STRUCT_SIZE, version);
    }

    public ToplevelRedemptionRecord() {
        this(0);
    }

    public static ToplevelRedemptionRecord deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The buffer is wrapped in a message with an empty handle list.
     */
    public static ToplevelRedemptionRecord deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ToplevelRedemptionRecord decode(Decoder decoder0) {
        // A null decoder yields null rather than throwing.
        if (decoder0 == null) {
            return null;
        }
        // The matching decrease sits in the finally block, so the depth is restored even when
        // decoding throws.
        decoder0.increaseStackDepth();
        ToplevelRedemptionRecord result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ToplevelRedemptionRecord(elementsOrVersion);
            // Offset 8 lies just past the header, and false makes a null pointer a decoding error.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.toplevelOrigin = Origin.decode(decoder1);
            decoder1 = decoder0.readPointer(16, false);
            result.lastRedemption = Time.decode(decoder1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The header is always written for version 0, whatever version this instance was decoded
        // with.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.toplevelOrigin, 8, false);
        encoder0.encode(this.lastRedemption, 16, false);
    }
}
