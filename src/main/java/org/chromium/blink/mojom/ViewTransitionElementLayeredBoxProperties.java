/*
 * Bundles a content-box rectangle, a padding-box rectangle and a box-sizing code into a 32-byte
 * mojo struct. Decode validates the header, follows the pointers at offsets 8 and 16 into nested
 * RectF decoders, and reads the code at offset 24, rejecting any value
 * ViewTransitionElementBoxSizing does not know. Encode writes the fields back at those same
 * offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.RectF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ViewTransitionElementLayeredBoxProperties extends Struct {

    /**
     * 8 header bytes, two 8-byte pointers and one 4-byte int total 28, padded to 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(32, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public RectF contentBox;

    public RectF paddingBox;

    public int boxSizing;

    private ViewTransitionElementLayeredBoxProperties(int version) {
        super(STRUCT_SIZE, version);
        // 0 is BORDER_BOX, so a fresh instance holds a valid code; the two rectangles stay null
        // until assigned.
        this.boxSizing = 0;
    }

    public ViewTransitionElementLayeredBoxProperties() {
        this(0);
    }

    public static ViewTransitionElementLayeredBoxProperties deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ViewTransitionElementLayeredBoxProperties deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ViewTransitionElementLayeredBoxProperties decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        ViewTransitionElementLayeredBoxProperties result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ViewTransitionElementLayeredBoxProperties(elementsOrVersion);


            {
                
                Decoder decoder0 = decoder.readPointer(8, false);
                result.contentBox = org.chromium.gfx.mojom.RectF.decode(decoder0);
            }


            {
                
                Decoder decoder0 = decoder.readPointer(16, false);
                result.paddingBox = org.chromium.gfx.mojom.RectF.decode(decoder0);
            }

            {
                
                result.boxSizing = decoder.readInt(24);
                
                // Throws DeserializationException for anything but 0 or 1, so a decoded instance
                // never carries an unknown code.
                ViewTransitionElementBoxSizing.validate(result.boxSizing);
                
                result.boxSizing = ViewTransitionElementBoxSizing.toKnownValue(result.boxSizing);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder struct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        struct.encode(contentBox, 8, false);
        
        struct.encode(paddingBox, 16, false);
        
        // boxSizing is written as is; encode does not call validate, so an out-of-range value set
        // by a caller reaches the wire unchanged.
        struct.encode(boxSizing, 24);
    }
}
