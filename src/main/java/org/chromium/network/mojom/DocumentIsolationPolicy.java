/*
 * Holds a document isolation policy as a fixed 32-byte Mojo struct and converts it to and from
 * wire form. The struct has two enum-valued ints and two nullable endpoint strings. Both
 * deserialize overloads funnel into decode, which reads the header and then each field at its
 * fixed offset. encode writes the same offsets, so the two methods must change together.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class DocumentIsolationPolicy extends Struct {

    /**
     * 32 bytes: an 8-byte header, two 4-byte ints at offsets 8 and 12, then two 8-byte string
     * pointers at 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int value;
    public int reportOnlyValue;
    public String reportingEndpoint;
    public String reportOnlyReportingEndpoint;

    private DocumentIsolationPolicy(int version) {
        super(STRUCT_SIZE, version);
        this.value = 0;
        this.reportOnlyValue = 0;
    }

    public DocumentIsolationPolicy() {
        this(0);
    }

    public static DocumentIsolationPolicy deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DocumentIsolationPolicy deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static DocumentIsolationPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so it is restored even
        // when a read or validation throws.
        decoder.increaseStackDepth();
        DocumentIsolationPolicy result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int mainDataVersion = mainDataHeader.elementsOrVersion;
            result = new DocumentIsolationPolicy(mainDataVersion);

            result.value = decoder.readInt(8);
            // The raw int is validated first and then replaced by whatever toKnownValue returns
            // for it.
            DocumentIsolationPolicyValue.validate(result.value);
            result.value = DocumentIsolationPolicyValue.toKnownValue(result.value);

            result.reportOnlyValue = decoder.readInt(12);
            DocumentIsolationPolicyValue.validate(result.reportOnlyValue);
            result.reportOnlyValue = DocumentIsolationPolicyValue.toKnownValue(result.reportOnlyValue);

            // Passing true marks both endpoint strings as nullable, so either may decode to null.
            result.reportingEndpoint = decoder.readString(16, true);
            result.reportOnlyReportingEndpoint = decoder.readString(24, true);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(value, 8);
        structEncoder.encode(reportOnlyValue, 12);
        structEncoder.encode(reportingEndpoint, 16, true);
        structEncoder.encode(reportOnlyReportingEndpoint, 24, true);
    }
}
