/*
 * Holds the options of a public-key credential report and converts them to and from the Mojo wire
 * format; decode and encode use the same fixed offsets, so they must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class PublicKeyCredentialReportOptions extends org.chromium.mojo.bindings.Struct {

    /**
     * Eight header bytes plus four 8-byte pointer slots at offsets 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String relyingPartyId;
    public byte[] unknownCredentialId;
    public AllAcceptedCredentialsOptions allAcceptedCredentials;
    public CurrentUserDetailsOptions currentUserDetails;

    private PublicKeyCredentialReportOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public PublicKeyCredentialReportOptions() {
        this(0);
    }

    public static PublicKeyCredentialReportOptions deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static PublicKeyCredentialReportOptions deserialize(ByteBuffer data) {
        // No handles are carried, so the message gets an empty handle list.
        return deserialize(new org.chromium.mojo.bindings.Message(data, new ArrayList<> ()));
    }

    /**
     * Returns null for a null decoder; the stack depth is lowered in finally, so it stays balanced
     * even when validation or a read throws.
     */
    public static PublicKeyCredentialReportOptions decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        PublicKeyCredentialReportOptions result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PublicKeyCredentialReportOptions(mainDataHeader.elementsOrVersion);
            // false makes a null relying party id fail decoding, while both nested struct pointers
            // below are read as nullable.
            result.relyingPartyId = decoder.readString(8, false);
            // Flags 1 and -1 match the ones encode uses for this array.
            result.unknownCredentialId = decoder.readBytes(16, 1, -1);
            org.chromium.mojo.bindings.Decoder decoder0 = decoder.readPointer(24, true);
            result.allAcceptedCredentials = AllAcceptedCredentialsOptions.decode(decoder0);
            org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(32, true);
            result.currentUserDetails = CurrentUserDetailsOptions.decode(decoder1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Writes the version-0 header; the offsets below count from the start of that header.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(relyingPartyId, 8, false);
        encoder0.encode(unknownCredentialId, 16, 1, -1);
        encoder0.encode(allAcceptedCredentials, 24, true);
        encoder0.encode(currentUserDetails, 32, true);
    }
}
