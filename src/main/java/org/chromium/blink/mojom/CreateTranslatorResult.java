/*
 * Mojo union that holds either a Translator interface or a CreateTranslatorError code, chosen by
 * the inherited tag. The setters set the tag and the value together. encode writes a 16-byte
 * inline union, and decode reads the tag from the header to pick which arm to fill. Decoding an
 * error arm validates the code, so codes outside 1..9 fail the whole decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class CreateTranslatorResult extends Union {


    public static final class Tag {

        public static final int Translator = 0;

        public static final int Error = 1;

    }

    private Translator mTranslator;
    private int mError;

    /**
     * The getters do not check the tag and the setters do not clear the other arm, so callers
     * should read the tag before choosing a getter.
     */
    public void setTranslator(Translator translator) {
        this.mTag = Tag.Translator;
        this.mTranslator = translator;
    }

    public Translator getTranslator() {
        return this.mTranslator;
    }

    public void setError(int error) { this.mTag = Tag.Error; this.mError =
error; }


    public int getError() {
        return this.mError;
    }


    @Override
    protected final void encode(Encoder encoder, int offset) {
        // Layout: size 16 at offset, tag at offset+4, value at offset+8; decode reads from the
        // same positions.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.Translator:

                // false marks the interface as non-nullable.
                encoder.encode(mTranslator, offset + 8, false, Translator.MANAGER);

                break;
            case Tag.Error:

                encoder.encode(mError, offset + 8);

                break;
            // An unknown tag writes only the size and tag, with no value.
            default:
                break;
        }
    }

    public static CreateTranslatorResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final CreateTranslatorResult decode(Decoder decoder, int offset) {

        // The union header's elementsOrVersion carries the tag, which the switch below uses.
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A null Union (encoded wrapped in an Object for instance) is encoded
        // with a
        // zero sized header.
        if (header.size == 0) {
            return null;
        }
        CreateTranslatorResult result = new CreateTranslatorResult();
        switch (header.elementsOrVersion) {
        
            case Tag.Translator:

                result.mTranslator = decoder.readServiceInterface(offset + 8, false, Translator.MANAGER);
                result.mTag = Tag.Translator;

                break;
            case Tag.Error:

                result.mError = decoder.readInt(offset + 8);

                // Throws for any code outside 1..9, for example 10, so a bad error code never
                // reaches the result.
                CreateTranslatorError.validate(result.mError);
                result.mError = CreateTranslatorError.toKnownValue(result.mError);

                result.mTag = Tag.Error;

                break;
            // An unrecognised tag still returns a non-null result with neither arm filled in.
            default:

                break;
        }
        return result;
    }
}
