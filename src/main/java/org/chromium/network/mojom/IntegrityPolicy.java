/*
 * Holds integrity-policy lists and converts them to and from the Mojo wire format. decode reads a
 * 40-byte struct whose four 8-byte slots each point to an array, checks every int element against
 * the nested Source or Destination value set, and fills the public fields. encode writes the same
 * fields back at the same offsets. The offsets in decode and encode must stay identical, or a
 * message written by one side is misread by the other.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class IntegrityPolicy extends Struct {

    /**
     * Value set for entries of sources: only INLINE (0) is defined, and because IS_EXTENSIBLE is
     * false an unknown value is rejected instead of being kept.
     */
    public static final class Source {

        public static final int INLINE = 0;
        public static final int MIN_VALUE = 0;
        public static final int MAX_VALUE = 0;
        private static final boolean IS_EXTENSIBLE = false;

        /**
         * With MIN_VALUE and MAX_VALUE both 0, the range test accepts exactly 0; 1 or -1 returns
         * false.
         */
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 0;
        }

        /**
         * Returns quietly for 0. For any other value, such as 2, isKnownValue is false and the
         * IS_EXTENSIBLE branch is skipped, so the exception aborts decoding of the whole struct.
         */
        public static void validate(int value) {
            if (isKnownValue(value)) {
                return;
            }

            if (IS_EXTENSIBLE) {
                return;
            }
            throw new DeserializationException("Invalid enum value.");
        }

        public static int toKnownValue(int value) {
            return value;
        }

        private Source() {}

        public @interface EnumType {}
    }

    /**
     * Same shape as Source but for blockedDestinations: SCRIPT (0) is the only accepted value, and
     * validate throws for anything else.
     */
    public static final class Destination {

        public static final int SCRIPT = 0;
        public static final int MIN_VALUE = 0;
        public static final int MAX_VALUE = 0;
        private static final boolean IS_EXTENSIBLE = false;

        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 0;
        }

        public static void validate(int value) {
            if (isKnownValue(value)) {
                return;
            }

            if (IS_EXTENSIBLE) {
                return;
            }
            throw new DeserializationException("Invalid enum value.");
        }

        public static int toKnownValue(int value) {
            return value;
        }

        private Destination() {}

        public @interface EnumType {}
    }

    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader VERSION_ARRAY[];
    /**
     * An 8-byte header plus four 8-byte slots at offsets 8, 16, 24 and 32 gives 8 + 4 * 8 = 40.
     */
    private static final int STRUCT_SIZE = 40;
    public String endpoints[];

    public String parsingErrors[];
    public int blockedDestinations[];

    public int sources[];

    static {
        // Only version 0 is listed, so decode checks incoming headers against this single
        // size/version pair, and encode writes DEFAULT_STRUCT_INFO as the header.
        VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    private IntegrityPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    public IntegrityPolicy() {
        this(0);
    }

    public static IntegrityPolicy deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static IntegrityPolicy deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
    }
    /**
     * Returns null for a null decoder. Otherwise it reads the fields in offset order. Any
     * exception from the decoder or from enum validation propagates, so a partly filled result is
     * never returned. The finally block restores the stack depth even when decoding throws.
     */
    public static IntegrityPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        IntegrityPolicy result = null;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new IntegrityPolicy(elementsOrVersion);
            // Reads the int array that offset 8 points to, then validates each element in place;
            // any element other than 0 throws through Destination.validate.
            result.blockedDestinations = decoder.readInts(8, 0, -1);
            for (int i1 = 0; i1 < result.blockedDestinations.length; ++i1) {
                Destination.validate(result.blockedDestinations[i1]);
                result.blockedDestinations[i1] = Destination.toKnownValue(result.blockedDestinations[i1]);
            }
            result.sources = decoder.readInts(16, 0, -1);
            for (int i1 = 0; i1 < result.sources.length; ++i1) {
                Source.validate(result.sources[i1]);
                result.sources[i1] = Source.toKnownValue(result.sources[i1]);
            }

            {
                
                Decoder decoder1 = decoder.readPointer(24, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.endpoints = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    // Element i sits after the 8-byte array header at offset 8 + 8 * i, so the
                    // third element (i = 2) is at 24.
                    result.endpoints[i1] = decoder1.readString((i1 * 8) + 8, false);
                }
            }

            {
                
                Decoder decoder1 = decoder.readPointer(32, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.parsingErrors = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    result.parsingErrors[i1] = decoder1.readString((i1 * 8) + 8, false);
                }
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.blockedDestinations, 8, 0, -1);
        encoder0.encode(this.sources, 16, 0, -1);

        // A null array is written as a null pointer in its slot. A non-null array gets a pointer
        // array sized to its length, with each string at 8 + 8 * i, the layout decode expects.
        if (this.endpoints == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.endpoints.length, 24, -1);
            
            for (int i0 = 0; i0 < this.endpoints.length; ++i0) {
                
                encoder1.encode(this.endpoints[i0], (i0 * 8) + 8, false);
            }
        }
        if (this.parsingErrors == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.parsingErrors.length, 32, -1);
            
            for (int i0 = 0; i0 < this.parsingErrors.length; ++i0) {
                
                encoder1.encode(this.parsingErrors[i0], (i0 * 8) + 8, false);
            }
        }
    }

}
