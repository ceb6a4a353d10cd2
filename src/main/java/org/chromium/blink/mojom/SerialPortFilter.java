/*
 * Carries a serial port filter made of optional vendor and product ids and an optional Bluetooth
 * service class UUID, and maps it to and from the Mojo wire format. The two has flags sit beside
 * the ids because each id defaults to 0, so the value alone does not show whether it was set.
 * decode and encode use the same fixed offsets and must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.bluetooth.mojom.Uuid;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SerialPortFilter extends Struct {

    /**
     * 24 bytes: an 8-byte header, vendorId at offset 8, both flags as bits 0 and 1 of byte 12,
     * productId at 14, and the UUID pointer at 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int vendorId;
    public boolean hasVendorId;
    public boolean hasProductId;
    public short productId;
    public Uuid bluetoothServiceClassId;

    private SerialPortFilter(int version) {
        super(STRUCT_SIZE, version);
        this.vendorId = 0;
        this.hasVendorId = false;
        this.hasProductId = false;
        this.productId = 0;
        this.bluetoothServiceClassId = null;
    }

    public SerialPortFilter() {
        this(0);
    }

    public static SerialPortFilter deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SerialPortFilter deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static SerialPortFilter decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SerialPortFilter result;
        decoder.increaseStackDepth();
        // Reads fields in offset order after validating the header; the finally block lowers the
        // stack depth even if a read throws.
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SerialPortFilter(elementsOrVersion);
            result.vendorId = decoder.readInt(8);
            result.hasVendorId = decoder.readBoolean(12, 0);
            result.hasProductId = decoder.readBoolean(12, 1);
            result.productId = decoder.readShort(14);
            // The pointer is read as nullable, so a filter without a UUID is accepted here; encode
            // also passes true for this field, so both sides allow null.
            Decoder decoder1 = decoder.readPointer(16, true);
            result.bluetoothServiceClassId = Uuid.decode(decoder1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.vendorId, 8);
        encoderAtDataOffset.encode(this.hasVendorId, 12, 0);
        encoderAtDataOffset.encode(this.hasProductId, 12, 1);
        encoderAtDataOffset.encode(this.productId, 14);
        encoderAtDataOffset.encode(this.bluetoothServiceClassId, 16, true);
    }
}
