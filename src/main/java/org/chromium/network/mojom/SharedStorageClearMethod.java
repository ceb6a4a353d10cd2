/*
 * Mojo struct with no fields, whose 8-byte encoding is the struct header alone. decode validates
 * the header and records its version, and encode only lays down the header. Its meaning comes from
 * being chosen under its tag in the modifier union.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

public final class SharedStorageClearMethod extends Struct {

    /**
     * 8 bytes covers just the header, with no field slots after it.
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private SharedStorageClearMethod(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageClearMethod() {
        this(0);
    }

    public static SharedStorageClearMethod deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageClearMethod deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageClearMethod decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Header validation runs under the same depth bookkeeping as the structs with fields, even
        // though nothing nested is read here.
        decoder.increaseStackDepth();
        SharedStorageClearMethod result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedStorageClearMethod(elementsOrVersion);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder) {
        // The returned encoder is not kept, but the call is still needed because it lays down this
        // struct's header of size 8 and version 0.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
