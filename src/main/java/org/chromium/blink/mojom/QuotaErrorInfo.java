/*
 * Carries two ints, requested and quota, describing a quota error, and converts them to and from
 * the Mojo wire format with matching offsets in decode and encode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class QuotaErrorInfo extends org.chromium.mojo.bindings.Struct {

    /**
     * Eight header bytes plus two 4-byte ints: 8 + 4 + 4 = 16, with requested at offset 8 and
     * quota at 12.
     */
    private static final int STRUCT_SIZE = 16;
    private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int requested;
    public int quota;

    private QuotaErrorInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public QuotaErrorInfo() {
        this(0);
    }

    public static QuotaErrorInfo deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static QuotaErrorInfo deserialize(ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new ArrayList<> ()));
    }

    /**
     * Returns null for a null decoder; the header is checked against version 0 before any field is
     * read, and finally lowers the stack depth even if that check throws.
     */
    public static QuotaErrorInfo decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        QuotaErrorInfo result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new QuotaErrorInfo(mainDataHeader.elementsOrVersion);
            result.requested = decoder.readInt(8);
            result.quota = decoder.readInt(12);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // The ints are written at the same offsets decode reads them from.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(requested, 8);
        encoder0.encode(quota, 12);
    }
}
