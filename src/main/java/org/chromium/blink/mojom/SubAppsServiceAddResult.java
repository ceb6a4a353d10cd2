/*
 * Entry type of the add reply array in SubAppsService, carried without fields. encode writes only
 * the 8-byte data header, and decode checks that header against VERSION_ARRAY and keeps its
 * version.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SubAppsServiceAddResult extends Struct {

    private static final int STRUCT_SIZE = 8;
    /**
     * Size 8 with version 0 is the only layout listed, so the header alone fills the struct.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private SubAppsServiceAddResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public SubAppsServiceAddResult() {
        this(0);
    }

    public static SubAppsServiceAddResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SubAppsServiceAddResult deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    /**
     * The add reply decoder calls this once per array element, and a null decoder returns null.
     */
    public static SubAppsServiceAddResult decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The finally block undoes this even when header validation throws.
        decoder.increaseStackDepth();
        SubAppsServiceAddResult result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SubAppsServiceAddResult(elementsOrVersion);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Only the header is emitted.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

}
