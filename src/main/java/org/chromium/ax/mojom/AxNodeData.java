/*
 * Converts one accessibility node record between Java fields and the Mojo wire format: decode
 * reads a fixed 104-byte struct and follows its pointers to seven maps, a child id array and a
 * nested bounds struct, while encode writes the same layout from the public fields. Both methods
 * must agree on every field's byte offset, because the wire carries no names. Each map travels as
 * its own sub-struct with a keys array at offset 8 and a values array at offset 16, paired by
 * index. On decode, integer map keys and the role pass through their enum class's validate and
 * toKnownValue before they are stored; the two deserialize overloads only wrap their input and
 * call decode.
 */
package org.chromium.ax.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;

public final class AxNodeData extends org.chromium.mojo.bindings.Struct {

    /**
     * Bytes in the struct: an 8-byte header, then fields up to the last pointer at offset 96,
     * which ends at 96 + 8 = 104.
     */
    private static final int STRUCT_SIZE = 104;
    /**
     * Only version 0 exists, so decode validates incoming headers against this one entry and
     * encode writes it.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0),};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    /**
     * Holds the value returned by Role.toKnownValue after a decode; encode writes whatever is
     * stored here without any check.
     */
    public int role;
    public int state;
    /**
     * Placed at offset 24 rather than 20, right after state at 16, so bytes 20 to 23 of the struct
     * are unused.
     */
    public long actions;
    /**
     * After decode the keys are what StringAttribute.toKnownValue returned; if two wire keys turn
     * into the same value, the later entry overwrites the earlier one in the HashMap.
     */
    public Map<Integer, String> stringAttributes;
    public Map<Integer, Integer> intAttributes;
    public Map<Integer, Float> floatAttributes;
    public Map<Integer, Boolean> boolAttributes;
    public Map<Integer, int[]> intlistAttributes;
    public Map<Integer, String[]> stringlistAttributes;
    /**
     * The only map with string keys, so its keys travel as a pointer array of strings and get no
     * enum checks.
     */
    public Map<String, String> htmlAttributes;
    /**
     * Read and written at offset 88 with no expected length, so any count, zero included, is
     * accepted.
     */
    public int[] childIds;
    public AxRelativeBounds relativeBounds;


    /**
     * Stores the version from the decoded header; the public constructor passes 0, matching the
     * only header encode writes.
     */
    private AxNodeData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AxNodeData() {
        this(0);
    }

    public static AxNodeData deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }


    /**
     * The struct has no handle fields, so an empty handle list is enough to build the Message.
     */
    public static AxNodeData deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * Returns null only when the decoder is null. Otherwise it reads every field at its fixed
     * offset, and any failure the decoder reports propagates out; the stack depth is raised before
     * reading and lowered in finally, so it stays balanced even when an exception escapes.
     */
    @SuppressWarnings("unchecked")
    public static AxNodeData decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        AxNodeData result;
        try {
            // Checks the header against VERSION_ARRAY; its elementsOrVersion becomes the new
            // object's version.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AxNodeData(elementsOrVersion);
            result.id = decoder0.readInt(8);
            result.role = decoder0.readInt(12);
            // validate sees the raw wire value first; the field then keeps whatever toKnownValue
            // returns for it.
            Role.validate((int)result.role);
            result.role = Role.toKnownValue((int)result.role);
            result.state = decoder0.readInt(16);
            result.actions = decoder0.readLong(24);

            {
                // Each map is a separate sub-struct reached through a pointer, read here with
                // nullable set to false; inside it the keys sit at offset 8 and the values at 16.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(32, false);
                decoder1.readDataHeaderForMap();
                // Length -1 accepts any key count, and that count then fixes how many values must
                // follow.
                int[] stringAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < stringAttributes_keys.length; i++) {
                    StringAttribute.validate((int)stringAttributes_keys[i]);
                    stringAttributes_keys[i] = StringAttribute.toKnownValue((int)stringAttributes_keys[i]);
                }

                {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(16, false);
                    // Passing the key count makes the decoder require exactly that many value
                    // pointers, so keys and values pair one to one.
                    org.chromium.mojo.bindings.DataHeader si2 = decoder2.readDataHeaderForPointerArray(stringAttributes_keys.length);
                    String[] stringAttributes_values = new String[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        // Element i's pointer lies at HEADER_SIZE + 8 * i inside the array, e.g. i
                        // = 2 gives 8 + 16 = 24.
                        stringAttributes_values[i2] = decoder2.readString(((i2 * 8) + DataHeader.HEADER_SIZE), false);
                    }
                    // Key i pairs with value i; if normalized keys repeat, the last value wins.
                    result.stringAttributes = new java.util.HashMap<Integer, String>();
                    for (int index2 = 0; index2 < stringAttributes_keys.length; ++index2) {
                        result.stringAttributes.put(stringAttributes_keys[index2], stringAttributes_values[index2]);
                    }
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(40, false);
                decoder1.readDataHeaderForMap();
                int[] intAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < intAttributes_keys.length; i++) {
                    IntAttribute.validate((int)intAttributes_keys[i]);
                    intAttributes_keys[i] = IntAttribute.toKnownValue((int)intAttributes_keys[i]);
                }

                int[] intAttributes_values;
                // Expected length is the key count, so a values array of any other size fails
                // decoding.
                intAttributes_values = decoder1.readInts(16, 0, intAttributes_keys.length);
                result.intAttributes = new java.util.HashMap<Integer, Integer>();
                for (int index2 = 0; index2 < intAttributes_keys.length; ++index2) {
                    result.intAttributes.put(intAttributes_keys[index2], intAttributes_values[index2]);
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, false);
                decoder1.readDataHeaderForMap();
                int[] floatAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < floatAttributes_keys.length; i++) {
                    FloatAttribute.validate((int)floatAttributes_keys[i]);
                    floatAttributes_keys[i] = FloatAttribute.toKnownValue((int)floatAttributes_keys[i]);
                }

                float[] floatAttributes_values;
                // Same pairing rule as the int map: the float count must equal the key count.
                floatAttributes_values = decoder1.readFloats(16, 0, floatAttributes_keys.length);
                result.floatAttributes = new java.util.HashMap<Integer, Float>();
                for (int index2 = 0; index2 < floatAttributes_keys.length; ++index2) {
                    result.floatAttributes.put(floatAttributes_keys[index2], floatAttributes_values[index2]);
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(56, false);
                decoder1.readDataHeaderForMap();
                int[] boolAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < boolAttributes_keys.length; i++) {
                    BoolAttribute.validate((int)boolAttributes_keys[i]);
                    boolAttributes_keys[i] = BoolAttribute.toKnownValue((int)boolAttributes_keys[i]);
                }

                boolean[] boolAttributes_values;
                // Booleans also must match the key count; each is boxed into the map below.
                boolAttributes_values = decoder1.readBooleans(16, 0, boolAttributes_keys.length);
                result.boolAttributes = new java.util.HashMap<Integer, Boolean>();
                for (int index2 = 0; index2 < boolAttributes_keys.length; ++index2) {
                    result.boolAttributes.put(boolAttributes_keys[index2], boolAttributes_values[index2]);
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(64, false);
                decoder1.readDataHeaderForMap();
                int[] intlistAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < intlistAttributes_keys.length; i++) {
                    IntListAttribute.validate((int)intlistAttributes_keys[i]);
                    intlistAttributes_keys[i] = IntListAttribute.toKnownValue((int)intlistAttributes_keys[i]);
                }

                {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(16, false);
                    // The outer pointer array must match the key count, while each inner int list
                    // it points to is read with no length limit, so lists of different sizes are
                    // allowed.
                    org.chromium.mojo.bindings.DataHeader si2 = decoder2.readDataHeaderForPointerArray(intlistAttributes_keys.length);
                    int[][] intlistAttributes_values = new int[si2.elementsOrVersion][];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        {
                            intlistAttributes_values[i2] = decoder2.readInts(((i2 * 8) + DataHeader.HEADER_SIZE), 0, -1);
                        }
                    }
                    result.intlistAttributes = new java.util.HashMap<Integer, int[]>();
                    for (int index2 = 0; index2 < intlistAttributes_keys.length; ++index2) {
                        result.intlistAttributes.put(intlistAttributes_keys[index2], intlistAttributes_values[index2]);
                    }
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(72, false);
                decoder1.readDataHeaderForMap();
                int[] stringlistAttributes_keys = decoder1.readInts(8, 0, -1);
                for (int i = 0; i < stringlistAttributes_keys.length; i++) {
                    StringListAttribute.validate((int)stringlistAttributes_keys[i]);
                    stringlistAttributes_keys[i] = StringListAttribute.toKnownValue((int)stringlistAttributes_keys[i]);
                }

                {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(16, false);
                    org.chromium.mojo.bindings.DataHeader si2 = decoder2.readDataHeaderForPointerArray(stringlistAttributes_keys.length);
                    String[][] stringlistAttributes_values = new String[si2.elementsOrVersion][];
                    for (int i3 = 0; i3 < si2.elementsOrVersion; ++i3) {
                        {
                            org.chromium.mojo.bindings.Decoder decoder3 = decoder2.readPointer(((i3 * 8) + DataHeader.HEADER_SIZE), false);
                            // -1 here because each inner string list may have any length, unlike
                            // the outer array whose size is tied to the key count.
                            org.chromium.mojo.bindings.DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                            stringlistAttributes_values[i3] = new String[si3.elementsOrVersion];
                            for (int i2 = 0; i2 < si3.elementsOrVersion; ++i2) {
                                stringlistAttributes_values[i3][i2] = decoder3.readString(((i2 * 8) + DataHeader.HEADER_SIZE), false);
                            }
                        }
                    }
                    result.stringlistAttributes = new java.util.HashMap<Integer, String[]>();
                    for (int index2 = 0; index2 < stringlistAttributes_keys.length; ++index2) {
                        result.stringlistAttributes.put(stringlistAttributes_keys[index2], stringlistAttributes_values[index2]);
                    }
                }
            }

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(80, false);
                decoder1.readDataHeaderForMap();

                {
                    // Keys are strings, so they are read as a pointer array of strings at offset 8
                    // instead of with readInts; this array's header sets the key count.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8, false);
                    org.chromium.mojo.bindings.DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                    String[] keys;
                    keys = new String[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        keys[i2] = decoder2.readString(((i2 * 8) + DataHeader.HEADER_SIZE), false);
                    }

                    {
                        org.chromium.mojo.bindings.Decoder decoder21 = decoder1.readPointer(16, false);
                        // The values pointer array must hold exactly as many entries as there are
                        // keys.
                        org.chromium.mojo.bindings.DataHeader si21 = decoder21.readDataHeaderForPointerArray(keys.length);
                        String[] values;
                        values = new String[si21.elementsOrVersion];
                        for (int i2 = 0; i2 < si21.elementsOrVersion; ++i2) {
                            values[i2] = decoder21.readString(((i2 * 8) + DataHeader.HEADER_SIZE), false);
                        }
                        result.htmlAttributes = new java.util.HashMap<String, String>();
                        for (int index2 = 0; index2 < keys.length; ++index2) {
                            result.htmlAttributes.put(keys[index2], values[index2]);
                        }
                    }
                }
            }

            // Read straight from the main struct rather than through a map sub-struct.
            result.childIds = decoder0.readInts(88, 0, -1);

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(96, false);
                // Runs while the depth is still raised, so the nested struct counts one level
                // deeper.
                result.relativeBounds = AxRelativeBounds.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    /**
     * Writes the version 0 header, then each field at the offset decode reads it from. A null map
     * becomes a null pointer; otherwise its entries are copied into parallel key and value arrays
     * in the map's iteration order, so key i and value i always come from one entry even though
     * the overall order follows the map.
     */
    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
        encoder0.encode(this.role, 12);
        encoder0.encode(this.state, 16);
        encoder0.encode(this.actions, 24);


        if (stringAttributes == null) {
            
            encoder0.encodeNullPointer(32, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(32);
            // size0 sizes both arrays, and the entry loop fills exactly that many slots.
            int size0 = stringAttributes.size();
            int[] stringAttributes_keys = new int[size0];
            String[] stringAttributes_values = new String[size0];
            int index0 = 0;
            for (java.util.Map.Entry entry : stringAttributes.entrySet()) {
                // A null key throws NullPointerException when unboxed into the int array.
                stringAttributes_keys[index0] = (Integer)entry.getKey();
                stringAttributes_values[index0] = (String)entry.getValue();
                ++index0;
            }

            // Keys go at offset 8 and values at 16 of the map sub-struct, mirroring decode.
            encoder1.encode(stringAttributes_keys, 8, 0, -1);


            {
                // Reserves a pointer array of values.length entries at offset 16 and returns an
                // encoder for it; string i0 goes at HEADER_SIZE + 8 * i0.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(stringAttributes_values.length, 16, -1);
                for (int i0 = 0; i0 < stringAttributes_values.length; ++i0) {
                    encoder2.encode(stringAttributes_values[i0], (DataHeader.HEADER_SIZE + (8 * i0)), false);
                }
            }
        }


        if (intAttributes == null) {
            
            encoder0.encodeNullPointer(40, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(40);
            int size0 = intAttributes.size();
            int[] intAttributes_keys = new int[size0];
            int[] intAttributes_values = new int[size0];
            int index0 = 0;
            for (java.util.Map.Entry entry : intAttributes.entrySet()) {
                intAttributes_keys[index0] = (Integer)entry.getKey();
                // A null value throws NullPointerException on unboxing, since an int array cannot
                // hold null.
                intAttributes_values[index0] = (Integer)entry.getValue();
                ++index0;
            }

            encoder1.encode(intAttributes_keys, 8, 0, -1);

            encoder1.encode(intAttributes_values, 16, 0, -1);
        }


        if (floatAttributes == null) {
            
            encoder0.encodeNullPointer(48, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(48);
            int size0 = floatAttributes.size();
            int[] floatAttributes_keys = new int[size0];
            float[] floatAttributes_values = new float[size0];
            int index0 = 0;
            for (java.util.Map.Entry entry : floatAttributes.entrySet()) {
                floatAttributes_keys[index0] = (Integer)entry.getKey();
                // Same unboxing rule: a null Float value throws NullPointerException.
                floatAttributes_values[index0] = (Float)entry.getValue();
                ++index0;
            }

            encoder1.encode(floatAttributes_keys, 8, 0, -1);

            encoder1.encode(floatAttributes_values, 16, 0, -1);
        }


        if (boolAttributes == null) {
            
            encoder0.encodeNullPointer(56, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(56);
            int size0 = boolAttributes.size();
            int[] boolAttributes_keys = new int[size0];
            boolean[] boolAttributes_values = new boolean[size0];
            int index0 = 0;
            for (java.util.Map.Entry entry : boolAttributes.entrySet()) {
                boolAttributes_keys[index0] = (Integer)entry.getKey();
                // Same unboxing rule: a null Boolean value throws NullPointerException.
                boolAttributes_values[index0] = (Boolean)entry.getValue();
                ++index0;
            }

            encoder1.encode(boolAttributes_keys, 8, 0, -1);

            encoder1.encode(boolAttributes_values, 16, 0, -1);
        }


        if (intlistAttributes == null) {
            
            encoder0.encodeNullPointer(64, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(64);
            int size0 = intlistAttributes.size();
            int[] intlistAttributes_keys = new int[size0];
            int[][] intlistAttributes_values = new int[size0][];
            int index0 = 0;
            for (java.util.Map.Entry entry : intlistAttributes.entrySet()) {
                intlistAttributes_keys[index0] = (Integer)entry.getKey();
                intlistAttributes_values[index0] = (int[])entry.getValue();
                ++index0;
            }

            encoder1.encode(intlistAttributes_keys, 8, 0, -1);


            {
                // One pointer per map entry; each slot then points to that entry's own int array.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(intlistAttributes_values.length, 16, -1);
                for (int i0 = 0; i0 < intlistAttributes_values.length; ++i0) {
                    encoder2.encode(intlistAttributes_values[i0], (DataHeader.HEADER_SIZE + (8 * i0)), 0, -1);
                }
            }
        }


        if (stringlistAttributes == null) {
            
            encoder0.encodeNullPointer(72, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(72);
            int size0 = stringlistAttributes.size();
            int[] stringlistAttributes_keys = new int[size0];
            String[][] stringlistAttributes_values = new String[size0][];
            int index0 = 0;
            for (java.util.Map.Entry entry : stringlistAttributes.entrySet()) {
                stringlistAttributes_keys[index0] = (Integer)entry.getKey();
                stringlistAttributes_values[index0] = (String[])entry.getValue();
                ++index0;
            }

            encoder1.encode(stringlistAttributes_keys, 8, 0, -1);

            {
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(stringlistAttributes_values.length, 16, -1);
                for (int i0 = 0; i0 < stringlistAttributes_values.length; ++i0) {
                    // A null list becomes a null pointer in its slot rather than an empty array.
                    if (stringlistAttributes_values[i0] == null) {
                        encoder2.encodeNullPointer((DataHeader.HEADER_SIZE + (8 * i0)), false);
                    } else {
                        // Inner offsets restart at HEADER_SIZE within each inner array, e.g. the
                        // second string of any list sits at 8 + 8 = 16 inside that list.
                        org.chromium.mojo.bindings.Encoder encoder3 = encoder2.encodePointerArray(stringlistAttributes_values[i0].length, (DataHeader.HEADER_SIZE + (8 * i0)), -1);
                        for (int i1 = 0; i1 < stringlistAttributes_values[i0].length; ++i1) {
                            encoder3.encode(stringlistAttributes_values[i0][i1], (DataHeader.HEADER_SIZE + (8 * i1)), false);
                        }
                    }
                }
            }
        }


        if (htmlAttributes == null) {
            
            encoder0.encodeNullPointer(80, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encoderForMap(80);
            int size0 = htmlAttributes.size();
            String[] keys = new String[size0];
            String[] values = new String[size0];
            int index0 = 0;
            for (java.util.Map.Entry entry : htmlAttributes.entrySet()) {
                keys[index0] = (String)entry.getKey();
                values[index0] = (String)entry.getValue();
                ++index0;
            }


            {
                // String keys go out as a pointer array at offset 8, where the int-keyed maps put
                // a plain int array.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
                for (int i0 = 0; i0 < keys.length; ++i0) {
                    encoder2.encode(keys[i0], (DataHeader.HEADER_SIZE + (8 * i0)), false);
                }
            }


            {
                // Values use the same layout at offset 16, with the same length as the keys array.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(values.length, 16, -1);
                for (int i0 = 0; i0 < values.length; ++i0) {
                    encoder2.encode(values[i0], (DataHeader.HEADER_SIZE + (8 * i0)), false);
                }
            }
        }

        // Offsets 88 and 96 close the layout; the bounds pointer ends at 104, the struct size.
        encoder0.encode(this.childIds, 88, 0, -1);
        encoder0.encode(this.relativeBounds, 96, false);
    }

}
