/*
 * Adds a boolean flag and optional Vulkan YCbCr details to the shared image and sync token layout,
 * all in a 40-byte Mojo struct. decode validates the header, follows the two required pointers,
 * reads the flag from a single bit, then follows a nullable pointer for the YCbCr data. encode
 * writes each value at the same offset and with the same nullability, and it must stay in step
 * with decode.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gpu.mojom.ExportedSharedImage;
import org.chromium.gpu.mojom.SyncToken;
import org.chromium.gpu.mojom.VulkanYCbCrInfo;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SharedImageVideoFrameData extends Struct {

    /**
     * 40 = 8-byte header + pointers at offsets 8 and 16 + an 8-byte slot at 24 holding the boolean
     * + a pointer at offset 32.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ExportedSharedImage sharedImage;
    public SyncToken syncToken;
    public boolean isMappableSiEnabled;
    public VulkanYCbCrInfo ycbcrData;

    private SharedImageVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedImageVideoFrameData() {
        this(0);
    }

    public static SharedImageVideoFrameData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedImageVideoFrameData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static SharedImageVideoFrameData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        SharedImageVideoFrameData result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedImageVideoFrameData(elementsOrVersion);
            {
                Decoder decoder1 = decoder.readPointer(8, false);
                result.sharedImage = ExportedSharedImage.decode(decoder1);
            }

            {
                Decoder decoder1 = decoder.readPointer(16, false);
                result.syncToken = SyncToken.decode(decoder1);
            }

            // Booleans are packed as bits: this reads bit 0 of the byte at offset 24, and the
            // remaining bytes up to offset 32 are unused.
            result.isMappableSiEnabled = decoder.readBoolean(24, 0);
            {
                // Unlike the two pointers above, this one is nullable, so ycbcrData may decode as
                // null, and encode accepts null for it too.
                Decoder decoder1 = decoder.readPointer(32, true);
                result.ycbcrData = VulkanYCbCrInfo.decode(decoder1);
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.sharedImage, 8, false);
        encoder0.encode(this.syncToken, 16, false);
        encoder0.encode(this.isMappableSiEnabled, 24, 0);
        encoder0.encode(this.ycbcrData, 32, true);
    }
}
