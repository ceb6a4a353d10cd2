/*
 * Wraps one associated interface request so it can be carried in a Mojo message. The deserialize
 * overloads build a Decoder and delegate to decode. decode validates the header, creates an
 * instance with the decoded version and reads the request field. encode writes the field back at
 * the matching offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Bind parameters for the policy container.
 */
public final class PolicyContainerBindParams extends Struct {

    /**
     * The 8-byte header is followed by the receiver slot at offset 8, giving 16 bytes.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Both decode and encode pass false as the nullable argument for this field, so the two
     * directions treat it alike.
     */
    public AssociatedInterfaceRequestNotSupported receiver;

    private PolicyContainerBindParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PolicyContainerBindParams() {
        this(0);
    }

    /**
     * Deserializes a PolicyContainerBindParams from the given message.
     *
     * @return the PolicyContainerBindParams represented by |message|.
     */
    public static PolicyContainerBindParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * @see #deserialize(Message)
     */
    @SuppressWarnings("unused")
    public static PolicyContainerBindParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the PolicyContainerBindParams located in the body of the message.
     */
    public static PolicyContainerBindParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        PolicyContainerBindParams result;
        // Raising the depth before reading and lowering it in finally keeps nested decoding
        // counted correctly even if reading throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            @SuppressWarnings("unused")
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The header's version is passed to the constructor, so the instance records the
            // version it was read with.
            result = new PolicyContainerBindParams(elementsOrVersion);
            result.receiver = decoder.readAssociatedInterfaceRequestNotSupported(8, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder localEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        localEncoder.encode(this.receiver, 8, false);
    }
}
