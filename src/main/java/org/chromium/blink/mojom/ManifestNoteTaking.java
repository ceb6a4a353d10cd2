/*
 * Mojo struct holding one Url, with decoding from a Message, ByteBuffer or Decoder and encoding
 * into a 16-byte layout: an 8-byte data header followed by one pointer slot at offset 8.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ManifestNoteTaking extends Struct {
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url newNoteUrl;

    private ManifestNoteTaking(int version) {
        super(STRUCT_SIZE, version);
    }

    public ManifestNoteTaking() {
        this(0);
    }

    public static ManifestNoteTaking deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ManifestNoteTaking deserialize(ByteBuffer data) {
        // The bytes are wrapped with an empty handle list, so the struct carries no handles.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ManifestNoteTaking decode(Decoder decoder) {
        // A null decoder yields null instead of throwing.
        if (decoder == null) {
            return null;
        }
        // The nesting depth goes up here and comes back down in finally, so it stays balanced even
        // when decoding throws.
        decoder.increaseStackDepth();
        try {
            ManifestNoteTaking result = new ManifestNoteTaking(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // false marks the pointer as non-nullable, so a null Url pointer fails decoding.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.newNoteUrl = Url.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Uses the same offset 8 and non-nullable flag that decode reads.
        encoder0.encode(this.newNoteUrl, 8, false);
    }
}
