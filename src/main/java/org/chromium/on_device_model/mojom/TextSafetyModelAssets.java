/*
 * Carries the two read-only files needed to build a text safety model across a mojo pipe. encode
 * writes both as non-nullable pointers after the 8-byte header, data at offset 8 and spModel at
 * offset 16. decode reads them back from the same offsets, so the two methods must change
 * together.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

/**
 * Assets required to build a TextSafetyModel.
 */
public final class TextSafetyModelAssets extends Struct {

    /**
     * 8-byte header plus two 8-byte pointer slots: 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * The TS data.
     */
    public  ReadOnlyFile data;
    /**
     * The SP (sentencepiece) model.
     */
    public  ReadOnlyFile spModel;

    private TextSafetyModelAssets(int version) {
        super(STRUCT_SIZE, version);

    }
    public TextSafetyModelAssets() {
        this(0);
    }

    public static TextSafetyModelAssets deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static TextSafetyModelAssets deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder; otherwise it checks the header against the single 24-byte,
     * version-0 entry and decodes each file through its own pointer, restoring stack depth in
     * finally.
     */
    public static TextSafetyModelAssets decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        TextSafetyModelAssets result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TextSafetyModelAssets(elementsOrVersion);

        {
            // Non-nullable: a null pointer for either file makes decoding fail rather than leaving
            // the field null.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.data = ReadOnlyFile.decode(decoder1);
        }

        {
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.spModel = ReadOnlyFile.decode(decoder1);
        }
    }
    finally {
        decoder0.decreaseStackDepth();}
        return result;
    }


    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Both writes use false to match the non-nullable reads in decode.
        encoder1.encode(data, 8, false);

        encoder1.encode(spModel, 16, false);
    }


}
