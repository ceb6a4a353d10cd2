/*
 * Holds a status code and a flag in a 16-byte Mojo struct: the int at offset 8 and a boolean in
 * bit 0 of byte 12. decode validates the header, then reads the status, passes it to
 * TrustTokenOperationStatus.validate and replaces it with the result of toKnownValue before
 * reading the flag. encode writes both fields back at the same positions without any check on
 * status.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class HasRedemptionRecordResult extends Struct {

    /**
     * 8 header bytes, 4 for status and 1 for the flag, padded up to 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Holds a TrustTokenOperationStatus value as a raw int.
     */
    public int status;
    public boolean hasRedemptionRecord;

    private HasRedemptionRecordResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public HasRedemptionRecordResult() {
        this(0);
    }

    public static HasRedemptionRecordResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static HasRedemptionRecordResult deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static HasRedemptionRecordResult decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        HasRedemptionRecordResult result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new HasRedemptionRecordResult(elementsOrVersion);
            result.status = decoder.readInt(8);
            // validate runs on the raw wire value before it is normalized.
            TrustTokenOperationStatus.validate(result.status);
            // The field keeps whatever toKnownValue returns, which can differ from the int that
            // was on the wire.
            result.status = TrustTokenOperationStatus.toKnownValue(result.status);
            // The flag takes bit 0 of the byte that follows the 4-byte status.
            result.hasRedemptionRecord = decoder.readBoolean(12, 0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Written as given; encode does not run validate or toKnownValue.
        encoder0.encode(status, 8);
        encoder0.encode(hasRedemptionRecord, 12, 0);
    }

}
