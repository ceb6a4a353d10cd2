/*
 * Describes an attribution reporting issue: a violation type, an optional affected request and an
 * optional invalid parameter string, mapped to and from the Mojo wire format. decode reads the
 * header and then the three fields, checking the violation type against
 * AttributionReportingIssueType as it goes. The 32-byte layout is an 8-byte header, violationType
 * at 8, a nullable request pointer at 16 and a nullable string at 24. encode writes the same
 * fields at the same offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AttributionReportingIssueDetails extends Struct {

    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String invalidParameter;
    public AffectedRequest request;
    /**
     * On the wire this sits at byte 8, ahead of the two pointer fields, whatever the declaration
     * order.
     */
    public int violationType;

    private AttributionReportingIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionReportingIssueDetails() {
        this(0);
    }

    public static AttributionReportingIssueDetails deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AttributionReportingIssueDetails deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AttributionReportingIssueDetails decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AttributionReportingIssueDetails result = new AttributionReportingIssueDetails(elementsOrVersion);
            result.violationType = decoder.readInt(8);
            // Checks the raw int against AttributionReportingIssueType, then stores the result of
            // toKnownValue instead of the raw number.
            AttributionReportingIssueType.validate(result.violationType);
            result.violationType = AttributionReportingIssueType.toKnownValue(result.violationType);
            // The true argument allows a null pointer, which leaves request null.
            Decoder decoder1 = decoder.readPointer(16, true);
            result.request = AffectedRequest.decode(decoder1);
            // Also nullable, so a missing string decodes as null.
            result.invalidParameter = decoder.readString(24, true);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The offsets must match decode, and passing true for the pointer and the string lets both
        // be encoded as null.
        encoder0.encode(this.violationType, 8);
        encoder0.encode(this.request, 16, true);
        encoder0.encode(this.invalidParameter, 24, true);
    }
}
