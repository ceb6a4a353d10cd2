package org.chromium.mojo_base.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 *  This struct is used to smuggle a serialized proto.
 */
public final  class ProtoWrapper extends Struct {

    /**
     * The 8-byte header, the protoName pointer at offset 8 and the 16 bytes from offset 16 for
     * smuggled add up to 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     *  Name field is used to identify the structure of the bytes in smuggled.
     */
    public String protoName;
    public BigBuffer smuggled;


    private ProtoWrapper(int version) {
        super(STRUCT_SIZE, version);
    }

    public ProtoWrapper() {
        this(0);
    }

    public static ProtoWrapper deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Deserializes a message into an instance of this class.
     *
     * @param message The message to deserialize.
     */
    public static ProtoWrapper deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Returns an instance of this class decoded from the given decoder.
     */
    public static ProtoWrapper decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before any read and lowered in the finally block, so a decode that
        // throws does not leave the depth counter raised.
        decoder0.increaseStackDepth();
        ProtoWrapper result;
        try {
            // Only version 0 at 32 bytes is listed, so the header is checked against that single
            // layout.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ProtoWrapper(elementsOrVersion);

            // The false flag marks protoName as non-nullable.
            result.protoName = decoder0.readString(8, false);
            // smuggled is decoded in place at offset 16, not through a pointer like protoName.
            result.smuggled = BigBuffer.decode(decoder0, 16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // encode the protoName part of `this`.
        encoder0.encode(this.protoName, 8, false);

        // encode smuggled.
        encoder0.encode(this.smuggled, 16, false);
    }
}
