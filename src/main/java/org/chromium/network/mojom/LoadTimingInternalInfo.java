/*
 * Carries three TimeDelta durations and converts them to and from the Mojo wire format. decode
 * reads one pointer per field and passes it to TimeDelta.decode, and encode writes the same fields
 * at the same offsets. The wire order is createStreamDelay, connectedCallbackDelay,
 * initializeStreamDelay, which differs from the field declaration order, so any change must follow
 * the offsets, not the declarations.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class LoadTimingInternalInfo extends Struct {

    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader VERSION_ARRAY[];
    /**
     * An 8-byte header plus three 8-byte pointer slots at 8, 16 and 24 gives 8 + 3 * 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    public TimeDelta connectedCallbackDelay;

    public TimeDelta createStreamDelay;
    public TimeDelta initializeStreamDelay;

    static {
        VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    private LoadTimingInternalInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public LoadTimingInternalInfo() {
        this(0);
    }

    public static LoadTimingInternalInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static LoadTimingInternalInfo deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
    }
    /**
     * Returns null for a null decoder. Each slot is read with nullability false before it is
     * decoded, and the finally block restores the stack depth even if a nested decode throws.
     */
    public static LoadTimingInternalInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        LoadTimingInternalInfo result = null;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LoadTimingInternalInfo(elementsOrVersion);

            {
                
                Decoder decoder1 = decoder.readPointer(8, false);
                result.createStreamDelay = TimeDelta.decode(decoder1);
            }

            {
                
                Decoder decoder1 = decoder.readPointer(16, false);
                result.connectedCallbackDelay = TimeDelta.decode(decoder1);
            }

            {
                
                Decoder decoder1 = decoder.readPointer(24, false);
                result.initializeStreamDelay = TimeDelta.decode(decoder1);
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /**
     * These offsets must match decode: 8 for createStreamDelay, 16 for connectedCallbackDelay and
     * 24 for initializeStreamDelay.
     */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.createStreamDelay, 8, false);

        encoder0.encode(this.connectedCallbackDelay, 16, false);

        encoder0.encode(this.initializeStreamDelay, 24, false);
    }

}
