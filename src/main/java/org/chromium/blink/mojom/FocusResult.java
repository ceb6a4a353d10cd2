/*
 * Holds either a ServiceWorkerClientInfo or a FocusError code, with mTag recording which one, and
 * serializes it as a 16-byte Mojo union. Each setter assigns the tag together with its value, and
 * the other field keeps whatever it held. encode and decode share one layout: the size at the
 * offset, the tag four bytes after it, and the payload eight bytes after it. The payload is a
 * pointer for the client or an inline int for the error code.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * A result from Focus computation in a Service Worker. Will contain either the
 * focused client or an error code if the focus didn't resolve successfully.
 */
public final class FocusResult extends Union {

    public static final class Tag {
        public static final int Client = 0;
        public static final int ErrorCode = 1;
    }

    private ServiceWorkerClientInfo mClient;
    private int mErrorCode;

    public void setClient(ServiceWorkerClientInfo client) {
        this.mTag = Tag.Client;
        this.mClient = client;
    }

    public ServiceWorkerClientInfo getClient() {
        return this.mClient;
    }

    public void setErrorCode(int errorCode) {
        this.mTag = Tag.ErrorCode;
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.Client:
                // The false argument marks the client as non-nullable. A tag matching neither case
                // falls to default, so only the size and tag are written.
                encoder.encode(this.mClient, offset + 8, false);
                return;
            case Tag.ErrorCode:
                encoder.encode(this.mErrorCode, offset + 8);
                return;
            default:
                break;
        }
    }

    /**
     * Deserializes this union from |message|.
     */
    public static FocusResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Returns a newly decoded instance of Union from |decoder| located at |offset|.
     */
    public static final FocusResult decode(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A zero size marks an absent union, so null is returned instead of an object.
        if (header.size == 0) {
            return null;
        }
        FocusResult result = new FocusResult();
        switch (header.elementsOrVersion) {
            case Tag.Client:
                Decoder decoder1 = decoder.readPointer(offset + 8, false);
                result.mClient = ServiceWorkerClientInfo.decode(decoder1);
                result.mTag = Tag.Client;
                break;
            case Tag.ErrorCode:
                result.mErrorCode = decoder.readInt(offset + 8);
                // validate throws DeserializationException for a code outside 0 to 1, so an error
                // code of 2 aborts decoding.
                FocusError.validate(result.mErrorCode);
                result.mErrorCode = FocusError.toKnownValue(result.mErrorCode);
                result.mTag = Tag.ErrorCode;
                break;
            // An unrecognized tag leaves both fields at their defaults and assigns no tag here.
            default:
                break;
        }
        return result;
    }
}
