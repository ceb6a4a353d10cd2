/*
 * Reports which of pan, tilt and zoom a capture device supports, packed as three bits of one byte
 * in a 16-byte mojo struct. Decode and encode agree on the layout: bit 0 of byte 8 is pan, bit 1
 * is tilt and bit 2 is zoom.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class VideoCaptureControlSupport extends Struct {

    /**
     * All three flags share byte 8. Bytes 9 to 15 after it carry no fields.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean pan;
    public boolean tilt;
    public boolean zoom;

    private VideoCaptureControlSupport(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public VideoCaptureControlSupport() {
        this(0);
    }

    public static VideoCaptureControlSupport deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static VideoCaptureControlSupport deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static VideoCaptureControlSupport decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        VideoCaptureControlSupport result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VideoCaptureControlSupport(mainDataHeader.elementsOrVersion);
            
            result.pan = decoder.readBoolean(8, 0);
        
            result.tilt = decoder.readBoolean(8, 1);
        
            result.zoom = decoder.readBoolean(8, 2);
        
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
         // Each encode call sets one bit of the same byte, so these bit indices must match the
         // readBoolean calls in decode. Swapping two of them would silently exchange the flags.
         Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.pan, 8, 0);
        
        encoder0.encode(this.tilt, 8, 1);
        
        encoder0.encode(this.zoom, 8, 2);
        
    }
}
