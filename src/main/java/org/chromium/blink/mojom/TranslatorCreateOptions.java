/*
 * Holds the options for creating a translator (source and target language structs plus an optional
 * download-progress observer) and converts them to and from the mojo wire format. decode reads a
 * 32-byte struct with pointers to the two language structs at offsets 8 and 16 and the observer
 * interface at 24, and encode writes the same offsets, so the two must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TranslatorCreateOptions extends Struct {

    /**
     * The 8-byte header plus three 8-byte slots (two struct pointers and one interface) gives 32.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, and readAndValidateDataHeader checks each incoming header against
     * this array.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TranslatorLanguageCode sourceLang;
    public TranslatorLanguageCode targetLang;
    public org.chromium.blink.mojom.ModelDownloadProgressObserver observerRemote;

    private TranslatorCreateOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public TranslatorCreateOptions() {
        this(0);
    }

    public static TranslatorCreateOptions deserialize(Message message) {
        return TranslatorCreateOptions.decode(new Decoder(message));
    }

    public static TranslatorCreateOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TranslatorCreateOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is lowered in the finally block, so it is restored even when a nested read
        // throws.
        decoder0.increaseStackDepth();
        TranslatorCreateOptions result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new TranslatorCreateOptions(elementsOrVersion);

            {

                // Passing false marks the pointer non-nullable, so a message without sourceLang
                // fails to decode instead of yielding null.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sourceLang = TranslatorLanguageCode.decode(decoder1);
            }

            {

                Decoder decoder1 = decoder0.readPointer(16, false);
                result.targetLang = TranslatorLanguageCode.decode(decoder1);
            }

            {

                // Passing true lets the observer be absent, in which case the field stays null.
                result.observerRemote = (org.chromium.blink.mojom.ModelDownloadProgressObserver)
                        decoder0.readServiceInterface(24, true, org.chromium.blink.mojom.ModelDownloadProgressObserver.MANAGER);
            }

        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        {

            // Offsets here must match those read in decode; a null sourceLang is rejected because
            // nullable is false.
            encoder1.encode(sourceLang, 8, false);
        }

        {

            encoder1.encode(targetLang, 16, false);
        }

        {

            encoder1.encode(observerRemote, 24, true, org.chromium.blink.mojom.ModelDownloadProgressObserver.MANAGER);
        }

    }
}
