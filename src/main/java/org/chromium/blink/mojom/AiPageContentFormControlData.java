/*
 * Describes one form field: its control type, checked and required flags, name, value, select
 * options and placeholder. decode reads each field at a fixed offset, validates the control type
 * against FormControlType and decodes every option through AiPageContentSelectOption.decode.
 * encode writes to the same offsets, so the two methods must stay in step. The strings are read as
 * nullable, while the options array and its entries are read as non-nullable.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

// This struct should be associated with node attribute type FORM_CONTROL
public final class AiPageContentFormControlData extends Struct {

    /**
     * 48 bytes: header, formControlType at 8, both flags packed in byte 12 (bits 0 and 1), string
     * pointers at 16 and 24, the options pointer at 32 and the placeholder pointer at 40.
     */
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public @FormControlType.EnumType int formControlType;
    // Generic value attribute to capture the checked state (similar to
    // ax::mojom::State::kChecked)
    public boolean isChecked;
    // Generic value attribute to capture whether an input is required.
    public boolean isRequired;
    // A defined name or id attribute of a form field.
    public String fieldName;
    // The form field's current value attribute.
    public String fieldValue;
    public AiPageContentSelectOption[] selectOptions;
    // A short hint or example displayed when the field is empty.
    public String placeholder;

    private AiPageContentFormControlData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentFormControlData() {
        this(0);
    }

    public static AiPageContentFormControlData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentFormControlData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentFormControlData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentFormControlData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentFormControlData(elementsOrVersion);
            {
                
                
                result.formControlType = decoder.readInt(8);
                @FormControlType.EnumType int i0 = result.formControlType;
                FormControlType.validate(i0);
                result.formControlType = FormControlType.toKnownValue(i0);
            }
            {
                
                // isChecked and isRequired share byte 12, so their bit indexes 0 and 1 must stay
                // distinct.
                result.isChecked = decoder.readBoolean(12, 0);
            }
            {
                
                result.isRequired = decoder.readBoolean(12, 1);
            }
            {
                
                result.fieldName = decoder.readString(16, true);
            }
            {
                
                result.fieldValue = decoder.readString(24, true);
            }
            {
                
                Decoder decoder1 = decoder.readPointer(32, false);
                {
                    // -1 lets the array have any length, and the header's element count sizes the
                    // result array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.selectOptions = new AiPageContentSelectOption[si1.elementsOrVersion];
                    for (int i2 = 0; i2 < si1.elementsOrVersion; ++i2) {
                        
                        // Element pointers start after the array's 8-byte header, one 8-byte slot
                        // each. Element 2, for example, is read at 8 + 16 = 24.
                        Decoder decoder2 = decoder1.readPointer(
                            8 + 8 * i2, false);
                        result.selectOptions[i2] = AiPageContentSelectOption.decode(decoder2);
                    }
                }
            }
            {
                
                // placeholder sits after selectOptions at 40, the last slot before the 48-byte
                // end.
                result.placeholder = decoder.readString(40, true);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.formControlType, 8);

        
        
        encoder0.encode(this.isChecked, 12, 0);

        
        
        encoder0.encode(this.isRequired, 12, 1);

        
        
        encoder0.encode(this.fieldName, 16, true);

        
        
        encoder0.encode(this.fieldValue, 24, true);

        
        
        // A null array takes the null-pointer path. Otherwise encodePointerArray reserves one slot
        // per option, and each option is written at the same 8 + 8 * i offset that decode reads.
        if (this.selectOptions == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.selectOptions.length, 32, -1);
            for (int i0 = 0; i0 < this.selectOptions.length; ++i0) {
                
                encoder1.encode(
                    this.selectOptions[i0], 8 + 8 * i0, false);
            }
        }
        
        encoder0.encode(this.placeholder, 40, true);

    }

}
