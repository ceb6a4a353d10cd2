/*
 * Holds a list of OsRegistrationItem values and converts it to and from the mojo wire format. The
 * struct body is 16 bytes: an 8-byte header followed by one pointer, at offset 8, to an array of
 * pointers. Each pointer's target is decoded by OsRegistrationItem.decode. decode and encode walk
 * the same layout in the same order, so a change to the offsets in one must be mirrored in the
 * other.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class OsRegistration extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public OsRegistrationItem[] items;


    private OsRegistration(int version) {
        super(STRUCT_SIZE, version);
    }

    public OsRegistration() {
        this(0);
    }

    public static OsRegistration deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static OsRegistration deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * @param decoder
     *            The decoder to use.
     * @return The decoded OsRegistration.
     */
    public static OsRegistration decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        OsRegistration result;
        // The depth counter is raised before nested decoding and lowered in the finally block, so
        // it is restored even if a read throws partway through the array.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new OsRegistration(elementsOrVersion);
            {
                // The false argument marks the array pointer as not nullable.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                result.items = new OsRegistrationItem[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    // Element pointers start after the array's 8-byte header and sit 8 bytes
                    // apart; for three items they are read at offsets 8, 16 and 24.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.items[i1] = OsRegistrationItem.decode(decoder2);
                }
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (items == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(items.length, 8, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            for (int i0 = 0; i0 < items.length; ++i0) {
                // Writes each item's pointer at the same 8 + 8*i position that decode reads it
                // from.
                encoder1.encode(items[i0], i0 * 8 + 8, false);
            }
        }
    }
}
