package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * LanguageIdentificationEvent Struct
 *
 * <p>Identified language of the input speech.
 */
public final class LanguageIdentificationEvent extends Struct {

    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(24, 0), new DataHeader(32, 1)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[1];

    /**
     * The language code that is primarily spoken in the audio, e.g. 'en-US'.
     */
    public String language;

    /** The confidence level of the detected spoken language. */
    public int confidenceLevel;

    /**
     * Optional result of an auto speech recognition (ASR) language switch; null when absent.
     */
    public Integer asrSwitchResult;

    private LanguageIdentificationEvent(int version) {
        super(STRUCT_SIZE, version);
    }

    public LanguageIdentificationEvent() {
        this(1);
    }

    /**
     * Deserializes a new instance of {@link LanguageIdentificationEvent} from data contained in the
     * given message.
     */
    public static LanguageIdentificationEvent deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a new instance of {@link LanguageIdentificationEvent} from the given data.
     */
    public static LanguageIdentificationEvent deserialize(ByteBuffer data) {
        return LanguageIdentificationEvent.deserialize(new Message(data, new ArrayList<>()));
    }

    /** Returns {@link LanguageIdentificationEvent} decoded from the given decoder or null. */
    public static LanguageIdentificationEvent decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        LanguageIdentificationEvent result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LanguageIdentificationEvent(elementsOrVersion);

            result.language = decoder.readString(8, false);

            result.confidenceLevel = decoder.readInt(16);
            ConfidenceLevel.validate(result.confidenceLevel);
            result.confidenceLevel = ConfidenceLevel.toKnownValue(result.confidenceLevel);
            if (elementsOrVersion >= 1) {
                {
                    if (decoder.readBoolean(20, 0)) {
                        result.asrSwitchResult = new Integer(decoder.readInt(24));
                    } else {
                        result.asrSwitchResult = null;
                    }
                }
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /** Encode the given struct inline. */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.language, 8, false);

        encoder0.encode(this.confidenceLevel, 16);

        {
            boolean asrSwitchResultNonNull0 = this.asrSwitchResult != null;
            int asrSwitchResultValue0 = 0;
            if (asrSwitchResultNonNull0) {
                asrSwitchResultValue0 = (int) (this.asrSwitchResult);
            }
            encoder0.encode(asrSwitchResultNonNull0, 20, 0);
            encoder0.encode(asrSwitchResultValue0, 24);
        }
    }
}
