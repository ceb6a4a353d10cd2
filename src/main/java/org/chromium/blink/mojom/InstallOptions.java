/*
 * Mojo struct carrying two URLs for an install request. encode and decode share a 24-byte
 * version-0 layout: the header, an installUrl pointer at 8 and a manifestId pointer at 16. Both
 * deserialize overloads pass bytes or a Message through decode.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class InstallOptions extends Struct  {

    /**
     * An 8-byte header plus two 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public Url installUrl;


    public Url manifestId;



    private InstallOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public InstallOptions() {
        this(0);
    }

    public static InstallOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static InstallOptions deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }
    

    /**
     * Returns null for a null decoder; the stack-depth increase is undone in finally even when
     * header validation throws.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static InstallOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        InstallOptions result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new InstallOptions(elementsOrVersion);

            {
                
                // installUrl's pointer is read with nullable false, while manifestId below passes
                // true and may come back null.
                Decoder d1 = decoder.readPointer(8, false);
                result.installUrl = Url.decode(d1);

            }


            {
                
                Decoder d1 = decoder.readPointer(16, true);
                result.manifestId = Url.decode(d1);

            }
    
    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected final void encode(Encoder encoder) { 
        // Offsets 8 and 16 and the nullable flags must match those used in decode.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        
        structEncoder.encode(installUrl, 8, false);


        
        
        structEncoder.encode(manifestId, 16, true);


    }


}
