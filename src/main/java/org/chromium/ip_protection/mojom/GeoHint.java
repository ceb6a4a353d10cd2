/*
 * Serializes and deserializes a 32-byte Mojo struct that holds three strings. Each string is
 * stored as a pointer in its own 8-byte slot after the 8-byte header. Both deserialize overloads
 * wrap their input and pass it to decode, and encode writes the same three offsets in the same
 * order, so the two methods must change together if a field is added or moved.
 */
package org.chromium.ip_protection.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Geographic hint: country code, ISO region and city name.
 */
public final class GeoHint extends Struct {

    private static final int STRUCT_SIZE = 32;
    /**
     * Only one header is listed, with size 32 and version 0, so readAndValidateDataHeader checks
     * incoming headers against this single entry; 32 is the 8-byte header plus three 8-byte string
     * pointers.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String countryCode;
    public String isoRegion;
    public String cityName;

    private GeoHint(int version) {
        super(STRUCT_SIZE, version);
    }

    public GeoHint() {
        this(0);
    }

    public static GeoHint deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static GeoHint deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for the null Struct.
     */
    public static GeoHint decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        GeoHint result;
        // Depth is raised before any read and lowered in the finally block, so a failed header or
        // string read still leaves the decoder's nesting count balanced.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            
            result = new GeoHint(elementsOrVersion);
            

            // The false flag marks each string as non-nullable; offsets 8, 16 and 24 here must
            // match the ones used in encode.
            result.countryCode = decoder.readString(8, false);

            result.isoRegion = decoder.readString(16, false);

            result.cityName = decoder.readString(24, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderForGeoHint  = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoderForGeoHint.encode(countryCode, 8, false);

        encoderForGeoHint.encode(isoRegion, 16, false);

        encoderForGeoHint.encode(cityName, 24, false);

    }
}
