/*
 * Mojo struct carrying the result of an assertion request: a status code plus two optional
 * payloads, a credential and DOM exception details. decode reads a 32-byte versioned body from a
 * Decoder. Both deserialize overloads wrap their input and forward to decode. encode writes the
 * same three fields at the same offsets, so the offsets in the two methods must stay in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GetAssertionResponse extends Struct {

    /**
     * Body size in bytes: an 8-byte data header, the status int at offset 8, and two pointers at
     * offsets 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int status;
    public GetAssertionAuthenticatorResponse credential;
    public WebAuthnDomExceptionDetails domExceptionDetails;

    private GetAssertionResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public GetAssertionResponse() {
        this(0);
    }

    public static GetAssertionResponse deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static GetAssertionResponse deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static GetAssertionResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetAssertionResponse result;
        // Depth is raised before nested structs are read and lowered in finally, so it stays
        // balanced even when a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new GetAssertionResponse(elementsOrVersion);
            result.status = decoder0.readInt(8);
            // The raw status is passed through AuthenticatorStatus.validate and toKnownValue
            // before it is kept. The true flag on the two pointer reads below lets either payload
            // decode as null.
            AuthenticatorStatus.validate(result.status);
            result.status = AuthenticatorStatus.toKnownValue(result.status);
            Decoder decoder1 = decoder0.readPointer(16, true);
            result.credential = GetAssertionAuthenticatorResponse.decode(decoder1);
            
            Decoder decoder2 = decoder0.readPointer(24, true);
            result.domExceptionDetails = WebAuthnDomExceptionDetails.decode(decoder2);
            
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.status, 8);
        
        encoder0.encode(this.credential, 16, true);
        
        encoder0.encode(this.domExceptionDetails, 24, true);
        
    }
}
