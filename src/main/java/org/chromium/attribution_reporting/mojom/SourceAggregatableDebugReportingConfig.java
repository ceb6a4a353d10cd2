/*
 * Carries an int budget together with an AggregatableDebugReportingConfig and converts both to and
 * from the mojo wire format. The 24-byte body holds an 8-byte header, the budget as 4 bytes at
 * offset 8, and a pointer to the nested config at offset 16. decode and encode use the same
 * offsets, and the nested config is decoded by AggregatableDebugReportingConfig.decode through its
 * own decoder.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class SourceAggregatableDebugReportingConfig extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int budget;
    public AggregatableDebugReportingConfig config;


    private SourceAggregatableDebugReportingConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public SourceAggregatableDebugReportingConfig() {
        this(0);
    }

    public static SourceAggregatableDebugReportingConfig deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static SourceAggregatableDebugReportingConfig deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * @param decoder
     *            The decoder to use.
     * @return The decoded SourceAggregatableDebugReportingConfig.
     */
    public static SourceAggregatableDebugReportingConfig decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SourceAggregatableDebugReportingConfig result;
        // Raising the depth before following the config pointer, and lowering it in finally, keeps
        // the counter balanced when the nested decode throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SourceAggregatableDebugReportingConfig(elementsOrVersion);
            {
                
                result.budget = decoder.readInt(8);
            }
            {
                
                // The false argument marks the config pointer as not nullable, matching the false
                // that encode passes when it writes the config.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(16, false);
                result.config = AggregatableDebugReportingConfig.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(budget, 8);
        
        encoder0.encode(config, 16, false);
    }
}
