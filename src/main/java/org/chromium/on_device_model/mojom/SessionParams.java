/*
 * Generation settings for a session: a maximum token count, a top-K value, a required Capabilities
 * struct and a sampling temperature. It has two wire versions: version 0 is 24 bytes without topK
 * and temperature, and version 1 is 32 bytes with both. decode accepts either version, but encode
 * always writes the version-1 layout.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SessionParams extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0),
            new DataHeader(32, 1)};
    /**
     * Encoding uses the version-1 header, so a serialized instance is always 32 bytes and includes
     * every field.
     */
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[1];

    public int maxTokens;
    public int topK;
    public Capabilities capabilities;
    public float temperature;

    private SessionParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public SessionParams() {
        // New instances are version 1, the newest layout listed in VERSION_ARRAY.
        this(1);
    }

    public static SessionParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SessionParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static SessionParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SessionParams result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The version from the header decides below which fields are present; for a version-0
            // message of 24 bytes, topK and temperature keep their Java defaults of 0 and 0.0f.
            result = new SessionParams(mainDataHeader.elementsOrVersion);
            {
                result.maxTokens = decoder0.readInt(8);
            }
            if (mainDataHeader.elementsOrVersion >= 1) {
                // topK shares the first 8-byte block with maxTokens at offset 12, so it is read
                // only when the header says version 1 or later.
                result.topK = decoder0.readInt(12);
            }
            {
                // Capabilities is read as non-nullable and is present in both versions.
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.capabilities = Capabilities.decode(decoder1);
            }
            if (mainDataHeader.elementsOrVersion >= 1) {
                // temperature sits at offset 24, past the end of a 24-byte version-0 struct, which
                // is why it is read only for version 1 or later.
                result.temperature = decoder0.readFloat(24);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        {
            encoder0.encode(maxTokens, 8);
        }
        {
            // These fields are written at their version-1 offsets whatever the instance's version
            // field holds.
            encoder0.encode(topK, 12);
        }
        {
            encoder0.encode(capabilities, 16, false);
        }
        {
            encoder0.encode(temperature, 24);
        }
    }
}
