/*
 * Holds four option flags and a limit on meta elements as a Mojo struct. The flags are packed into
 * bits 0 to 3 of the byte at offset 8, and the int sits at offset 12, so the whole payload fits in
 * one 8-byte slot after the header. Wire order differs from field declaration order, which is why
 * decode and encode handle enableExperimentalActionableData before maxMetaElements.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentOptions extends Struct {

    /**
     * The 8-byte header plus 8 bytes for the packed flags and the int gives 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean includeGeometry;
    public boolean onCriticalPath;
    public boolean includeHiddenSearchableContent;
    public int maxMetaElements;
    public boolean enableExperimentalActionableData;

    /**
     * These defaults apply to instances built in Java. decode overwrites all five fields, so they
     * never leak into decoded objects.
     */
    private AiPageContentOptions(int version) {
        super(STRUCT_SIZE, version);
        this.includeGeometry = false;
        this.onCriticalPath = false;
        this.includeHiddenSearchableContent = false;
        this.maxMetaElements = 0;
        this.enableExperimentalActionableData = false;
    }

    public AiPageContentOptions() {
        this(0);
    }

    public static AiPageContentOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentOptions result = new AiPageContentOptions(elementsOrVersion);
            // Bits 0 to 3 of the byte at offset 8 hold the four flags. The bit for each flag is
            // fixed by the wire layout.
            result.includeGeometry = decoder.readBoolean(8, 0);
            result.onCriticalPath = decoder.readBoolean(8, 1);
            result.includeHiddenSearchableContent = decoder.readBoolean(8, 2);
            // This flag uses bit 3 even though its field is declared after maxMetaElements. Its
            // position comes from the layout, not from Java order.
            result.enableExperimentalActionableData = decoder.readBoolean(8, 3);

            // The int starts at 12, leaving bytes 9 to 11 as padding after the flag byte.
            result.maxMetaElements = decoder.readInt(12);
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
        encoder0.encode(includeGeometry, 8, 0);
        encoder0.encode(onCriticalPath, 8, 1);
        encoder0.encode(includeHiddenSearchableContent, 8, 2);
        encoder0.encode(enableExperimentalActionableData, 8, 3);

        // This must use the same offset 12 as decode. Moving it lower would overlap the flag byte
        // at 8.
        encoder0.encode(maxMetaElements, 12);
    }
}
