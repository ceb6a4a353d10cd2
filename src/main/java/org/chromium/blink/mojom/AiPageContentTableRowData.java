/*
 * Converts a table-row record holding a single row-type enum value to and from the Mojo wire
 * format. decode reads the int at offset 8, passes it to AiPageContentTableRowType.validate, then
 * replaces it with the result of toKnownValue. encode writes the field's int unchanged at the same
 * offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentTableRowData extends Struct {

    /**
     * 16 bytes is the 8-byte header plus a 4-byte int, padded to an 8-byte boundary.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int rowType;

    private AiPageContentTableRowData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentTableRowData() {
        this(0);
    }

    public static AiPageContentTableRowData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentTableRowData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentTableRowData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentTableRowData result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentTableRowData(elementsOrVersion);
            // The wire value is read as a plain int; the enum helpers that follow decide how it is
            // checked and mapped.
            result.rowType = decoder.readInt(8);
            AiPageContentTableRowType.validate(result.rowType);
            // The stored field is the mapped result rather than the raw wire int, so a later
            // encode sends the mapped value.
            result.rowType = AiPageContentTableRowType.toKnownValue(result.rowType);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.rowType, 8);
    }
}
