/*
 * Holds a brand and a version string and converts them to and from the Mojo binary struct layout.
 * deserialize wraps a ByteBuffer in a Message with an empty handle list. decode then reads a
 * version-0 header and two string pointers. encode writes the same fields at the same offsets, so
 * the offsets in decode and encode must stay in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class UserAgentBrandVersion extends Struct {

    /**
     * The 24 bytes are the 8-byte data header plus one 8-byte pointer for each string, at offsets
     * 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String brand;
    public String version;


    private UserAgentBrandVersion(int version) {
        super(STRUCT_SIZE, version);
    }

    public UserAgentBrandVersion() {
        this(0);
    }

    public static UserAgentBrandVersion deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static UserAgentBrandVersion deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static UserAgentBrandVersion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        UserAgentBrandVersion result;
        // Paired with decreaseStackDepth in the finally block, so the depth counter is restored
        // even when a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new UserAgentBrandVersion(elementsOrVersion);

            // Passing false marks the string as non-nullable, so a null pointer at this offset
            // makes decoding fail.
            result.brand = decoder0.readString(8, false);
            result.version = decoder0.readString(16, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.brand, 8, false);
        encoder0.encode(this.version, 16, false);
    }
}
