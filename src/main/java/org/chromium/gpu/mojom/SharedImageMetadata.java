/*
 * Serializes and deserializes a fixed 56-byte version-0 struct that describes a shared image: its
 * format, size, color space, surface origin, alpha type and usage bits. decode checks the header,
 * then reads each field at a fixed byte offset and follows pointers for the nested size and color
 * space. encode writes the same fields at the same offsets, so the two methods must change
 * together.
 */
package org.chromium.gpu.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.ColorSpace;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.AlphaType;
import org.chromium.skia.mojom.SurfaceOrigin;
import org.chromium.viz.mojom.SharedImageFormat;

public final  class SharedImageMetadata extends Struct {

    /**
     * 56 bytes is an 8-byte header, 16 bytes of inline format at 8, two 8-byte pointers at 24 and
     * 32, and three 4-byte ints at 40, 44 and 48, which end at 52 and are padded out to 56.
     */
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(56, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public SharedImageFormat format;
    public Size size;
    public ColorSpace colorSpace;
    public int surfaceOrigin;
    public int alphaType;
    public int usage;

    /**
     * The version comes from the decoded header, so a decoded object keeps whatever version the
     * message carried, while the public constructor always uses 0.
     */
    private  SharedImageMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public  SharedImageMetadata() {
        this(0);
    }

    public static SharedImageMetadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The buffer is wrapped with an empty handle list.
     */
    public static SharedImageMetadata deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder yields null rather than an exception.
     */
    public static SharedImageMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised before the nested Size and ColorSpace decodes and is lowered in
        // finally, so it is restored even if a read throws.
        decoder.increaseStackDepth();
        try {
            SharedImageMetadata result;
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedImageMetadata(elementsOrVersion);

            
            // The format is stored inline rather than behind a pointer, and the next field starts
            // at 24, so it spans 16 bytes.
            result.format = SharedImageFormat.decode(decoder, 8);
            
            // Passing false marks the pointer as not nullable, so a size must be present.
            Decoder decoder1 = decoder.readPointer(24, false);
            result.size = Size.decode(decoder1);
            
            Decoder decoder2 = decoder.readPointer(32, false);
            result.colorSpace = ColorSpace.decode(decoder2);
            
            result.surfaceOrigin = decoder.readInt(40);
            // The raw int is validated before toKnownValue maps it, and only the mapped value is
            // kept.
            SurfaceOrigin.validate(result.surfaceOrigin);
            result.surfaceOrigin = SurfaceOrigin.toKnownValue(result.surfaceOrigin);
            
            result.alphaType = decoder.readInt(44);
            AlphaType.validate(result.alphaType);
            result.alphaType = AlphaType.toKnownValue(result.alphaType);
            
            // Usage is copied as a plain int with no validation.
            result.usage = decoder.readInt(48);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The header written here is always the version-0 one, whatever version this object was
        // decoded with.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // These offsets and nullability flags must mirror decode exactly, or every later field
        // would be read from the wrong place.
        encoder0.encode(format, 8, false);
        
        encoder0.encode(size, 24, false);
        
        encoder0.encode(colorSpace, 32, false);
        
        encoder0.encode(surfaceOrigin, 40);
        
        encoder0.encode(alphaType, 44);
        
        encoder0.encode(usage, 48);
    }


}
