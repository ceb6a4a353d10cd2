/*
 * Represents a tree of nodes, each owning an array of child nodes and a required attributes
 * struct. decode recurses into itself for every child, so a deep tree raises the decoder's stack
 * depth once per level. encode writes each child through the same struct encoding. The array and
 * every element in it are non-nullable, so a leaf must carry an empty array rather than null.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentNode extends Struct {

    /**
     * The header, the children-array pointer at 8 and the attributes pointer at 16 give 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AiPageContentNode[] childrenNodes;
    public AiPageContentAttributes contentAttributes;

    private AiPageContentNode(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentNode() {
        this(0);
    }

    public static AiPageContentNode deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentNode deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentNode decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentNode result = new AiPageContentNode(elementsOrVersion);
            {
                Decoder decoder1 = decoder.readPointer(8, false);
                {
                    // The -1 means no fixed length is expected. The element count comes from the
                    // array header itself.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from the wire count before any element is read.
                    result.childrenNodes = new AiPageContentNode[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        {
                            // Element pointers follow the 8-byte array header at 8 bytes each. For
                            // example, the child at index 2 is read from offset 8 + 8 * 2 = 24.
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            // This is a recursive call. Each child level passes through the same
                            // depth increment, so excessive nesting is stopped by the decoder's
                            // depth check.
                            result.childrenNodes[i1] = AiPageContentNode.decode(decoder2);
                        }
                    }
                }
            }
            {
                Decoder decoder1 = decoder.readPointer(16, false);
                result.contentAttributes = AiPageContentAttributes.decode(decoder1);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // A null array goes to encodeNullPointer with nullable false, which the bindings reject
        // instead of writing an empty array.
        if (childrenNodes == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // This allocates a pointer array of the current length at slot 8. The -1 again means
            // no fixed length.
            Encoder encoder1 = encoder0.encodePointerArray(childrenNodes.length, 8, -1);
            for (int i0 = 0; i0 < childrenNodes.length; ++i0) {
                // Element offsets mirror decode: 8 + 8 * index past the start of the array.
                encoder1.encode(childrenNodes[i0], 8 + 8 * (i0), false);
            }
        }
        encoder0.encode(contentAttributes, 16, false);
    }
}
