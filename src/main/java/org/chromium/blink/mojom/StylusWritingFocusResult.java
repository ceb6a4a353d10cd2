/*
 * Encodes and decodes a 24-byte mojo struct holding two Rect values behind pointers. decode
 * validates the header against version 0, reads the pointers at offsets 8 and 16, and restores the
 * decoder's stack depth in a finally block. encode writes the same fields at the same offsets, so
 * the layout must stay identical in both methods.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class StylusWritingFocusResult extends Struct {
    /**
     * An 8-byte header plus two 8-byte pointers gives 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Rect focusedEditBounds;
    public Rect caretBounds;

    private StylusWritingFocusResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public StylusWritingFocusResult() {
        this(0);
    }

    public static StylusWritingFocusResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StylusWritingFocusResult deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static StylusWritingFocusResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth goes up before any nested Rect decode and back down in the finally block, even
        // when header validation throws.
        decoder0.increaseStackDepth();
        StylusWritingFocusResult result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The result keeps the version read from the header rather than the default 0 from the
            // public constructor.
            result = new StylusWritingFocusResult(elementsOrVersion);
            {
                
                // Both Rect pointers are read with nullable set to false, so each one must be
                // present.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.focusedEditBounds = Rect.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.caretBounds = Rect.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Offsets are relative to the start of the struct this encoder covers, so offset 8 is just
        // past the header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.focusedEditBounds, 8, false);
        
        encoder0.encode(this.caretBounds, 16, false);
    }

}
