/*
 * Mojo struct carrying a 128-bit key piece, a map from debug data type to contribution, and a
 * nullable coordinator origin, with methods that read and write its wire form. decode reads the
 * header, then reads each field at a fixed byte offset, handing nested structs to their own decode
 * methods; encode writes the same fields at the same offsets. The map travels as two parallel
 * arrays, keys then values, which must have equal length and matching order. deserialize only
 * wraps its input in a Decoder and calls decode.
 */
package org.chromium.attribution_reporting.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The aggregatable debug reporting and budgeting configuration.
 */
public final  class AggregatableDebugReportingConfig extends Struct {

    /**
     * Eight header bytes plus three 8-byte pointer slots at offsets 8, 16 and 24 give the 32
     * bytes.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, so the header read in decode is validated against this single size
     * and version.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * 128-bit budget key.
     */
    public org.chromium.mojo_base.mojom.Uint128 keyPiece;
    /**
     * A map of debug data types to debug reporting contributions.
     */
    public java.util.Map<Integer, AggregatableDebugReportingContribution> debugData;
    public SuitableOrigin aggregationCoordinatorOrigin;

    private AggregatableDebugReportingConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public AggregatableDebugReportingConfig() {
        this(0);
    }

    public static AggregatableDebugReportingConfig deserialize(Message message) {
        return decode(new Decoder(message));
    }
    /**
     * The message is built with an empty handle list, so the buffer alone carries all the data.
     */
    public static AggregatableDebugReportingConfig deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AggregatableDebugReportingConfig decode(Decoder decoder0) {
        // A null decoder yields a null result rather than an exception.
        if (decoder0 == null) {
            return null;
        }
        AggregatableDebugReportingConfig result;
        // Depth is raised here and lowered in the finally block, so nested decodes keep the count
        // balanced even when a read throws.
        decoder0.increaseStackDepth();
        try {
            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = mainDataHeader.elementsOrVersion;
                // The version read from the header is kept in the new struct.
                result = new AggregatableDebugReportingConfig(elementsOrVersion0);
                {
                    
                    // The false flag marks the key piece pointer as non-nullable.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.keyPiece = org.chromium.mojo_base.mojom.Uint128.decode(decoder1);
                }
                {
                    int[] intArray2;
                    AggregatableDebugReportingContribution[] pointerArray2;
                    {
                        Decoder decoder1 = decoder0.readPointer(16, false);
                        decoder1.readDataHeaderForMap();
                        // Keys sit at the start of the map's data; each is passed to
                        // DebugDataType.validate and then replaced by DebugDataType.toKnownValue
                        // before it is used as a map key.
                        intArray2 = decoder1.readInts(8, 0, -1);
                        for (int i = 0; i < intArray2.length; ++i) {
                            DebugDataType.validate(intArray2[i]);
                            intArray2[i] = DebugDataType.toKnownValue(intArray2[i]);
                        }
                        Decoder decoder2 = decoder1.readPointer(16, false);
                        // Passing the key count ties the value array's expected length to it, so
                        // keys and values can be paired by index.
                        DataHeader si2 = decoder2.readDataHeaderForPointerArray(intArray2.length);
                        pointerArray2 = new AggregatableDebugReportingContribution[si2.elementsOrVersion];
                        for (int i1 = 0; i1 < si2.elementsOrVersion; ++i1) {
                            
                            // Each value pointer follows the 8-byte array header and is 8 bytes
                            // from the last, so element 0 is at 8 and element 2 is at 24.
                            Decoder decoder3 = decoder2.readPointer(8 + ((8 * i1)), false);
                            pointerArray2[i1] = AggregatableDebugReportingContribution.decode(decoder3);
                        }
                    }
                    // Pairs are inserted in key-array order, so if a key appears twice the later
                    // value replaces the earlier one.
                    result.debugData = new java.util.HashMap<Integer, AggregatableDebugReportingContribution>();
                    for (int index0 = 0; index0 < intArray2.length; ++index0) {
                        result.debugData.put(intArray2[index0], pointerArray2[index0]);
                    }
                }
                
                // Unlike the other two fields, this pointer is read as nullable, so the origin may
                // decode as null.
                Decoder decoder1 = decoder0.readPointer(24, true);
                result.aggregationCoordinatorOrigin = SuitableOrigin.decode(decoder1);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.keyPiece, 8, false);
        
        if (this.debugData == null) {
            encoder0.encodeNullPointer(16, false);
        } else { 
            // A null map is written as a null pointer in its slot; otherwise its keys and values
            // are split into two arrays of equal size.
            Encoder encoder1 = encoder0.encoderForMap(16);
            
            int size0 = this.debugData.size();
            int index0 = 0;
            int[] intArray1 = new int[size0];
            AggregatableDebugReportingContribution[] pointerArray1 = new AggregatableDebugReportingContribution[size0];
            // One loop fills both arrays, so index i of each holds the same entry; the order is
            // whatever entrySet yields.
            for (java.util.Map.Entry<Integer, AggregatableDebugReportingContribution> entry : this.debugData.entrySet()) {
                intArray1[index0] = entry.getKey();
                pointerArray1[index0] = entry.getValue();
                ++index0;
            }

            encoder1.encode(intArray1, 8, 0, -1);
            
            // Values go in a pointer array at offset 16 of the map data, with element i at 8 +
            // 8*i, matching what decode reads.
            Encoder encoder2 = encoder1.encodePointerArray(pointerArray1.length, 16, -1);
            for (int i2 = 0; i2 < pointerArray1.length; ++i2) {
                encoder2.encode(pointerArray1[i2], 8 + ((8 * i2)), false);
            }
        }
        
        // Written as nullable, mirroring the nullable read in decode.
        encoder0.encode(this.aggregationCoordinatorOrigin, 24, true);
    }


}
