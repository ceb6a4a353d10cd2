/*
 * A Mojo struct that carries a list of speech recognition phrases as recognition context, and
 * converts it to and from the Mojo wire format. The `deserialize` overloads wrap raw bytes or a
 * message in a `Decoder` and hand it to `decode`. `decode` reads the struct header and then
 * follows the pointer at offset 8 to an array of pointers, decoding each one as a
 * `SpeechRecognitionPhrase`. `encode` writes the same layout in reverse.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SpeechRecognitionRecognitionContext extends Struct {

    /**
     * 16 bytes are the 8-byte struct header plus the single 8-byte pointer to the phrases array.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 is listed, so `readAndValidateDataHeader` checks the incoming header against
     * this one entry.
     */
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SpeechRecognitionPhrase[] phrases;

    private SpeechRecognitionRecognitionContext(int version) {
        super(STRUCT_SIZE, version);
    }

    public SpeechRecognitionRecognitionContext() {
        this(0);
    }

    public static SpeechRecognitionRecognitionContext deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SpeechRecognitionRecognitionContext deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SpeechRecognitionRecognitionContext decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SpeechRecognitionRecognitionContext result;
        // The depth increase is undone in the finally block, so the decoder's depth returns to its
        // earlier value even when decoding throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SpeechRecognitionRecognitionContext(elementsOrVersion);

            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // Passing -1 means any element count is accepted, so the array is sized from
                    // the count read here.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.phrases = new SpeechRecognitionPhrase[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the 8-byte array header; for example, element i1
                        // = 2 is read at 8 + 16 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + (8 * i1), false);
                        result.phrases[i1] = SpeechRecognitionPhrase.decode(decoder2);
                    }
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // This writes this struct's header and returns an encoder positioned at its body, so the
        // offsets below are relative to the struct start.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (phrases == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // The pointer to the new array is stored at offset 8, matching the offset `decode`
            // reads.
            Encoder encoder1 =
                    encoder0.encodePointerArray(phrases.length, 8, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            for (int i0 = 0; i0 < phrases.length; ++i0) {
                encoder1.encode((org.chromium.media.mojom.SpeechRecognitionPhrase) phrases[i0], 8 + (8 * i0), false);
            }
        }
    }
}
