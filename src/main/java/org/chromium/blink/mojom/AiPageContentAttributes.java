/*
 * Holds the per-node attribute bag: three optional ints, a required node type, twelve optional
 * nested structs, an annotated-role array and an optional label. decode reads the 144-byte block
 * field by field at fixed offsets and hands each nested pointer to that struct's own decode;
 * encode writes to the same offsets. The two methods share only those offset numbers, so any
 * layout change must be mirrored in both. The enum values in attributeType and annotatedRoles are
 * validated on read, so bad input throws DeserializationException.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

// A property bag of optional attributes that apply to different object types.
// Not all attributes in this type are optional.
public final class AiPageContentAttributes extends Struct {

    /**
     * 144 bytes: header 0-7, three presence bits at 8, domNodeId at 12, attributeType at 16,
     * ariaRole at 20, twelve pointers from 24 to 112, annotatedRoles at 120, label at 128,
     * labelForDomNodeId at 136, then 4 bytes of padding up to 144.
     */
    private static final int STRUCT_SIZE = 144;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(144, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    // The DOMNodeId of the DOM node that this node represents.
    public Integer domNodeId;
    /**
     * Null means absent. On the wire, presence is bit 1 of byte 8 and the value sits at offset 20.
     */
    public Integer ariaRole;
    /**
     * Null means absent. Presence is bit 2 of byte 8, and the value sits at offset 136, after all
     * the pointer fields.
     */
    public Integer labelForDomNodeId;
    public @AiPageContentAttributeType.EnumType int attributeType;
    public AiPageContentGeometry geometry;
    public AiPageContentNodeInteractionInfo nodeInteractionInfo;
    public AiPageContentTextInfo textInfo;
    public AiPageContentImageInfo imageInfo;
    public AiPageContentSvgData svgData;
    public AiPageContentCanvasData canvasData;
    public AiPageContentAnchorData anchorData;
    public AiPageContentFormData formData;
    public AiPageContentFormControlData formControlData;
    public AiPageContentTableData tableData;
    public AiPageContentIframeData iframeData;
    public AiPageContentTableRowData tableRowData;
    public @AiPageContentAnnotatedRole.EnumType int[] annotatedRoles;
    public String label;

    private AiPageContentAttributes(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentAttributes() {
        this(0);
    }

    public static AiPageContentAttributes deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentAttributes deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentAttributes decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentAttributes result;
        decoder.increaseStackDepth();
        try {
            // The header is checked against the single version-0 entry in VERSION_ARRAY before any
            // field is read.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentAttributes(elementsOrVersion);
            {
                
                // Bit 0 of byte 8 says whether domNodeId was set. When it is clear, the int at 12
                // is ignored and the field stays null.
                if (decoder.readBoolean(8, 0)) {
                    
                    result.domNodeId = new Integer(decoder.readInt(12));
                } else {
                    result.domNodeId = null;
                }
            }
            {
                
                if (decoder.readBoolean(8, 1)) {
                    
                    result.ariaRole = new Integer(decoder.readInt(20));
                } else {
                    result.ariaRole = null;
                }
            }
            {
                
                if (decoder.readBoolean(8, 2)) {
                    
                    result.labelForDomNodeId = new Integer(decoder.readInt(136));
                } else {
                    result.labelForDomNodeId = null;
                }
            }
            
            
            // Read as a plain int and then checked, so a value outside 0 to 17 throws here.
            result.attributeType = decoder.readInt(16);
            AiPageContentAttributeType.validate(result.attributeType);
            result.attributeType = AiPageContentAttributeType.toKnownValue(result.attributeType);
            {
                
                // These pointers are read as nullable. A zero pointer yields a null Decoder, and
                // each nested decode returns null for a null Decoder, so the field is left unset.
                Decoder decoder1 = decoder.readPointer(24, true);
                result.geometry = AiPageContentGeometry.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(32, true);
                result.nodeInteractionInfo = AiPageContentNodeInteractionInfo.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(40, true);
                result.textInfo = AiPageContentTextInfo.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(48, true);
                result.imageInfo = AiPageContentImageInfo.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(56, true);
                result.svgData = AiPageContentSvgData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(64, true);
                result.canvasData = AiPageContentCanvasData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(72, true);
                result.anchorData = AiPageContentAnchorData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(80, true);
                result.formData = AiPageContentFormData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(88, true);
                result.formControlData = AiPageContentFormControlData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(96, true);
                result.tableData = AiPageContentTableData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(104, true);
                result.iframeData = AiPageContentIframeData.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(112, true);
                result.tableRowData = AiPageContentTableRowData.decode(decoder1);
            }
            
            
            // The role array itself is read with flag 0, unlike the nullable fields around it.
            // Each entry must pass AiPageContentAnnotatedRole.validate.
            result.annotatedRoles = decoder.readInts(120, 0, -1);
            for (int i0 = 0; i0 < result.annotatedRoles.length; ++i0) {
                @AiPageContentAnnotatedRole.EnumType int i1 = result.annotatedRoles[i0];
                AiPageContentAnnotatedRole.validate(i1);
                result.annotatedRoles[i0] = AiPageContentAnnotatedRole.toKnownValue(i1);
            }
            
            result.label = decoder.readString(128, true);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        

        // An optional int becomes a presence bit plus a value, and a null field writes the bit as
        // false and the value as 0. For example, a null domNodeId gives bit 0 clear and 0 at
        // offset 12, which decode then skips.
        boolean domNodeId$flag = this.domNodeId != null;
        int domNodeId$value = (domNodeId$flag) ? this.domNodeId : 0;
        encoder0.encode(domNodeId$flag, 8, 0);
        encoder0.encode(domNodeId$value, 12);

        

        boolean ariaRole$flag = this.ariaRole != null;
        int ariaRole$value = (ariaRole$flag) ? this.ariaRole : 0;
        encoder0.encode(ariaRole$flag, 8, 1);
        encoder0.encode(ariaRole$value, 20);

        

        boolean labelForDomNodeId$flag = this.labelForDomNodeId != null;
        int labelForDomNodeId$value = (labelForDomNodeId$flag) ? this.labelForDomNodeId : 0;
        encoder0.encode(labelForDomNodeId$flag, 8, 2);
        encoder0.encode(labelForDomNodeId$value, 136);

        
        
        // Fields may be written in any order because every write names its own offset.
        encoder0.encode(this.attributeType, 16);

        
        
        encoder0.encode(this.geometry, 24, true);

        

        encoder0.encode(this.nodeInteractionInfo, 32, true);

        

        encoder0.encode(this.textInfo, 40, true);

        

        encoder0.encode(this.imageInfo, 48, true);

        

        encoder0.encode(this.svgData, 56, true);

        

        encoder0.encode(this.canvasData, 64, true);

        

        encoder0.encode(this.anchorData, 72, true);

        

        encoder0.encode(this.formData, 80, true);

        

        encoder0.encode(this.formControlData, 88, true);

        

        encoder0.encode(this.tableData, 96, true);

        

        encoder0.encode(this.iframeData, 104, true);

        

        encoder0.encode(this.tableRowData, 112, true);

        
        
        encoder0.encode(this.annotatedRoles, 120, 0, -1);

        
        
        // label is written as nullable, so a null here becomes a null pointer at 128.
        encoder0.encode(this.label, 128, true);

    }

}
