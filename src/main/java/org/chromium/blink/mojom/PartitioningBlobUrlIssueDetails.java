/*
 * Describes one use of a cross-partition blob URL, as a URL plus a PartitioningBlobUrlInfo value,
 * and converts it to and from the mojo wire format. decode reads the URL through the pointer at
 * offset 8 and the int at offset 16, and rejects values PartitioningBlobUrlInfo does not list.
 * encode writes the same offsets. Both deserialize overloads lead to decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

/**
 * This issue tracks usage of cross-partition blob URLs.
 */
public final class PartitioningBlobUrlIssueDetails extends Struct {

    /**
     * The struct takes 24 bytes: an 8-byte header, the 8-byte url pointer at offset 8, and the
     * 4-byte int at offset 16 padded up to 8.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;

    /**
     * Additional information about the situation in which the blob URL was
     * used.
     */
    public int partitioningBlobUrlInfo;

    private PartitioningBlobUrlIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public PartitioningBlobUrlIssueDetails() {
        this(0);
    }

    public static PartitioningBlobUrlIssueDetails deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PartitioningBlobUrlIssueDetails deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static PartitioningBlobUrlIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        PartitioningBlobUrlIssueDetails result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PartitioningBlobUrlIssueDetails(elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.url = Url.decode(decoder1);

            result.partitioningBlobUrlInfo = decoder0.readInt(16);
            // A value of 2, for example, throws DeserializationException here, so no result is
            // returned; the stack depth is still lowered in finally.
            PartitioningBlobUrlInfo.validate(result.partitioningBlobUrlInfo);
            result.partitioningBlobUrlInfo = PartitioningBlobUrlInfo.toKnownValue(result.partitioningBlobUrlInfo);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(url, 8, false);

        // encode writes the int as is; the 0 to 1 range is checked only on decode.
        encoder0.encode(partitioningBlobUrlInfo, 16);
    }
}
