/*
 * Mojo struct pairing an Origin with a boolean flag, decoded from a Message, ByteBuffer or Decoder
 * and encoded into a 24-byte layout: an 8-byte header, the origin pointer at offset 8 and the flag
 * at offset 16.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class ManifestScopeExtension extends Struct {
    private static final int STRUCT_SIZE = 24;
    /**
     * Only version 0 is listed; headers are validated against this single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean hasOriginWildcard;
    public Origin origin;

    private ManifestScopeExtension(int version) {
        super(STRUCT_SIZE, version);
    }

    public ManifestScopeExtension() {
        this(0);
    }

    public static ManifestScopeExtension deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The bytes are wrapped with an empty handle list, so the struct carries no handles.
     */
    public static ManifestScopeExtension deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ManifestScopeExtension decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is restored in finally even if Origin.decode or readBoolean throws.
        decoder.increaseStackDepth();
        try {
            ManifestScopeExtension result = new ManifestScopeExtension(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Non-nullable pointer: a null origin fails decoding.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.origin = Origin.decode(decoder1);
            // The flag sits in bit 0 of the byte at offset 16, after header (8) and pointer (8),
            // and 24 bytes keeps the struct 8-byte aligned.
            result.hasOriginWildcard = decoder.readBoolean(16, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.origin, 8, false);
        // Offsets and bit index here must match decode, or round trips read the wrong bytes.
        encoder0.encode(this.hasOriginWildcard, 16, 0);
    }
}
