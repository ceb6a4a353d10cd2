/*
 * Message struct that pairs a protocol name with a Value payload for a credential creation
 * request. The static deserialize methods feed a Decoder into decode, and encode writes the same
 * layout back. Both directions rely on one fixed 32-byte layout: an 8-byte header, the protocol
 * string pointer at offset 8, and the Value stored inline from offset 16 through 31.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Value;

public final class DigitalCredentialCreateRequest extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String protocol;
    public Value data;

    private DigitalCredentialCreateRequest(int version) {
        super(STRUCT_SIZE, version);
    }

    public DigitalCredentialCreateRequest() {
        this(0);
    }

    public static DigitalCredentialCreateRequest deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The handle list is empty, so the buffer is read as a payload with no attached handles.
     */
    public static DigitalCredentialCreateRequest deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static DigitalCredentialCreateRequest decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        DigitalCredentialCreateRequest result;
        // The depth is raised here and lowered in finally, so nesting stays balanced if a read
        // throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new DigitalCredentialCreateRequest(elementsOrVersion);
            result.protocol = decoder0.readString(8, false);
            // Value is read from the same decoder at an offset rather than through a pointer, so
            // it fills the last 16 bytes of the struct.
            result.data = Value.decode(decoder0, 16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.protocol, 8, false);
        encoder0.encode(this.data, 16, false);
    }
}
