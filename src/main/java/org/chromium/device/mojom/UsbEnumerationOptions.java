/*
 * Carries a list of USB device filters in a 16-byte struct: an 8-byte header, then one pointer to
 * an array of filter pointers. Decoding follows that pointer and decodes each filter in order, and
 * encoding writes the same layout back.
 */
package org.chromium.device.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Options for enumerating USB devices, holding a list of device filters.
 */
public final class UsbEnumerationOptions extends Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * Only one layout is known (size 16, version 0), so incoming headers are checked against this
     * single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UsbDeviceFilter[] filters;

    private UsbEnumerationOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public UsbEnumerationOptions() {
        this(0);
    }

    public static UsbEnumerationOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }
    
    public static UsbEnumerationOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static UsbEnumerationOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before any read and lowered in finally, so it is restored even when
        // decoding throws.
        decoder0.increaseStackDepth();
        UsbEnumerationOptions result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new UsbEnumerationOptions(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The -1 allows an array of any length; a header saying 3 yields three filters.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.filters = new UsbDeviceFilter[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                  
                    {
                        // Element pointers follow the array's 8-byte header, so three filters sit
                        // at offsets 8, 16 and 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.filters[i1] = UsbDeviceFilter.decode(decoder2);
                    }
                    
                }
                
            }
            
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // A null list is written as a null pointer at offset 8, the slot that decode reads.
        if (filters == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            
            Encoder encoder1 = encoder0.encodePointerArray(filters.length, 8, -1);
            for (int i0 = 0; i0 < filters.length; ++i0) {
                
                encoder1.encode(filters[i0], 8 + 8 * i0, false);
                
            }
            
        }
         
    }
}
