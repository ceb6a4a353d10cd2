/*
 * Defines a Mojo struct holding a nullable byte-string locator, an image flag and an optional
 * integer index, and converts it to and from a 24-byte version-0 wire layout. Both deserialize
 * overloads lead into decode, which reads each field at a fixed byte offset. encode writes those
 * same offsets, so the two methods must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * A predicted Longest Contentful Paint (LCP) element.
 */

public final class LcpElement extends Struct {

    /**
     * The size covers the 8-byte header, the locator pointer at offset 8, the flag byte at 16 and
     * the int at 20.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Opaque identifier for the element.
     */
    public  org.chromium.mojo_base.mojom.ByteString locator;
    /**
     * Does the element contain an image?
     */
    public  boolean isImage;
    /**
     * Index of the element in the predictions, or null if there is none.
     */
    public Integer predictedIndex;


    private LcpElement(int version) {
        super(STRUCT_SIZE, version);
    }

    public LcpElement() {
        this(0);
    }

    public static LcpElement deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static LcpElement deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static LcpElement decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        LcpElement result;
        // This is paired with the decrease in the finally block, so the depth count is restored
        // even when header validation throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LcpElement(elementsOrVersion);
            // The true argument makes the pointer nullable, so a missing locator decodes as null.
            Decoder decoder0 = decoder.readPointer(8, true);
            result.locator = org.chromium.mojo_base.mojom.ByteString.decode(decoder0);
            result.isImage = decoder.readBoolean(16, 0);
            // Bit 1 of byte 16 marks whether predictedIndex is present, and the int at offset 20
            // is only read when it is set.
            boolean nullBit = decoder.readBoolean(16, 1);
            result.predictedIndex = nullBit ? new Integer(decoder.readInt(20)) : null;
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.locator, 8, true);
        encoder0.encode(this.isImage, 16, 0);
        boolean nullBit = this.predictedIndex != null;
        // An absent index is written as a false flag plus 0 at offset 20. For example, null gives
        // (false, 0), which decode turns back into null.
        int nullValue = nullBit ? this.predictedIndex.intValue() : 0;
        encoder0.encode(nullBit, 16, 1);
        encoder0.encode(nullValue, 20);
    }
}
