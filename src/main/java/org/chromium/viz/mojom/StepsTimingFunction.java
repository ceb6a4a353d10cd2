/*
 * Carries a steps timing function as a 16-byte Mojo struct with two ints: numSteps at offset 8 and
 * stepPosition at offset 12. The decode method checks that stepPosition is a known
 * TimingStepPosition value, so an unknown value makes the whole decode throw. The encode method
 * writes both ints without any check.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class StepsTimingFunction extends Struct {

    /**
     * The 16 bytes are the 8-byte header plus two 4-byte ints in one 8-byte slot.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int numSteps;
    public int stepPosition;

    private StepsTimingFunction(int version) {
        super(STRUCT_SIZE, version);
    }

    public StepsTimingFunction() {
        this(0);
    }

    public static StepsTimingFunction deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StepsTimingFunction deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static StepsTimingFunction decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        StepsTimingFunction result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new StepsTimingFunction(elementsOrVersion);
            {
                // numSteps is not range checked, so zero or negative step counts are accepted.
                result.numSteps = decoder0.readInt(8);
            }
            {
                result.stepPosition = decoder0.readInt(12);

                // A value that TimingStepPosition does not know throws here; the finally block
                // still restores the stack depth.
                TimingStepPosition.validate(result.stepPosition);
                result.stepPosition = TimingStepPosition.toKnownValue(result.stepPosition);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(numSteps, 8);
        // stepPosition is written as given, so an unvalidated int set by the caller is sent
        // unchanged.
        encoder0.encode(stepPosition, 12);
    }
}
