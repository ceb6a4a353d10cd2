/*
 * Carries an audio codec value and a codec profile value as a fixed-size mojo struct, and converts
 * between the Java fields and the wire bytes. Decoding reads and checks the header, then reads
 * each int and passes it through its enum's validate and toKnownValue before storing it. Encoding
 * writes the header and both ints back at the same offsets.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SupportedAudioDecoderConfig extends Struct {

    /**
     * Eight header bytes plus two 4-byte ints at offsets 8 and 12, ending at byte 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int codec;
    public int profile;

    private SupportedAudioDecoderConfig(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public SupportedAudioDecoderConfig() {
        this(0);
    }

    public static SupportedAudioDecoderConfig deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SupportedAudioDecoderConfig deserialize(ByteBuffer data) {
        // Wraps the raw bytes in a Message with an empty handle list, since this struct carries no
        // handles.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SupportedAudioDecoderConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised before reading and lowered in the finally block, so the count stays
        // balanced even when header or enum validation throws.
        decoder.increaseStackDepth();
        SupportedAudioDecoderConfig result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SupportedAudioDecoderConfig(mainDataHeader.elementsOrVersion);
            
            result.codec = decoder.readInt(8);
            AudioCodec.validate(result.codec);
            result.codec = AudioCodec.toKnownValue(result.codec);
        
            result.profile = decoder.readInt(12);
            AudioCodecProfile.validate(result.profile);
            result.profile = AudioCodecProfile.toKnownValue(result.profile);
        
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
         Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.codec, 8);
        
        encoder0.encode(this.profile, 12);
        
    }
}
