/*
 * Wraps a single UnguessableToken as a 16-byte version-0 struct that identifies a shared image
 * pool. decode checks the header and follows a pointer at offset 8 to the token, and encode writes
 * that pointer at the same offset. Both deserialize overloads wrap their input and then call
 * decode.
 */
package org.chromium.gpu.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final  class SharedImagePoolId extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one 8-byte pointer to the token.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public UnguessableToken value;

    /**
     * The version is taken from the decoded header, while the public constructor always uses 0.
     */
    private  SharedImagePoolId(int version) {
        super(STRUCT_SIZE, version);
    }

    public  SharedImagePoolId() {
        this(0);
    }

    public static SharedImagePoolId deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedImagePoolId deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder gives null, and the stack depth is raised around the nested token decode and
     * lowered in finally, so it is restored even if decoding throws.
     */
    public static SharedImagePoolId decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            SharedImagePoolId result;
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedImagePoolId(elementsOrVersion);

            
            // Passing false marks the token as required, and encode passes the same flag.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.value = UnguessableToken.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(value, 8, false);
    }


}
