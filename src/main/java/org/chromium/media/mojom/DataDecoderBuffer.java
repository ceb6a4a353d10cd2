package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Represents a media sample for decryption and/or decoding.
 */
public final class DataDecoderBuffer extends Struct {

    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Presentation time of the buffer.
     */
    public TimeDelta timestamp;
    /**
     * Duration of the buffer.
     */
    public TimeDelta duration;

    /**
     * The actual size of the data bytes.
     */
    public int dataSize;

    /**
     * If the buffer is encrypted, |decryptConfig| indicates what decryption
     * parameters are needed to decrypt this buffer.
     */
    public DecryptConfig decryptConfig;

    /**
     * True if the buffer holds a key frame.
     */
    public boolean isKeyFrame;

    /**
     * Used for side data associated with this DecoderBuffer.
     */
    public DecoderBufferSideData sideData;

    /**
     * Address of the encoded data.
     */
    public long address;

    private DataDecoderBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public DataDecoderBuffer() {
        this(0);
    }

    public static DataDecoderBuffer deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Similar to the method above, but deserializes from a |ByteBuffer| instance.
     */
    public static DataDecoderBuffer deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static DataDecoderBuffer decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        DataDecoderBuffer result;
        try {
            result = new DataDecoderBuffer(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.timestamp = TimeDelta.decode(decoder1);

            decoder1 = decoder0.readPointer(16, false);
            result.duration = TimeDelta.decode(decoder1);

            result.dataSize = decoder0.readInt(24);

            result.isKeyFrame = decoder0.readBoolean(28, 0);

            decoder1 = decoder0.readPointer(32, true);
            result.decryptConfig = DecryptConfig.decode(decoder1);

            decoder1 = decoder0.readPointer(40, true);
            result.sideData = DecoderBufferSideData.decode(decoder1);

            result.address = decoder0.readLong(48);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.timestamp, 8, false);

        encoder0.encode(this.duration, 16, false);

        encoder0.encode(this.dataSize, 24);

        encoder0.encode(this.isKeyFrame, 28, 0);

        encoder0.encode(this.decryptConfig, 32, true);

        encoder0.encode(this.sideData, 40, true);

        encoder0.encode(this.address, 48);
    }
}
