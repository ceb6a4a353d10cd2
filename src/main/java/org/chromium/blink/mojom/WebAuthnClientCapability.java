/*
 * Holds one capability entry, a non-nullable name string and a supported flag, and converts it to
 * and from a mojo message. deserialize wraps bytes in a Message and a Decoder, decode reads the
 * header and then each field at a fixed offset, and encode writes the same fields at the same
 * offsets, so the two layouts must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents a WebAuthn client capability: its name and whether it is supported.
 */
public final class WebAuthnClientCapability extends Struct {

    /**
     * The 24 bytes hold the header, the string pointer at offset 8 and the boolean at bit 0 of
     * offset 16, padded out to a multiple of 8.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String name;
    public boolean supported;

    private WebAuthnClientCapability(int version) {
        super(STRUCT_SIZE, version);
    }

    public WebAuthnClientCapability() {
        this(0);
    }

    public static WebAuthnClientCapability deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static WebAuthnClientCapability deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static WebAuthnClientCapability decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so an exception thrown
        // by a read still leaves it balanced.
        decoder0.increaseStackDepth();
        WebAuthnClientCapability result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new WebAuthnClientCapability(elementsOrVersion);
            result.name = decoder0.readString(8, false);
            result.supported = decoder0.readBoolean(16, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(name, 8, false);
        encoder0.encode(supported, 16, 0);
    }
}
