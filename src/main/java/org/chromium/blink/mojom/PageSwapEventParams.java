/*
 * Holds a pageswap event's URL, serialized page state and navigation type, and converts them to
 * and from the mojo wire format. decode checks an 8-byte header, then reads each field at a fixed
 * byte offset. encode writes the same fields at the same offsets, so the two methods must change
 * together. Both deserialize overloads end in decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.ByteString;
import org.chromium.url.mojom.Url;

/**
 * Serialized form of a pageswap event.
 */
public final class PageSwapEventParams extends Struct {

    /**
     * The struct takes 32 bytes: 8 for the header, 8 each for the url and pageState pointers at
     * offsets 8 and 16, and 4 for navigationType at offset 24, padded up to 8.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;

    public ByteString pageState;

    public int navigationType;

    private PageSwapEventParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PageSwapEventParams() {
        this(0);
    }

    public static PageSwapEventParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PageSwapEventParams deserialize(ByteBuffer data) {
        // A raw buffer is wrapped with an empty handle list, since no field here carries a handle.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static PageSwapEventParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before the nested structs are read and lowered in finally, so it
        // stays balanced even when a nested decode or the enum check throws.
        decoder0.increaseStackDepth();
        PageSwapEventParams result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PageSwapEventParams(elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.url = Url.decode(decoder1);
            decoder1 = decoder0.readPointer(16, false);
            result.pageState = ByteString.decode(decoder1);

            result.navigationType = decoder0.readInt(24);
            NavigationTypeForNavigationApi.validate(result.navigationType);
            result.navigationType = NavigationTypeForNavigationApi.toKnownValue(result.navigationType);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Field offsets must match those read in decode; moving one here without moving it there
        // corrupts round trips.
        encoder0.encode(url, 8, false);

        encoder0.encode(pageState, 16, false);

        encoder0.encode(navigationType, 24);
    }
}
