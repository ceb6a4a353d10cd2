/*
 * Bundles the backend type, token limit, model assets, adaptation ranks and performance hint that
 * OnDeviceModelService.loadModel receives, encoded as a 40-byte mojo struct. decode reads the
 * fields in offset order and runs both enum fields through their validate and toKnownValue calls
 * before returning, so a decoded object holds only enum values those classes accept. encode writes
 * the fields back at the same offsets without checking them.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class LoadModelParams extends Struct {

    /**
     * 40 bytes: header at 0..8, backendType at 8, maxTokens at 12, the assets pointer at 16, the
     * adaptationRanks pointer at 24, performanceHint at 32, then 4 bytes of padding.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int backendType;
    public int maxTokens;
    public ModelAssets assets;
    public int[] adaptationRanks;
    /**
     * Defaults to 0, which is ModelPerformanceHint.HIGHEST_QUALITY.
     */
    public int performanceHint = 0;

    private LoadModelParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public LoadModelParams() {
        this(0);
    }

    public static LoadModelParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static LoadModelParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static LoadModelParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            LoadModelParams result = new LoadModelParams(mainDataHeader.elementsOrVersion);
            result.backendType = decoder0.readInt(8);
            // backendType is validated and then mapped by ModelBackendType, in that order, before
            // the remaining fields are read.
            ModelBackendType.validate(result.backendType);
            result.backendType = ModelBackendType.toKnownValue(result.backendType);
            result.maxTokens = decoder0.readInt(12);
            result.assets = ModelAssets.decode(decoder0.readPointer(16, false));
            // The 0 and -1 arguments match the ones in encode, so both sides apply the same
            // nullability and length rules to the ranks array.
            result.adaptationRanks = decoder0.readInts(24, 0, -1);
            result.performanceHint = decoder0.readInt(32);
            // ModelPerformanceHint is not extensible, so a wire value such as 2 makes validate
            // throw DeserializationException and decoding fails instead of storing the value.
            ModelPerformanceHint.validate(result.performanceHint);
            result.performanceHint = ModelPerformanceHint.toKnownValue(result.performanceHint);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.backendType, 8);
        encoder0.encode(this.maxTokens, 12);
        encoder0.encode(this.assets, 16, false);
        encoder0.encode(this.adaptationRanks, 24, 0, -1);
        encoder0.encode(this.performanceHint, 32);
    }
}
