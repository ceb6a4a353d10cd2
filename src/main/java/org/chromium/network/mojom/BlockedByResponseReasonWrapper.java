/*
 * Wraps one BlockedByResponseReason enum value in a 16-byte struct so it can be sent on its own.
 * decode checks the header, reads the int at offset 8 and passes it through
 * BlockedByResponseReason.validate and toKnownValue before storing it; encode writes the field
 * back at the same offset.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final  class BlockedByResponseReasonWrapper extends Struct {

    /**
     * 8-byte header plus the 4-byte reason at offset 8, rounded up to 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @BlockedByResponseReason.EnumType
    public int reason;


    private BlockedByResponseReasonWrapper(int version) {
        super(STRUCT_SIZE, version);
    }

    public BlockedByResponseReasonWrapper() {
        this(0);
    }

    public static BlockedByResponseReasonWrapper deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Deserializes a message into an instance of this class.
     *
     * @param message The message to deserialize.
     */
    public static BlockedByResponseReasonWrapper deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Returns an instance of this class decoded from the given decoder.
     */
    public static BlockedByResponseReasonWrapper decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        BlockedByResponseReasonWrapper result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new BlockedByResponseReasonWrapper(elementsOrVersion);

            result.reason = decoder0.readInt(8);
            // Validation runs before the value reaches the caller; if it throws, the finally block
            // still restores the stack depth and no wrapper is returned.
            BlockedByResponseReason.validate(result.reason);
            result.reason = BlockedByResponseReason.toKnownValue(result.reason);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // encode the reason part of `this`.
        encoder0.encode(this.reason, 8);
    }
}
