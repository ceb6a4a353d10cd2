/*
 * Bundles the asset sets used to create a text safety model. Both fields are written and read as
 * nullable pointers after the 8-byte header, tsAssets at offset 8 and languageAssets at offset 16.
 * Either may therefore be absent on the wire and comes back as null.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Parameters used to create TextSafetyModel.
 */
public final class TextSafetyModelParams extends Struct {

    /**
     * Header plus two pointer slots: 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Assets needed to construct a text safety model.
     */
    public  TextSafetyModelAssets tsAssets;
    /**
     * Should the model support language detection?
     * Optional: language detection can be disabled by not providing assets.
     */
    public  LanguageModelAssets languageAssets;

    private TextSafetyModelParams(int version) {
        super(STRUCT_SIZE, version);

    }
    public TextSafetyModelParams() {
        this(0);
    }

    public static TextSafetyModelParams deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static TextSafetyModelParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder; otherwise it validates the header against the 24-byte,
     * version-0 entry and decodes both nested asset structs, restoring stack depth in finally.
     */
    public static TextSafetyModelParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        TextSafetyModelParams result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TextSafetyModelParams(elementsOrVersion);

        {
            // Nullable pointer. When it is absent, TextSafetyModelAssets.decode receives a null
            // decoder and returns null, so tsAssets stays null.
            Decoder decoder1 = decoder0.readPointer(8, true);
            result.tsAssets = TextSafetyModelAssets.decode(decoder1);
        }

        {
            // Also nullable, in line with the field comment that leaving these assets out disables
            // language detection.
            Decoder decoder1 = decoder0.readPointer(16, true);
            result.languageAssets = LanguageModelAssets.decode(decoder1);
        }
    }
    finally {
        decoder0.decreaseStackDepth();}
        return result;
    }


    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // The true flags must match the nullable reads in decode, or a null field written here
        // would fail to decode on the other side.
        encoder1.encode(tsAssets, 8, true);

        encoder1.encode(languageAssets, 16, true);
    }


}
