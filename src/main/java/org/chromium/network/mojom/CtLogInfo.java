/*
 * Carries eight fields as a mojo struct and converts them to and from the wire format. decode
 * reads a header-checked 72-byte block field by field at fixed offsets, and encode writes the same
 * fields at the same offsets, so the two must stay in step. Pointer fields are read through nested
 * decoders, with the decoder's stack depth raised around the whole read. The nested LogType class
 * is a closed three-value enumeration whose validate rejects any other integer read from the wire.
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
import org.chromium.mojo_base.mojom.ByteString;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class CtLogInfo extends Struct {

    /**
     * Includes the 8-byte data header; the last field is a 4-byte int at offset 64, and 68 is
     * padded up to 72.
     */
    private static final int STRUCT_SIZE = 72;
    /**
     * Only version 0 is listed, and decode passes this array to readAndValidateDataHeader.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public static final class LogType {
        public @interface EnumType {}

        public static final int UNSPECIFIED = 0;

        public static final int RFC6962 = UNSPECIFIED + 1;

        public static final int STATIC_CTAPI = RFC6962 + 1;

        public static final int MIN_VALUE = 0;

        public static final int MAX_VALUE = 2;

        private static final boolean IS_EXTENSIBLE = false;

        /**
         * Accepts exactly 0, 1 and 2; for example, 3 returns false and makes validate throw.
         */
        public static boolean isKnownValue(int value) {
            switch (value) {
                case LogType.UNSPECIFIED:
                case LogType.RFC6962:
                case LogType.STATIC_CTAPI:
                    return true;
                default:
                    return false;
            }
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static int toKnownValue(int value) {
            return value;
        }

        private LogType() {}
    }


    public ByteString id;

    public ByteString publicKey;

    public String name;

    public Time disqualifiedAt;

    public TimeDelta mmd;

    public String currentOperator;

    public PreviousOperatorEntry[] previousOperators;

    public int logType;



    /**
     * Records the version taken from the data header; the public constructor uses 0.
     */
    private CtLogInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public CtLogInfo() {
        this(0);
    }

    public static CtLogInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CtLogInfo deserialize(ByteBuffer data) {
        // The Message is built with an empty handle list.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static CtLogInfo decode(Decoder decoder0) {
        // A null decoder yields null rather than an exception.
        if (decoder0 == null) {
            return null;
        }
        // Paired with decreaseStackDepth in the finally block, so the depth is restored even when
        // a nested read throws.
        decoder0.increaseStackDepth();
        CtLogInfo result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // Keeps the version from the incoming header rather than assuming 0.
            result = new CtLogInfo(elementsOrVersion);
            {
                
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.id = ByteString.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.publicKey = ByteString.decode(decoder1);
            }
            {
                
                result.name = decoder0.readString(24, false);
            }
            {
                
                // This is the only pointer read with nullable set to true, so disqualifiedAt may
                // come back null while the other pointer fields are required.
                Decoder decoder1 = decoder0.readPointer(32, true);
                result.disqualifiedAt = Time.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(40, false);
                result.mmd = TimeDelta.decode(decoder1);
            }
            {
                
                result.currentOperator = decoder0.readString(48, false);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(56, false);
                {
                    // Passing -1 imposes no fixed length, so the element count comes from the
                    // array's own header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.previousOperators = new PreviousOperatorEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        
                        // Elements are 8-byte pointers after an 8-byte array header, so element 2
                        // sits at 8 + 8 * 2 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.previousOperators[i1] = PreviousOperatorEntry.decode(decoder2);
                    }
                }
            }
            {
                
                result.logType = decoder0.readInt(64);
                // A value outside 0..2 throws here and aborts the whole decode.
                LogType.validate(result.logType);
                result.logType = LogType.toKnownValue(result.logType);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder) {
        // Writes the version-0 header; every offset below must mirror the one decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.id, 8, false);
        
        encoder0.encode(this.publicKey, 16, false);
        
        encoder0.encode(this.name, 24, false);
        
        encoder0.encode(this.disqualifiedAt, 32, true);
        
        encoder0.encode(this.mmd, 40, false);
        
        encoder0.encode(this.currentOperator, 48, false);
        
        // A null array is written as a null pointer instead of an array header.
        if (this.previousOperators == null) {
            encoder0.encodeNullPointer(56, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(previousOperators.length, 56, -1);
            for (int i0 = 0; i0 < previousOperators.length; ++i0) {
                
                // Uses the same 8 + 8 * i element layout that decode reads.
                encoder1.encode(this.previousOperators[i0], 8 + 8 * i0, false);
            }
        }
        
        encoder0.encode(this.logType, 64);
    }
}
