/*
 * Describes an embedded frame as a Mojo struct: a required frame token, a likely-ad flag and
 * optional nested frame data. decode and encode walk the same fixed offsets. The FrameToken union
 * is stored inline in the struct rather than behind a pointer, and the nested frame data sits
 * behind a nullable pointer at the end.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentIframeData extends Struct {

    /**
     * The 8-byte header, the FrameToken union inline at 8 taking 16 bytes, the boolean byte at 24
     * padded to 32, and the frame-data pointer at 32 add up to 40.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FrameToken frameToken;
    public boolean likelyAdFrame;
    public AiPageContentFrameData localFrameData;

    private AiPageContentIframeData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentIframeData() {
        this(0);
    }

    public static AiPageContentIframeData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentIframeData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentIframeData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentIframeData result = new AiPageContentIframeData(elementsOrVersion);

            // The union is read in place at offset 8 instead of through readPointer, which is why
            // the next field starts at 24 rather than 16.
            result.frameToken = FrameToken.decode(decoder, 8);

            result.likelyAdFrame = decoder.readBoolean(24, 0);

            {
                // The pointer is nullable, so absent frame data decodes to a null localFrameData.
                Decoder decoder1 = decoder.readPointer(32, true);
                result.localFrameData = AiPageContentFrameData.decode(decoder1);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The false flag makes the token required; a null frameToken cannot be encoded.
        encoder0.encode(frameToken, 8, false);
        encoder0.encode(likelyAdFrame, 24, 0);
        encoder0.encode(localFrameData, 32, true);
    }
}
