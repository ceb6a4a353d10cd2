/*
 * Wraps a single int at offset 8 in a 16-byte Mojo struct. decode reads that int after validating
 * the header, and encode writes it back at the same offset, so the two must stay in step.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Mirror layer
 */
public final class MirrorLayerExtra extends Struct {

    /**
     * 8-byte header plus a 4-byte int is 12 bytes, padded up to the 8-byte struct alignment,
     * giving 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
    new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int mirroredLayerId;

    private MirrorLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public MirrorLayerExtra() {
        this(0);
    }

    public static MirrorLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static MirrorLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder, so a parent's nullable pointer passes through unchanged.
     * Otherwise it validates the header against version 0 and reads the int.
     */
    public static MirrorLayerExtra decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        MirrorLayerExtra result;
        try {
            DataHeader mainDataHeader =
                 decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new MirrorLayerExtra(elementsOrVersion);
            result.mirroredLayerId = decoder0.readInt(8);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes the version-0 header regardless of the version kept by a decoded instance, then
        // the int at offset 8.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(mirroredLayerId, 8);
    }
}
