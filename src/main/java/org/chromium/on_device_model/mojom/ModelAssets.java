/*
 * Groups the weights, an optional spModelPath and an optional cache file into a 40-byte mojo
 * struct. Unlike the other fields, weights is a ModelFile union stored inline in the 16 bytes at
 * offsets 8 to 24, so decode passes the decoder and offset straight to ModelFile.decode.
 * spModelPath at 24 and cache at 32 are pointers read and written with nullable set.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.File;
import org.chromium.mojo_base.mojom.FilePath;

public final class ModelAssets extends Struct {

    /**
     * 40 bytes: an 8-byte header, a 16-byte inline union at 8, and two 8-byte pointers at 24 and
     * 32.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public ModelFile weights;
    public FilePath spModelPath;
    public File cache;

    private ModelAssets(int version) {
        super(STRUCT_SIZE, version);
    }

    public ModelAssets() {
        this(0);
    }

    public static ModelAssets deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ModelAssets deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static ModelAssets decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ModelAssets result = new ModelAssets(mainDataHeader.elementsOrVersion);
            // The union is read in place at offset 8 rather than through a pointer, and
            // ModelFile.decode returns null when the union's size field is zero.
            result.weights = ModelFile.decode(decoder0, 8);
            // The true flag allows both pointers to be null, so spModelPath and cache may be null
            // after decoding.
            result.spModelPath = FilePath.decode(decoder0.readPointer(24, true));
            result.cache = File.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.weights, 8, false);
        encoder0.encode(this.spModelPath, 24, true);
        encoder0.encode(this.cache, 32, true);
    }
}
