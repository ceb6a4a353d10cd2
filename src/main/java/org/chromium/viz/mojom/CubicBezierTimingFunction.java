/*
 * Holds four doubles, x1, y1, x2 and y2, for a cubic Bezier timing function, and converts them to
 * and from a mojo message. decode checks the 40-byte header and reads the doubles in that order.
 * encode writes them back at the same offsets.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class CubicBezierTimingFunction extends Struct {

    /**
     * 40 bytes: an 8-byte header followed by four 8-byte doubles at offsets 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    private CubicBezierTimingFunction(int version) {
        super(STRUCT_SIZE, version);
    }

    public CubicBezierTimingFunction() {
        this(0);
    }

    public static CubicBezierTimingFunction deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CubicBezierTimingFunction deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static CubicBezierTimingFunction decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block undoes this depth increase whether decoding succeeds or throws.
        decoder0.increaseStackDepth();
        CubicBezierTimingFunction result;
        try {
        CubicBezierTimingFunction _result;
        // The header is checked against VERSION_ARRAY, and its version field becomes the version
        // of the new struct.
        DataHeader mainDataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int version_ = mainDataHeader0.elementsOrVersion;
        _result = new CubicBezierTimingFunction(version_);
        _result.x1 = decoder0.readDouble(8);
        _result.y1 = decoder0.readDouble(16);
        _result.x2 = decoder0.readDouble(24);
        _result.y2 = decoder0.readDouble(32);

        result = _result;
        return _result;
        }
         finally {
        decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        // These offsets mirror those in decode. No field is a pointer, so the whole struct is
        // written inline.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(x1, 8);
        encoder0.encode(y1, 16);
        encoder0.encode(x2, 24);
        encoder0.encode(y2, 32);
    }
}
