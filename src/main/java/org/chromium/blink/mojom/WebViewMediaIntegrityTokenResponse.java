/*
 * Holds a Mojo union of either an integer error code or a token string, with mTag recording which
 * one is present. Each setter switches the tag and stores its value. encode writes an inline
 * 16-byte slot of size, tag and then the value at offset plus 8, and decode reads that slot back
 * and validates the error code.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final  class WebViewMediaIntegrityTokenResponse extends Union {
    public static final class Tag {
        public static final int ErrorCode = 0;
        public static final int Token = 1;
    };
    private int mErrorCode;
    private String mToken;
    /**
     * Neither setter clears the other field and neither getter checks the tag, so a getter's value
     * is meaningful only for the member that was set last.
     */
    public void setErrorCode(int errorCode) {
        this.mTag = Tag.ErrorCode;
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }
    public void setToken(String token) {
        this.mTag = Tag.Token;
        this.mToken = token;
    }

    public String getToken() {
        return this.mToken;
    }
    @Override
    protected final void encode(Encoder encoder, int offset) {
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:
                encoder.encode(this.mErrorCode, offset + 8);
                return;
            case 1:
                // The token is written as a non-nullable string pointer in the value slot,
                // matching the non-nullable readString in decode.
                encoder.encode(this.mToken, offset + 8, false);
                return;
            default:
                return;
        }
    }
    public static WebViewMediaIntegrityTokenResponse deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }
    public static final WebViewMediaIntegrityTokenResponse decode(Decoder decoder0, int offset) {
        DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        // A slot of size 0 stands for a null union and decodes to null.
        if (dataHeader.size == 0) {
            return null;
        }
        WebViewMediaIntegrityTokenResponse result = new WebViewMediaIntegrityTokenResponse();
        switch (dataHeader.elementsOrVersion) {
            case 0:
                result.mErrorCode = decoder0.readInt(offset + 8);
                // validate throws DeserializationException for an unknown error code before
                // toKnownValue is applied.
                WebViewMediaIntegrityErrorCode.validate(result.mErrorCode);
                result.mErrorCode = WebViewMediaIntegrityErrorCode.toKnownValue(result.mErrorCode);
                result.mTag = Tag.ErrorCode;
                break;
            case 1:
                result.mToken = decoder0.readString(offset + 8, false);
                result.mTag = Tag.Token;
                break;
            // An unrecognized tag yields a result that has neither field set.
            default:
                break;
        }
        return result;
    }
}
