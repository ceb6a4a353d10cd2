/*
 * Mojo struct wrapping a single UnguessableToken, stored out of line and reached through a pointer
 * at offset 8. decode checks the header against the only known version, 0, then follows the
 * pointer and hands the sub-decoder to UnguessableToken.decode. encode writes the pointer at the
 * same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class RemoteFrameToken extends Struct {

    /**
     * 16 bytes: an 8-byte header followed by one 8-byte pointer slot.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.UnguessableToken value;

    private RemoteFrameToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public RemoteFrameToken() {
        this(0);
    }

    public static RemoteFrameToken deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static RemoteFrameToken deserialize(java.nio.ByteBuffer data) {
        // A raw buffer is given an empty handle list, so no handles travel with it.
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static RemoteFrameToken decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        RemoteFrameToken result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new RemoteFrameToken(mainDataHeader.elementsOrVersion);


            {
                // Non-nullable pointer read, and decoder1 reads the nested struct that the pointer
                // refers to.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.value = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Serializes the nested token through the pointer slot at offset 8.
        encoder0.encode(this.value, 8, false);

    }

}
