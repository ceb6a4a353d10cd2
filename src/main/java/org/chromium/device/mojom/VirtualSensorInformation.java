/*
 * Holds a virtual sensor's sampling frequency and converts it to and from the mojo wire format.
 * Both deserialize overloads wrap their input in a Decoder, decode validates the version-0 header
 * and reads the double, and encode writes the header and the double back at the same offset.
 */
package org.chromium.device.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class VirtualSensorInformation extends Struct {

    /**
     * Sixteen bytes: the 8-byte data header followed by the 8-byte double.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Left at 0.0 when built with the public constructor, since no default is assigned.
     */
    public double samplingFrequency;

    private VirtualSensorInformation(int version) {
        super(STRUCT_SIZE, version);
    }

    public VirtualSensorInformation() {
        this(0);
    }

    public static VirtualSensorInformation deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static VirtualSensorInformation deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static VirtualSensorInformation decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            VirtualSensorInformation result =
                    new VirtualSensorInformation(mainDataHeader.elementsOrVersion);

            // Offset 8 is the first byte after the header and matches the offset used in encode.
            result.samplingFrequency = decoder0.readDouble(8);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.samplingFrequency, 8);
    }
}
