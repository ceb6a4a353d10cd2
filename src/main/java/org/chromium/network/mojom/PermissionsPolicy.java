/*
 * Carries a permissions policy and maps it to and from the Mojo wire format: an origin, a
 * headerless flag, a list of parsed declarations and a string of inherited policies. decode and
 * encode must agree on the field offsets inside a 40-byte struct: origin pointer at 8, boolean at
 * byte 16 bit 0, declarations array pointer at 24 and string pointer at 32. Each declaration is
 * read through ParsedPermissionsPolicyDeclaration.decode and written through the encoder's struct
 * encoding.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class PermissionsPolicy extends Struct {

    /**
     * 40 bytes is the 8-byte header plus four 8-byte slots; the boolean takes a whole slot because
     * the pointer after it at 24 must stay 8-byte aligned.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Origin origin;

    public boolean headerless;

    public ParsedPermissionsPolicyDeclaration[] declarations;

    public String inheritedPolicies;

    private PermissionsPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    public PermissionsPolicy() {
        this(0);
    }

    public static PermissionsPolicy deserialize(Message message) {
        return decode(new Decoder(message));
    }

    @SuppressWarnings("unchecked")
    public static PermissionsPolicy deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    /** @param decoder The decoder to decode from. @return The deserialized struct. */
    public static PermissionsPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        PermissionsPolicy result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PermissionsPolicy(elementsOrVersion);

            Decoder decoder0 = decoder.readPointer(8, false);
            result.origin = Origin.decode(decoder0);

            result.headerless = decoder.readBoolean(16, 0);

            Decoder decoder1 = decoder.readPointer(24, false);
            {
                // A length of -1 means no fixed array length is expected, so the element count in
                // the header is accepted and used to size the Java array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.declarations = new ParsedPermissionsPolicyDeclaration[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element pointers follow the 8-byte array header, so element i sits at 8 +
                    // 8*i; element 2, for example, is read from offset 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.declarations[i1] = ParsedPermissionsPolicyDeclaration.decode(decoder2);
                }
            }

            result.inheritedPolicies = decoder.readString(32, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(origin, 8, false);

        encoder0.encode(headerless, 16, 0);

        // A null array is written as a null pointer, since encodePointerArray needs a length.
        if (declarations == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(declarations.length, 24, -1);
            for (int i0 = 0; i0 < declarations.length; ++i0) {
                encoder1.encode(declarations[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(inheritedPolicies, 32, false);
    }
}
