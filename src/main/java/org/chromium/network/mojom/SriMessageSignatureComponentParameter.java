/*
 * Carries one parameter of a signature component, a type code plus an optional string, across a
 * Mojo message pipe. decode reads a struct header, then an int type at offset 8 and a nullable
 * string pointer at offset 16, and encode writes the same layout. The nested Type holder supplies
 * the legal type codes and the check that decode applies to them.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents a parameter to a component.
 */
public final  class SriMessageSignatureComponentParameter extends Struct {

    /**
     * Eight header bytes, plus the 4-byte int at offset 8 padded out to 16, plus the 8-byte string
     * pointer at offset 16, give 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public static final class Type {

      private static final boolean IS_EXTENSIBLE = false;

      public static final int NAME = 0;

      public static final int REQUEST = 1;

      public static final int STRICT_STRUCTURED_FIELD_SERIALIZATION = 2;

      public static final int MIN_VALUE = NAME;
      public static final int MAX_VALUE = STRICT_STRUCTURED_FIELD_SERIALIZATION;

      private  Type() {}


      /**
       * Accepts exactly MIN_VALUE through MAX_VALUE; for example, 3 returns false.
       */
      public static boolean isKnownValue(int value) {

        if (value >= 0 && value <= 2) {
          return true;
        }
  

        return false;
      }

      public static void validate(int value) {

        if (!isKnownValue(value)) {
          throw new DeserializationException("Invalid enum value.");
        }
  
      }

      @SuppressWarnings("unused")
      public static int toKnownValue(int value) {

        // Returns its input unchanged, because decode calls validate first, so only the values 0
        // to 2 reach here.
        return value;
      }

      public @interface EnumType {}
    };







    public int type;

    public String value;

    public SriMessageSignatureComponentParameter() {
        this(0);
    }

    private  SriMessageSignatureComponentParameter(int version) {
        super(STRUCT_SIZE, version);
    }

    public static SriMessageSignatureComponentParameter deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SriMessageSignatureComponentParameter deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SriMessageSignatureComponentParameter decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SriMessageSignatureComponentParameter result;
        // The depth counter is lowered in the finally block, so it stays balanced even when the
        // header, enum or string checks throw.
        decoder0.increaseStackDepth();
        try {

            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new SriMessageSignatureComponentParameter(elementsOrVersion);
            }

            result.type = decoder0.readInt(8);
            // Rejects a type code outside 0 to 2 with a DeserializationException before the string
            // is read.
            Type.validate(result.type);
            result.type = Type.toKnownValue(result.type);

            // The true flag makes the string nullable, so value may come back null.
            result.value = decoder0.readString(16, true);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(type, 8);

        encoder0.encode(value, 16, true);

    }

}
