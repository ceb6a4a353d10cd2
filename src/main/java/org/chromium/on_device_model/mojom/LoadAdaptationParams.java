/*
 * Wraps the AdaptationAssets that OnDeviceModel.loadAdaptation receives, as a 16-byte mojo struct
 * with one pointer at offset 8. decode checks the header against the single version entry and
 * decodes the nested assets through AdaptationAssets.decode. encode writes the same pointer at the
 * same offset, so the two methods agree on the layout.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class LoadAdaptationParams extends Struct {

    /**
     * 16 bytes: the 8-byte struct header plus one 8-byte pointer slot.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public AdaptationAssets assets;

    private LoadAdaptationParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public LoadAdaptationParams() {
        this(0);
    }

    public static LoadAdaptationParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static LoadAdaptationParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static LoadAdaptationParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised before the nested assets are decoded and restored in
        // finally, even if decoding throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            LoadAdaptationParams result = new LoadAdaptationParams(mainDataHeader.elementsOrVersion);
            // The false flag marks the assets pointer non-nullable, and encode passes the same
            // flag.
            result.assets = AdaptationAssets.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.assets, 8, false);
    }
}
