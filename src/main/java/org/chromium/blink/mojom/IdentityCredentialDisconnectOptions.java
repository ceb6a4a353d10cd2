/*
 * Mojo struct pairing an identity provider config with an account hint string, both read as
 * non-nullable. decode and encode share one 24-byte layout: an 8-byte header, the config pointer
 * at 8 and the string pointer at 16. The deserialize overloads feed a Message or ByteBuffer into
 * decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class IdentityCredentialDisconnectOptions extends Struct {

    /**
     * 24 is an 8-byte header plus two 8-byte pointer slots. VERSION_ARRAY lists only version 0
     * with that size.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public IdentityProviderConfig config;
    public String accountHint;

    private IdentityCredentialDisconnectOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public IdentityCredentialDisconnectOptions() {
        this(0);
    }

    public static IdentityCredentialDisconnectOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static IdentityCredentialDisconnectOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static IdentityCredentialDisconnectOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        IdentityCredentialDisconnectOptions result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new IdentityCredentialDisconnectOptions(elementsOrVersion);
            // The config is decoded from its own sub-decoder before the string is read. Passing
            // false marks both fields as non-nullable.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.config = IdentityProviderConfig.decode(decoder1);
            result.accountHint = decoder0.readString(16, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        // If any read above throws, the exception propagates after the finally block and no
        // partial result is returned.
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.config, 8, false);
        
        encoder0.encode(this.accountHint, 16, false);
        
    }
}
