/*
 * A serializable struct for one pressure reading: its source, its state, an own-contribution
 * estimate and a timestamp. decode and encode share a fixed 32-byte layout, with the header, two
 * ints at 8 and 12, a double at 16 and a pointer to the TimeTicks struct at 24. Both enum ints are
 * validated and normalized during decoding.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.PressureSource;
import org.chromium.device.mojom.PressureState;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final  class WebPressureUpdate extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Pressure source reported in the update.
     */		
    public @PressureSource.EnumType int source;
    /**
     * Pressure state reported in the update; on decode it is checked against PressureState and
     * normalized like source.
     */
    public @PressureState.EnumType int state;


    /**
     * Own contribution estimate, or negative if no estimate.
     */
    public double ownContributionEstimate = -1.0;
    /**
     * Timestamp of the update.
     */		
    public TimeTicks timestamp;

    private WebPressureUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * A new update has source and state 0, estimate -1.0 and a null timestamp. The timestamp is
     * written as a non-nullable pointer, so it should be set before encoding.
     */
    public WebPressureUpdate() {
        this(0);
    }

    public static WebPressureUpdate deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static WebPressureUpdate deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static WebPressureUpdate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        WebPressureUpdate result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new WebPressureUpdate(elementsOrVersion);
            result.source = decoder.readInt(8);
            PressureSource.validate(result.source);
            result.source = PressureSource.toKnownValue(result.source);
            result.state = decoder.readInt(12);
            PressureState.validate(result.state);
            result.state = PressureState.toKnownValue(result.state);
            // The double is taken as sent, so a negative estimate passes through unchanged and
            // replaces the -1.0 default.
            result.ownContributionEstimate = decoder.readDouble(16);
            // The timestamp pointer is not nullable and its target is decoded by TimeTicks.decode.
            Decoder decoder1 = decoder.readPointer(24, false);
            result.timestamp = TimeTicks.decode(decoder1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.source, 8);
        encoder0.encode(this.state, 12);
        encoder0.encode(this.ownContributionEstimate, 16);
        encoder0.encode(this.timestamp, 24, false);
    }
}
