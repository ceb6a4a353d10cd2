/*
 * Bundles two durations and an optional list of hypothesis parts into a 32-byte mojo struct whose
 * three fields are pointers to out-of-line data, at offsets 8, 16 and 24. Decoding follows each
 * pointer and hands the nested decoder to TimeDelta.decode or HypothesisParts.decode. Encoding
 * passes each value back to the encoder at the same offsets. The two times are read as
 * non-nullable pointers while the array pointer is nullable, so a null array and an empty one
 * travel differently.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class TimingInformation extends Struct {

    /**
     * Three 8-byte pointer slots follow the 8-byte header: 8 + 3 * 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeDelta audioStartTime;
    public TimeDelta audioEndTime;
    public HypothesisParts[] hypothesisParts;

    private TimingInformation(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public TimingInformation() {
        this(0);
    }

    public static TimingInformation deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static TimingInformation deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TimingInformation decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        TimingInformation result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new TimingInformation(mainDataHeader.elementsOrVersion);
            
            Decoder decoder1 = decoder.readPointer(8, false);
            result.audioStartTime = TimeDelta.decode(decoder1);
        
            Decoder decoder2 = decoder.readPointer(16, false);
            result.audioEndTime = TimeDelta.decode(decoder2);
        
            {
                
                // A null pointer here gives a null array, not an empty one. A zero-length array on
                // the wire decodes to an empty Java array.
                Decoder decoder2_internal = decoder.readPointer(24, true);
                if (decoder2_internal == null) {
                    result.hypothesisParts = null;
                } else {
                    // Passing -1 demands no fixed length, so the element count comes from the
                    // array header itself.
                    DataHeader si2_internal = decoder2_internal.readDataHeaderForPointerArray(-1);
                    result.hypothesisParts = new HypothesisParts[si2_internal.elementsOrVersion];
                    for (int i2_internal = 0; i2_internal < si2_internal.elementsOrVersion; ++i2_internal) {
                        
                        {
                            
                            // Element pointers sit back to back after the array header, one every
                            // DataHeader.HEADER_SIZE bytes. With three parts they are read at 8, 8
                            // + HEADER_SIZE and 8 + 2 * HEADER_SIZE. Each element is read as
                            // non-nullable.
                            Decoder decoder3 = decoder2_internal.readPointer(8 + DataHeader.HEADER_SIZE * i2_internal, false);
                            result.hypothesisParts[i2_internal] = HypothesisParts.decode(decoder3);
                        }
                    }
                }
            }
        
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
         Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.audioStartTime, 8, false);
        
        encoder0.encode(this.audioEndTime, 16, false);
        
        if (this.hypothesisParts == null) {
            // Writing a null pointer with nullable set to true keeps an absent list distinct from
            // an empty one. An empty list takes the else branch with length 0.
            encoder0.encodeNullPointer(24, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.hypothesisParts.length, 24, -1);
            
            for (int i0 = 0; i0 < this.hypothesisParts.length; ++i0) {
                
                encoder1.encode(this.hypothesisParts[i0], 8 + DataHeader.HEADER_SIZE * i0, false);
                
            }
        }
        
    }
}
