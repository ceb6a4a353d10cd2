/*
 * Carries a single read-only model file as a 16-byte mojo struct: an 8-byte header followed by one
 * pointer at offset 8. decode validates the header against the one known version, builds the
 * result with that version, and decodes the pointed-to ReadOnlyFile. encode writes the same field
 * at the same offset as non-nullable.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

public final class LanguageModelAssets extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public ReadOnlyFile model;

    private LanguageModelAssets(int version) {
        super(STRUCT_SIZE, version);
    }

    public LanguageModelAssets() {
        this(0);
    }

    public static LanguageModelAssets deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Raw bytes are wrapped in a Message with no handles attached and are then decoded the same
     * way as a received message.
     */
    public static LanguageModelAssets deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static LanguageModelAssets decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Stack depth is increased before the nested file is decoded and decreased in finally, so
        // the counter stays balanced on both a normal return and an exception.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            LanguageModelAssets result = new LanguageModelAssets(mainDataHeader.elementsOrVersion);
            // The pointer at offset 8 is read as non-nullable and handed to ReadOnlyFile.decode
            // for the nested struct.
            result.model = ReadOnlyFile.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.model, 8, false);
    }
}
