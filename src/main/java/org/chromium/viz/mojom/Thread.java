/*
 * Mojo struct pairing an int id with a ThreadType enum value in a 16-byte body, with the id at
 * offset 8 and the type at offset 12. After reading the type, decode passes it through
 * ThreadType.validate and ThreadType.toKnownValue before storing it. encode writes both ints
 * unchanged, with no check.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Thread extends Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * 16 bytes are the 8-byte header plus two 4-byte ints.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public int type;


    private Thread(int version) {
        super(STRUCT_SIZE, version);
    }

    public Thread() {
        this(0);
    }

    public static Thread deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static Thread deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static Thread decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        Thread result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new Thread(elementsOrVersion);
            
            result.id = decoder.readInt(8);
        
            
            result.type = decoder.readInt(12);
            // The raw enum number is validated and then mapped through toKnownValue, so the stored
            // type is the mapped value, not necessarily the wire value. How an unrecognised number
            // is treated is decided inside ThreadType.
            ThreadType.validate(result.type);
            result.type = ThreadType.toKnownValue(result.type);
                    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.id, 8);
        
        // The type is written as is, so whatever int the caller set goes onto the wire without the
        // validation decode applies.
        encoder0.encode(this.type, 12);
        
    }
}
