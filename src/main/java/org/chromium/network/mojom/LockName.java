/*
 * Wraps one string and converts it to and from a 16-byte Mojo struct; decode and encode both use
 * the string pointer at offset 8.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class LockName extends Struct {

    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader VERSION_ARRAY[];
    /**
     * An 8-byte header plus one 8-byte string pointer gives 8 + 8 = 16.
     */
    private static final int STRUCT_SIZE = 16;
    public String data;

    static {
        VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    private LockName(int version) {
        super(STRUCT_SIZE, version);
    }

    public LockName() {
        this(0);
    }

    public static LockName deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static LockName deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
    }
    /**
     * Returns null for a null decoder. Otherwise it checks the header against the single version-0
     * entry and reads data with nullability false, and the finally block restores the stack depth.
     */
    public static LockName decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        LockName result = null;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LockName(elementsOrVersion);

            result.data = decoder.readString(8, false);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /**
     * Writes data at offset 8 with nullability false, the same slot decode reads.
     */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.data, 8, false);
    }

}
