/*
 * Mojo struct carrying text-input cursor geometry: per-character and per-line rectangles, editor
 * bounds, text appearance and a requested flag. decode reads a fixed 48-byte version-0 block whose
 * pointer slots lead to nested Rect arrays and structs, and it hands each of those to that type's
 * own decode. encode writes the same slots at the same offsets, so the two must change together.
 * Both deserialize overloads wrap their input in a Decoder and pass it to decode.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class InputCursorAnchorInfo extends Struct  {

    /**
     * An 8-byte header, four 8-byte pointer slots at offsets 8 to 32, and the boolean at 40,
     * rounded up to 48.
     */
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public org.chromium.gfx.mojom.Rect[] characterBounds;


    public EditorBoundsInfo editorBoundsInfo;


    public TextAppearanceInfo textAppearanceInfo;


    public org.chromium.gfx.mojom.Rect[] visibleLineBounds;


    public boolean requested;



    /**
     * Keeps the version read from the wire header; the public constructor fixes it at 0.
     */
    private InputCursorAnchorInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public InputCursorAnchorInfo() {
        this(0);
    }

    public static InputCursorAnchorInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static InputCursorAnchorInfo deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }
    

    /**
     * Returns null for a null decoder. The stack depth is raised around the read and lowered in
     * finally, so a validation failure still leaves the depth balanced.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static InputCursorAnchorInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        InputCursorAnchorInfo result;
        decoder.increaseStackDepth();
        try {
            // Accepts only headers that match the single known version, and the version it reports
            // becomes the struct's version.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new InputCursorAnchorInfo(elementsOrVersion);

            {
                
                // Pointer at offset 8, read with nullable false. The array it leads to has its own
                // 8-byte header, so element i's pointer sits at 8 + 8*i; for example, element 2 is
                // at 24.
                Decoder d1 = decoder.readPointer(8, false);

                // -1: array length is not fixed
                DataHeader si1 = d1.readDataHeaderForPointerArray(-1);
                result.characterBounds = new org.chromium.gfx.mojom.Rect[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    {
                        Decoder d2 = d1.readPointer(8 + 8 * i1, false);
                        result.characterBounds[i1] = org.chromium.gfx.mojom.Rect.decode(d2);

                    }
                }
            }


            {
                
                Decoder d1 = decoder.readPointer(16, false);
                result.editorBoundsInfo = EditorBoundsInfo.decode(d1);

            }


            {
                
                Decoder d1 = decoder.readPointer(24, false);
                result.textAppearanceInfo = TextAppearanceInfo.decode(d1);

            }


            {
                
                Decoder d1 = decoder.readPointer(32, false);

                DataHeader si1 = d1.readDataHeaderForPointerArray(-1);
                result.visibleLineBounds = new org.chromium.gfx.mojom.Rect[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    {
                        Decoder d2 = d1.readPointer(8 + 8 * i1, false);
                        result.visibleLineBounds[i1] = org.chromium.gfx.mojom.Rect.decode(d2);

                    }
                }
            }


            // Bit 0 of the byte at offset 40 holds the flag.
            result.requested = decoder.readBoolean(40, 0);
    
    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected final void encode(Encoder encoder) { 
        // Writes the struct header and returns an encoder on this struct's body; the offsets below
        // must match the ones decode reads.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        {
            
            
            if (characterBounds == null) {
                structEncoder.encodeNullPointer(8, false);
            } else {
                // Reserves a pointer array with one entry per rectangle at slot 8; -1 means no
                // fixed length is required, as in decode.
                Encoder encoder1 = structEncoder.encodePointerArray(characterBounds.length, 8, -1);
                for (int i0 = 0; i0 < characterBounds.length; ++i0) {
                    
                    encoder1.encode(characterBounds[i0], 8 * i0 + 8, false);
                }
    

            }

        }


        
        
        // Nested structs are written out of line and referenced from their slot, where decode
        // expects them at 16 and 24.
        structEncoder.encode(editorBoundsInfo, 16, false);


        
        
        structEncoder.encode(textAppearanceInfo, 24, false);


        {
            
            
            if (visibleLineBounds == null) {
                structEncoder.encodeNullPointer(32, false);
            } else {
                Encoder encoder1 = structEncoder.encodePointerArray(visibleLineBounds.length, 32, -1);
                for (int i0 = 0; i0 < visibleLineBounds.length; ++i0) {
                    
                    encoder1.encode(visibleLineBounds[i0], 8 * i0 + 8, false);
                }
    

            }

        }


        
        
        structEncoder.encode(requested, 40, 0);


    }


}
