/*
 * Mojo struct describing an opened media device: a label string, the MediaStreamDevice itself, and
 * whether pan-tilt-zoom is allowed. decode and encode agree on a 32-byte body. It holds the
 * header, a string pointer at 8, a device pointer at 16, and a boolean in bit 0 of byte 24. The
 * deserialize overloads build a Decoder from a Message or ByteBuffer and hand off to decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GetOpenDeviceResponse extends Struct {

    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String label;
    public MediaStreamDevice device;
    public boolean panTiltZoomAllowed;

    private GetOpenDeviceResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public GetOpenDeviceResponse() {
        this(0);
    }

    public static GetOpenDeviceResponse deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static GetOpenDeviceResponse deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static GetOpenDeviceResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetOpenDeviceResponse result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new GetOpenDeviceResponse(elementsOrVersion);
            // Both label and device are read with nullable set to false, so neither slot is read
            // as an optional value.
            result.label = decoder0.readString(8, false);
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.device = MediaStreamDevice.decode(decoder1);
            // The boolean takes a single bit: byte 24, bit index 0. The encode side must use the
            // same byte and bit.
            result.panTiltZoomAllowed = decoder0.readBoolean(24, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.label, 8, false);
        
        encoder0.encode(this.device, 16, false);
        
        encoder0.encode(this.panTiltZoomAllowed, 24, 0);
        
    }
}
