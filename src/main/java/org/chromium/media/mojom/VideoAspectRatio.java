/*
 * Stores an aspect ratio as an enum-typed kind plus a double in a 24-byte mojo struct, and defines
 * the allowed kinds in the nested Type class. Decoding reads the int at offset 8 and rejects it
 * through Type.validate unless it is DISPLAY or PIXEL, then reads the double at offset 16.
 * Encoding writes both values back without checking them.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class VideoAspectRatio extends Struct {

    /**
     * The int takes bytes 8 to 11, and the double is placed at the next 8-byte-aligned offset, 16.
     * The struct therefore ends at 16 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;
    public double value;

    private VideoAspectRatio(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public VideoAspectRatio() {
        this(0);
    }

    public static VideoAspectRatio deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static VideoAspectRatio deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static VideoAspectRatio decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        VideoAspectRatio result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VideoAspectRatio(mainDataHeader.elementsOrVersion);
            
            result.type = decoder.readInt(8);
            // An out-of-range kind such as 2 makes validate throw DeserializationException. Decode
            // then returns nothing, and the finally block still lowers the stack depth.
            Type.validate(result.type);
            result.type = Type.toKnownValue(result.type);
        
            result.value = decoder.readDouble(16);
        
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
         Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.type, 8);
        
        encoder0.encode(this.value, 16);
        
    }
 
    public static final class Type {
        public static final int DISPLAY = 0;
        public static final int PIXEL = DISPLAY + 1;

        public final static int MIN_VALUE = DISPLAY;
        public final static int MAX_VALUE = PIXEL;
        private static final boolean IS_EXTENSIBLE = false;

        public static boolean isKnownValue(int value) {
            // The known values are the closed range 0 to 1, DISPLAY through PIXEL.
            return value >= DISPLAY && value <= PIXEL;
        }

        public static void validate(int value) {
            if (!isKnownValue(value))
                throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }

        public static int toKnownValue(int value) {
            // Returns the input unchanged. During decoding, only values that already passed
            // validate reach it.
            return value;
        }

        public @interface EnumType {}

        private Type() {}
    }
}
