/*
 * Carries the answer to a key-system support query as a 24-byte mojo struct holding two support
 * flags and an optional Version. decode reads a message into a new instance, and encode writes the
 * fields back at the same offsets and bits, so the two must change together.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Version;

public final class MediaDrmSupportResult extends Struct {

    /**
     * 24 bytes = 8-byte data header + 8 bytes holding both booleans as bits + 8-byte pointer to
     * the Version.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean keySystemSupportsVideoMp4;

    public boolean keySystemSupportsVideoWebm;

    public Version keySystemVersion;

    private MediaDrmSupportResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaDrmSupportResult() {
        this(0);
    }

    public static MediaDrmSupportResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static MediaDrmSupportResult deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static MediaDrmSupportResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so a thrown
        // DeserializationException still restores it; the nested Version.decode adds its own
        // level.
        decoder0.increaseStackDepth();
        MediaDrmSupportResult result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new MediaDrmSupportResult(elementsOrVersion);
            
            result.keySystemSupportsVideoMp4 = decoder0.readBoolean(8, 0);
            
            result.keySystemSupportsVideoWebm = decoder0.readBoolean(8, 1);
            
            // Nullable pointer at offset 16, so a null keySystemVersion is allowed on both the
            // decode and encode side.
            Decoder decoder1 = decoder0.readPointer(16, true);
            result.keySystemVersion = Version.decode(decoder1);
            
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    /**
     * @see Struct#encode(Encoder)
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
        // Both flags share byte 8: mp4 is bit 0 and webm is bit 1, matching the reads in decode.
        encoder0.encode(this.keySystemSupportsVideoMp4, 8, 0);
        encoder0.encode(this.keySystemSupportsVideoWebm, 8, 1);
        encoder0.encode(this.keySystemVersion, 16, true);
    }
}
