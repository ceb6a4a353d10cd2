/*
 * Holds interaction details for a node: optional scroller data, seven capability flags and an
 * optional integer z-order. The seven flags and the z-order's presence bit share one byte, and the
 * z-order value sits in the int slot after it. decode reads that int only when the presence bit is
 * set. encode always writes the slot, using 0 when the value is absent.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentNodeInteractionInfo extends Struct {

    /**
     * The header, the scroller pointer at 8, one flag byte at 16 and a four-byte int at 20 give
     * 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AiPageContentScrollerInfo scrollerInfo;
    public boolean isSelectable;
    public boolean isEditable;
    public boolean canResizeHorizontal;
    public boolean canResizeVertical;
    public boolean isFocusable;
    public boolean isDraggable;
    public boolean isClickable;
    /**
     * The value is boxed so that null can mean no value. Its presence travels as bit 7 of the flag
     * byte, not as a pointer.
     */
    public Integer documentScopedZOrder;

    private AiPageContentNodeInteractionInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentNodeInteractionInfo() {
        this(0);
    }

    public static AiPageContentNodeInteractionInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentNodeInteractionInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentNodeInteractionInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentNodeInteractionInfo result =
                    new AiPageContentNodeInteractionInfo(elementsOrVersion);
            {
                // The pointer is nullable, so a missing scroller leaves scrollerInfo null.
                Decoder decoder1 = decoder.readPointer(8, true);
                result.scrollerInfo = AiPageContentScrollerInfo.decode(decoder1);
            }
            // Bits 0 to 6 of the byte at offset 16 hold the seven flags in declaration order.
            // These positions must match encode.
            result.isSelectable = decoder.readBoolean(16, 0);
            result.isEditable = decoder.readBoolean(16, 1);
            result.canResizeHorizontal = decoder.readBoolean(16, 2);
            result.canResizeVertical = decoder.readBoolean(16, 3);
            result.isFocusable = decoder.readBoolean(16, 4);
            result.isDraggable = decoder.readBoolean(16, 5);
            result.isClickable = decoder.readBoolean(16, 6);

            {
                // Bit 7 tells whether the int at offset 20 carries a real value.
                boolean b = decoder.readBoolean(16, 7);
                if (b) {
                    {
                        // The int is read only when flagged, so the 0 filler written for a missing
                        // value is never mistaken for a real z-order of 0.
                        result.documentScopedZOrder = new Integer(decoder.readInt(20));
                    }
                } else {
                    // A clear bit means absent, whatever the int slot holds.
                    result.documentScopedZOrder = null;
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(scrollerInfo, 8, true);
        encoder0.encode(isSelectable, 16, 0);
        encoder0.encode(isEditable, 16, 1);
        encoder0.encode(canResizeHorizontal, 16, 2);
        encoder0.encode(canResizeVertical, 16, 3);
        encoder0.encode(isFocusable, 16, 4);
        encoder0.encode(isDraggable, 16, 5);
        encoder0.encode(isClickable, 16, 6);
        // The presence bit is written before the value. Both must stay in step with decode.
        encoder0.encode(documentScopedZOrder != null, 16, 7);
        // An absent value writes 0 as filler. For example, null encodes bit 7 = 0 and int 0, while
        // 5 encodes bit 7 = 1 and int 5.
        encoder0.encode(documentScopedZOrder == null ? 0 : (int) documentScopedZOrder, 20);
    }
}
