/*
 * Holds a transition token, an int id and a flag in a 24-byte single-version struct and converts
 * them to and from the message form. decode validates the header and reads the token pointer at 8,
 * the int at 16 and the flag as bit 0 of byte 20. encode writes the same offsets. The token
 * pointer is the only one in this struct that is passed as nullable.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.blink.mojom.ViewTransitionToken;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

@SuppressWarnings({"unused", "javadoc"})
public final class ViewTransitionElementResourceId extends Struct {

    // The 8-byte header is followed by the pointer at 8, the int at 16 and the flag byte at 20,
    // for a total of 24.
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    // May be null: both directions pass true as the nullable flag for the pointer at offset 8.
    public ViewTransitionToken transitionToken;
    public int localId;
    public boolean forSubframeSnapshot;

    private ViewTransitionElementResourceId(int version) {
        super(STRUCT_SIZE, version);
    }

    public ViewTransitionElementResourceId() {
        this(0);
    }

    /**
     * Deserializes a ViewTransitionElementResourceId from the given message.
     */
    public static ViewTransitionElementResourceId deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a ViewTransitionElementResourceId from the given buffer.
     */
    public static ViewTransitionElementResourceId deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the ViewTransitionElementResourceId from the given decoder.
     */
    public static ViewTransitionElementResourceId decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        ViewTransitionElementResourceId result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The result is stamped with the version reported by the header.
            result = new ViewTransitionElementResourceId(elementsOrVersion);
            {
                /* ViewTransitionElementResourceId.transitionToken */
                Decoder t0 = decoder.readPointer(8, true);
                result.transitionToken = ViewTransitionToken.decode(t0);
            }
            {
                /* ViewTransitionElementResourceId.localId */
                result.localId = decoder.readInt(16);
            }
            {
                /* ViewTransitionElementResourceId.forSubframeSnapshot */
                result.forSubframeSnapshot = decoder.readBoolean(20, 0);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The true flag here and the one in decode's readPointer must change together, or a null
        // token would be handled differently on the two sides.
        encoder0.encode(this.transitionToken, 8, true);
        encoder0.encode(this.localId, 16);
        encoder0.encode(this.forSubframeSnapshot, 20, 0);
    }
}
