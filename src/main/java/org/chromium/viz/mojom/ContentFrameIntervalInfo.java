/*
 * Carries a frame-interval record in a mojo message: a type code, a duplicate count and a
 * TimeDelta interval, packed into a 24-byte struct. decode reads and checks the header, then reads
 * each field at a fixed offset. encode writes the same offsets, so both must change together if
 * the layout changes.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class ContentFrameIntervalInfo extends Struct {

    /**
     * 24 bytes: an 8-byte header, two 4-byte ints at offsets 8 and 12, and an 8-byte pointer at
     * offset 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int type;
    public int duplicateCount;
    public TimeDelta frameInterval;

    private ContentFrameIntervalInfo(int version) {
        super(STRUCT_SIZE, version);
        this.duplicateCount = 0;
    }

    public ContentFrameIntervalInfo() {
        this(0);
    }

    public static ContentFrameIntervalInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ContentFrameIntervalInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static ContentFrameIntervalInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so it is restored even
        // when a read or a check throws.
        decoder0.increaseStackDepth();
        ContentFrameIntervalInfo result;
        try {
        ContentFrameIntervalInfo _result;
        DataHeader mainDataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int version_ = mainDataHeader0.elementsOrVersion;
        _result = new ContentFrameIntervalInfo(version_);
        _result.type = decoder0.readInt(8);
        // The raw int is passed to ContentFrameIntervalType.validate, then through toKnownValue,
        // before it is stored for good.
        ContentFrameIntervalType.validate(_result.type);
        _result.type = ContentFrameIntervalType.toKnownValue(_result.type);
        _result.duplicateCount = decoder0.readInt(12);
        
        {
            
            // The false argument marks the pointer as non-nullable, matching the false that encode
            // passes for the same field.
            Decoder decoder1 = decoder0.readPointer(16, false);
            _result.frameInterval = TimeDelta.decode(decoder1);
        }

        result = _result;
        return _result;
        }
         finally {
        decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(type, 8);
        encoder0.encode(duplicateCount, 12);
        encoder0.encode(frameInterval, 16, false);
    }
}
