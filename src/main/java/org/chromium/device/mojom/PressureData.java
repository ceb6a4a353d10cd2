/*
 * Mojo struct holding a CPU utilization value and an own-contribution estimate, with decode and
 * encode methods that read and write both doubles at fixed offsets after the data header.
 */
package org.chromium.device.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PressureData extends Struct {

    /**
     * 24 bytes: an 8-byte header, cpuUtilization at offset 8, ownContributionEstimate at offset
     * 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public double cpuUtilization;
    public double ownContributionEstimate;

    private PressureData(int version) {
        super(STRUCT_SIZE, version);
        cpuUtilization = 0.0;
        // -1.0 is the default estimate, equal to
        // PressureUpdateConstants.DEFAULT_OWN_CONTRIBUTION_ESTIMATE; a decoded struct replaces
        // both defaults with the values read.
        ownContributionEstimate = -1.0;
    }

    public PressureData() {
        this(0);
    }

    public static PressureData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PressureData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * @param decoder The decoder to read from.
     *
     * @return An instance of this struct.
     */
    public static PressureData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Stack depth is released in finally, so a thrown validation error still leaves it
        // balanced; a null decoder returns null before touching it.
        decoder.increaseStackDepth();
        PressureData result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PressureData(elementsOrVersion);
            result.cpuUtilization = decoder.readDouble(8);
            result.ownContributionEstimate = decoder.readDouble(16);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offsets 8 and 16 mirror readDouble(8) and readDouble(16) in decode.
        dataEncoder.encode(cpuUtilization, 8);
        dataEncoder.encode(ownContributionEstimate, 16);
    }
}
