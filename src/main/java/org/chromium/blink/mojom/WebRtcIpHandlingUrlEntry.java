/*
 * Pairs a content-settings URL pattern with a WebRTC IP handling policy value, and reads or writes
 * that pair in a 24-byte layout: header, a pointer to the pattern at offset 8 and the policy int
 * at offset 16. Decoding checks the policy against WebRtcIpHandlingPolicy and normalizes it before
 * storing.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.content_settings.mojom.ContentSettingsPattern;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final  class WebRtcIpHandlingUrlEntry extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * The domain pattern to apply WebRTC IP handling policy to.
     */
    public ContentSettingsPattern urlPattern;

    /**
     * WebRTC IP handling policy for above url pattern.
     */
    public @WebRtcIpHandlingPolicy.EnumType int handling;

    private WebRtcIpHandlingUrlEntry(int version) {
        super(STRUCT_SIZE, version);
    }

    public WebRtcIpHandlingUrlEntry() {
        this(0);
    }

    public static WebRtcIpHandlingUrlEntry deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static WebRtcIpHandlingUrlEntry deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static WebRtcIpHandlingUrlEntry decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        WebRtcIpHandlingUrlEntry result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new WebRtcIpHandlingUrlEntry(elementsOrVersion);
            // The pattern pointer is not nullable, and its target is decoded by
            // ContentSettingsPattern.decode.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.urlPattern = ContentSettingsPattern.decode(decoder1);
            // The int sits at 16 because the pointer fills bytes 8 to 15; the 4 bytes after the
            // int pad the struct to 24.
            result.handling = decoder.readInt(16);
            WebRtcIpHandlingPolicy.validate(result.handling);
            result.handling = WebRtcIpHandlingPolicy.toKnownValue(result.handling);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Field order and offsets mirror decode: the pattern pointer at 8, then the policy at 16.
        encoder0.encode(this.urlPattern, 8, false);
        encoder0.encode(this.handling, 16);
    }
}
