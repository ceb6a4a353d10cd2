/*
 * Holds a form's name for a node of type FORM, as a one-field struct. decode checks the header,
 * then reads formName from the pointer at offset 8 as a nullable string. encode writes it back to
 * that offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

// This struct should be associated with node attribute type FORM
public final class AiPageContentFormData extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one 8-byte pointer for formName.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String formName;

    private AiPageContentFormData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentFormData() {
        this(0);
    }

    public static AiPageContentFormData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentFormData deserialize(ByteBuffer data) {
        // An empty handle list is enough because the struct holds only plain data.
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentFormData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentFormData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentFormData(elementsOrVersion);
            {
                
                // Nullable read: a null pointer leaves formName null rather than failing.
                result.formName = decoder.readString(8, true);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.formName, 8, true);

    }

}
