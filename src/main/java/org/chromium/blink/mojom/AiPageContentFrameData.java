/*
 * Collects frame-level data: interaction info, a list of meta entries, a title and an optional
 * paid-content flag. decode reads these at fixed offsets and hands the interaction info and each
 * meta entry to their own decode methods; encode writes to the same offsets. The interaction-info
 * pointer, the meta array and its entries are read as non-nullable, while the title and the
 * paid-content flag may be absent.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentFrameData extends Struct {

    /**
     * 40 bytes: header, pointers at 8, 16 and 24, then both bits of containsPaidContent in byte
     * 32, padded out to 40.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    // Interaction information about the frame that this frame data is annotating.
    public AiPageContentFrameInteractionInfo frameInteractionInfo;
    public AiPageContentMeta[] metaData;
    // Frame title information.
    public String title;
    // Contains whether the page publisher believed the page to contain paid content.
    public Boolean containsPaidContent;

    private AiPageContentFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentFrameData() {
        this(0);
    }

    public static AiPageContentFrameData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentFrameData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentFrameData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentFrameData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentFrameData(elementsOrVersion);
            {
                
                Decoder decoder1 = decoder.readPointer(8, false);
                result.frameInteractionInfo = AiPageContentFrameInteractionInfo.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(16, false);
                {
                    // -1 allows any element count. The array is sized from the header, and entry i
                    // is read at 8 + 8 * i, so entry 3 is at 32.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.metaData = new AiPageContentMeta[si1.elementsOrVersion];
                    for (int i2 = 0; i2 < si1.elementsOrVersion; ++i2) {
                        
                        Decoder decoder2 = decoder1.readPointer(
                            8 + 8 * i2, false);
                        result.metaData[i2] = AiPageContentMeta.decode(decoder2);
                    }
                }
            }
            {
                
                result.title = decoder.readString(24, true);
            }
            {
                
                // Bit 0 of byte 32 marks presence, and bit 1 is read as the value only when it is
                // set. An absent flag therefore decodes to null, not false.
                if (decoder.readBoolean(32, 0)) {
                    
                    result.containsPaidContent = new Boolean(decoder.readBoolean(32, 1));
                } else {
                    result.containsPaidContent = null;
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
        
        encoder0.encode(this.frameInteractionInfo, 8, false);

        
        
        // A null list takes the null-pointer path. Otherwise one pointer slot per entry is written
        // at the offsets decode reads.
        if (this.metaData == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.metaData.length, 16, -1);
            for (int i0 = 0; i0 < this.metaData.length; ++i0) {
                
                encoder1.encode(this.metaData[i0], 8 + 8 * i0, false);
            }
        }
        
        encoder0.encode(this.title, 24, true);

        

        // A null value becomes a clear presence bit and a false value bit. TRUE sets both bits,
        // while FALSE sets only bit 0.
        boolean containsPaidContent$flag = this.containsPaidContent != null;
        boolean containsPaidContent$value = (containsPaidContent$flag) ? this.containsPaidContent : false;
        encoder0.encode(containsPaidContent$flag, 32, 0);
        encoder0.encode(containsPaidContent$value, 32, 1);

    }

}
