/*
 * Mojo union holding one of two alternatives, an assertion response or a password credential, with
 * mTag recording which setter ran last. encode writes a 16-byte inline slot holding the size, the
 * tag and a pointer to the chosen struct. decode reads that slot back and calls the matching
 * setter. Getters don't consult the tag, so reading the inactive alternative returns whatever that
 * field last held.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class GetCredentialResponse extends Union {

    private static final int UNION_SIZE = 16;

    public static final class Tag {

        public static final int GetAssertionResponse = 0;

        public static final int PasswordResponse = 1;

    }

    private GetAssertionResponse mGetAssertionResponse;

    private CredentialInfo mPasswordResponse;

    public void setGetAssertionResponse(GetAssertionResponse getAssertionResponse) {
        mTag = Tag.GetAssertionResponse;
        mGetAssertionResponse = getAssertionResponse;
    }

    public GetAssertionResponse getGetAssertionResponse() {
        return mGetAssertionResponse;
    }

    public void setPasswordResponse(CredentialInfo passwordResponse) {
        mTag = Tag.PasswordResponse;
        mPasswordResponse = passwordResponse;
    }

    public CredentialInfo getPasswordResponse() {
        return mPasswordResponse;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) { 
        encoder.encode(UNION_SIZE, offset);
        // Slot layout: the size is at offset, the tag at offset + 4 and the pointer at offset + 8.
        // For example, with offset 0 the tag sits at byte 4 and the pointer at byte 8.
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {

            case Tag.GetAssertionResponse:
                encoder.encode((GetAssertionResponse) this.mGetAssertionResponse, offset + 8, false);
                return;
            case Tag.PasswordResponse:
                encoder.encode((CredentialInfo) this.mPasswordResponse, offset + 8, false);
                return;
            // For a tag that matches neither case, only the size and tag are written.
            default:
                break;
        }
    }

    public static GetCredentialResponse deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final GetCredentialResponse decode(Decoder decoder0, int offset) {
        GetCredentialResponse result = new GetCredentialResponse();
        org.chromium.mojo.bindings.DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks a null union, so null is returned instead of the freshly built object.
        if (dataHeader.size == 0) {
            return null;
        }
        switch (dataHeader.elementsOrVersion) {
            case Tag.GetAssertionResponse:
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.setGetAssertionResponse(GetAssertionResponse.decode(decoder1));
                break;
            case Tag.PasswordResponse:
                Decoder decoder2 = decoder0.readPointer(offset + 8, false);
                result.setPasswordResponse(CredentialInfo.decode(decoder2));
                break;
            default:
                break;
        }
        return result;
    }
}
