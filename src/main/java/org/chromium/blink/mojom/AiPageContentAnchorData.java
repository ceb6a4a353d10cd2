/*
 * Carries a link's target URL and its list of relation values as one Mojo struct. decode reads a
 * validated header, then the url pointer at offset 8 as non-nullable and the int array at offset
 * 16, checking each entry against AiPageContentAnchorRel. encode writes the same two fields at the
 * same offsets, so the two methods must change together. The deserialize overloads only wrap their
 * input and hand it to decode.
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

public final class AiPageContentAnchorData extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte pointer slots, with url at 8 and rel at 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public @AiPageContentAnchorRel.EnumType int[] rel;

    private AiPageContentAnchorData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentAnchorData() {
        this(0);
    }

    public static AiPageContentAnchorData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentAnchorData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentAnchorData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentAnchorData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentAnchorData(elementsOrVersion);
            {
                
                Decoder decoder1 = decoder.readPointer(8, false);
                result.url = Url.decode(decoder1);
            }

            
            
            // Flags 0 and expected length -1 accept an array of any length. Each element is then
            // validated, so an unknown relation value throws instead of being stored.
            result.rel = decoder.readInts(16, 0, -1);
            for (int i0 = 0; i0 < result.rel.length; ++i0) {
                @AiPageContentAnchorRel.EnumType int i1 = result.rel[i0];
                AiPageContentAnchorRel.validate(i1);
                result.rel[i0] = AiPageContentAnchorRel.toKnownValue(i1);
            }
        } finally {
            // decreaseStackDepth sits in finally so the depth count stays balanced even when a
            // read or enum check throws.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.url, 8, false);

        
        
        encoder0.encode(this.rel, 16, 0, -1);

    }

}
