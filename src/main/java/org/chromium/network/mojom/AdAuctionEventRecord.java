/*
 * Carries an ad auction event as an int enum type, a required origin and an array of origins.
 * decode reads the header, then the type at offset 8, rejecting values outside 0 to 2, then a
 * pointer to the origin at 16 and a pointer array at 24 whose entries each decode as an Origin.
 * encode writes the same offsets in the same layout.
 */
package org.chromium.network.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

/**
 * A record of an ad auction event, with the origin that provided it and the origins
 * that were eligible to receive a report for it.
 */
public final  class AdAuctionEventRecord extends Struct {

    /**
     * 32 bytes is the 8-byte header, the type int at 8 with 4 bytes of padding, and two 8-byte
     * pointers at 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public  static final class Type {

        @IntDef({UNINITIALIZED, VIEW, CLICK})
        @Retention(RetentionPolicy.SOURCE)
        public @interface EnumType {}

        public static final int UNINITIALIZED = 0;
        public static final int VIEW = 1;
        public static final int CLICK = 2;

        private static final boolean IS_EXTENSIBLE = false;
        public static final int MIN_VALUE = 0;
        public static final int MAX_VALUE = 2;


        /**
         * Accepts exactly 0 through MAX_VALUE: 2 passes, while 3 or -1 fails.
         */
        public static boolean isKnownValue(int value) {
            return 0 <= value && value <= MAX_VALUE;
        }

        /**
         * Throws for unknown values, so decode fails instead of storing them.
         */
        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        @SuppressWarnings("unused")
        @EnumType
        public static int toKnownValue(@EnumType int value) {
            // Returns the value unchanged; decode calls it only after validate has passed.
            return value;
        }

        private Type() {}
    }

    @Type.EnumType
    public int type;

    /**
     * `providing_origin` is the origin that provided this event.
     */
    public Origin providingOrigin;

    /**
     * Which other origins were eligible for getting a report for this event?
     */
    public Origin[] eligibleOrigins;


    private AdAuctionEventRecord(int version) {
        super(STRUCT_SIZE, version);
    }

    public AdAuctionEventRecord() {
        this(0);
    }

    public static AdAuctionEventRecord deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Deserializes a message into an instance of this class.
     *
     * @param message The message to deserialize.
     */
    public static AdAuctionEventRecord deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Returns an instance of this class decoded from the given decoder.
     */
    public static AdAuctionEventRecord decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        AdAuctionEventRecord result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AdAuctionEventRecord(elementsOrVersion);

            result.type = decoder0.readInt(8);
            Type.validate(result.type);
            result.type = Type.toKnownValue(result.type);
            // Non-nullable pointer; Origin.decode reads the nested struct from the returned
            // sub-decoder.
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.providingOrigin = Origin.decode(decoder1);

            Decoder decoder1_1 = decoder0.readPointer(24, false);
            // The header's elementsOrVersion gives the element count that sizes the array; the -1
            // matches the -1 encode passes to encodePointerArray.
            DataHeader si1 = decoder1_1.readDataHeaderForPointerArray(-1);
            result.eligibleOrigins = new Origin[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                Decoder decoder2;

                // Element pointers follow the array's 8-byte header, 8 bytes apart: element 0 at
                // 8, element 2 at 24.
                decoder2 = decoder1_1.readPointer(8 + i1 * 8, false);
                result.eligibleOrigins[i1] = Origin.decode(decoder2);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // encode the type part of `this`.
        encoder0.encode(this.type, 8);

        // encode the providingOrigin part of `this`.
        encoder0.encode(this.providingOrigin, 16, false);

        // A null array is written as a null pointer at offset 24, not as an empty array.
        if (eligibleOrigins == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            // Allocates a pointer array of length entries at offset 24 and returns an encoder on
            // it whose slots use the same 8 + i * 8 layout decode reads.
            Encoder encoder1 = encoder0.encodePointerArray(eligibleOrigins.length, 24, -1);
            for (int i0 = 0; i0 < eligibleOrigins.length; ++i0) {
                encoder1.encode(eligibleOrigins[i0], 8 + i0 * 8, false);
            }
        }
    }
}
