/*
 * Carries an anchor id, a vertical position ratio and an optional distance ratio, and maps them to
 * and from the Mojo wire format. Java has no optional primitive float, so the optional value is a
 * nullable Float sent as a validity bit plus a float slot. The 24-byte layout is an 8-byte header,
 * anchorId at 8, verticalPositionRatio at 12, the validity bit at byte 16 bit 0 and the optional
 * float at 20.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AnchorElementPositionUpdate extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int anchorId;
    /**
     * Null means absent; encode sends it as a cleared bit at byte 16 and 0.0f at byte 20.
     */
    public Float distanceFromPointerDownRatio;
    public float verticalPositionRatio;

    private AnchorElementPositionUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnchorElementPositionUpdate() {
        this(0);
    }

    public static AnchorElementPositionUpdate deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AnchorElementPositionUpdate deserialize(ByteBuffer data) {
        // An empty handle list is passed because none of the fields are handles.
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AnchorElementPositionUpdate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AnchorElementPositionUpdate result = new AnchorElementPositionUpdate(elementsOrVersion);
            result.anchorId = decoder.readInt(8);
            result.verticalPositionRatio = decoder.readFloat(12);
            // The float at byte 20 is read only when bit 0 of byte 16 is set; otherwise whatever
            // sits there is ignored and the field becomes null.
            if (decoder.readBoolean(16, 0)) {
                // Example: bit set and 0.5f at byte 20 give Float 0.5; bit clear gives null
                // whatever byte 20 holds.
                result.distanceFromPointerDownRatio = new Float(decoder.readFloat(20));
            } else {
                result.distanceFromPointerDownRatio = null;
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.anchorId, 8);
        encoder0.encode(this.verticalPositionRatio, 12);
        // Example: a null field gives validity false and value 0.0f, while Float 0.25 gives true
        // and 0.25f.
        boolean distanceFromPointerDownRatioValidity = this.distanceFromPointerDownRatio != null;
        float distanceFromPointerDownRatioValue = distanceFromPointerDownRatioValidity ? this.distanceFromPointerDownRatio.floatValue() : 0.0f;
        encoder0.encode(distanceFromPointerDownRatioValidity, 16, 0);
        // The float slot is written even when the value is absent, so the layout keeps its fixed
        // size.
        encoder0.encode(distanceFromPointerDownRatioValue, 20);
    }
}
