/*
 * Converts a frame's optional selection between the Mojo wire format and a Java object. The
 * deserialize overloads wrap raw bytes or a message in a Decoder and pass it to decode. decode
 * validates the header, builds an instance at the version it read, and decodes the selection from
 * its pointer slot. encode writes that same slot back, so the offset 8 used by both must stay in
 * step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentFrameInteractionInfo extends Struct {

    /**
     * An 8-byte header plus one 8-byte pointer slot for selection gives 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AiPageContentSelection selection;

    private AiPageContentFrameInteractionInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentFrameInteractionInfo() {
        this(0);
    }

    public static AiPageContentFrameInteractionInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentFrameInteractionInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentFrameInteractionInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before any read and lowered in finally, so the nesting count stays
        // balanced even when header validation or a nested decode throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentFrameInteractionInfo result =
                    new AiPageContentFrameInteractionInfo(elementsOrVersion);
            {
                // The true flag makes this pointer nullable, so an absent selection passes
                // validation and leaves the field null instead of failing.
                Decoder decoder1 = decoder.readPointer(8, true);
                result.selection = AiPageContentSelection.decode(decoder1);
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
        encoder0.encode(selection, 8, true);
    }
}
