package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.GpuMemoryBufferHandle;
import org.chromium.gpu.mojom.ExportedSharedImage;
import org.chromium.gpu.mojom.SyncToken;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * GpuMemoryBufferSharedImageVideoFrameData Struct
 *
 * <p>A video frame which contains a native GpuMemoryBuffer along with accompanying SharedImage.
 */
public final class GpuMemoryBufferSharedImageVideoFrameData extends Struct {

    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /** The handle of native GpuMemoryBuffer. */
    public GpuMemoryBufferHandle gpuMemoryBufferHandle;

    /** The shared image accompanying the buffer; may be null. */
    public ExportedSharedImage sharedImage;

    /** Sync token for the shared image. */
    public SyncToken syncToken;

    private GpuMemoryBufferSharedImageVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public GpuMemoryBufferSharedImageVideoFrameData() {
        this(0);
    }

    /**
     * Deserializes a new instance of {@link GpuMemoryBufferSharedImageVideoFrameData} from data
     * contained in the given message.
     */
    public static GpuMemoryBufferSharedImageVideoFrameData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a new instance of {@link GpuMemoryBufferSharedImageVideoFrameData} from the
     * given data.
     */
    public static GpuMemoryBufferSharedImageVideoFrameData deserialize(ByteBuffer data) {
        return GpuMemoryBufferSharedImageVideoFrameData.deserialize(
                new Message(data, new ArrayList<>()));
    }

    /**
     * Returns {@link GpuMemoryBufferSharedImageVideoFrameData} decoded from the given decoder or
     * null.
     */
    public static GpuMemoryBufferSharedImageVideoFrameData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        GpuMemoryBufferSharedImageVideoFrameData result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new GpuMemoryBufferSharedImageVideoFrameData(elementsOrVersion);

            Decoder decoder0 = decoder.readPointer(8, false);
            result.gpuMemoryBufferHandle =
                    GpuMemoryBufferHandle.decode(decoder0);

            Decoder decoder1 = decoder.readPointer(16, true);
            result.sharedImage = ExportedSharedImage.decode(decoder1);

            Decoder decoder2 = decoder.readPointer(24, false);
            result.syncToken = SyncToken.decode(decoder2);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /** Encode the given struct inline. */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.gpuMemoryBufferHandle, 8, false);

        encoder0.encode(this.sharedImage, 16, true);

        encoder0.encode(this.syncToken, 24, false);
    }
}
