/*
 * Wraps a single nullable field, nextConfig, which is read and written in place rather than
 * through a pointer. With the 8-byte header at the front, the field takes the remaining 16 bytes
 * of the 24-byte struct, starting at offset 8. decode and encode must keep the same offset and
 * nullability.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

/**
 * End-of-stream decoder buffer, optionally carrying the next decoder configuration.
 */
public final class EosDecoderBuffer extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public DecoderBufferSideDataNextConfig nextConfig;

    private EosDecoderBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public EosDecoderBuffer() {
        this(0);
    }

    public static EosDecoderBuffer deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static EosDecoderBuffer deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    public static EosDecoderBuffer decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        EosDecoderBuffer result;try {
            // The header must match the only known version, 24 bytes at version 0, before the
            // field is read.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new EosDecoderBuffer(_elementsOrVersion);
            
            // The value is decoded straight from this decoder at offset 8, not through readPointer
            // as a separate struct would be, so its bytes sit inside this struct (24 − 8 = 16
            // bytes).
            result.nextConfig = DecoderBufferSideDataNextConfig.decode(decoder0, 8);
        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Nullable (true) on the write side as well, so a null nextConfig encodes without error,
        // matching the decoder.
        encoder1.encode(nextConfig, 8, true);
    }
}
