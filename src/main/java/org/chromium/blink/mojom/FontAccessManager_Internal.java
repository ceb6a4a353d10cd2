/*
 * Java bindings for a one-method interface that asks for local fonts and gets back a status
 * integer plus a read-only shared memory region holding a font table. The Proxy sends an empty
 * request with ordinal 0 and the expects-response flag, and registers a ForwardToCallback that
 * decodes the reply and passes both values to the user's callback. The Stub validates and decodes
 * the request, then gives the implementation a ProxyToResponder that serializes the status and
 * region into a response tagged with the original request id. MANAGER supplies the name, version 0
 * and the proxy and stub factories, and is also handed to the control-message helpers.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

class FontAccessManager_Internal {
    /**
     * Shared descriptor; the Stub passes it to both control-message helpers along with the
     * message.
     */
    public static final Interface.Manager<FontAccessManager, FontAccessManager.Proxy> MANAGER =
            new Interface.Manager<FontAccessManager, FontAccessManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FontAccessManager";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; the structs below know only version 0.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, FontAccessManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FontAccessManager[] buildArray(int size) {
                    return new FontAccessManager[size];
                }
            };

    /**
     * Type number for enumerateLocalFonts, used in both the request header and the response
     * header.
     */
    private static final int ENUMERATE_LOCAL_FONTS_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FontAccessManager> {
        Stub(Core core, FontAccessManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header, so it never causes a rejection; an
                // expects-response or is-response bit does.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry expects-response, and the sync bit is optional.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ENUMERATE_LOCAL_FONTS_ORDINAL: {
                        // The params struct has no fields, but decoding it still checks the data
                        // header, so a malformed payload throws here before the implementation is
                        // called.
                        FontAccessManagerEnumerateLocalFontsParams data =
                                FontAccessManagerEnumerateLocalFontsParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id goes into the responder so the reply is tagged
                        // to match this request.
                        getImpl().enumerateLocalFonts(new FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are handled by the helper, which can answer through
                        // the same receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in accept: print the error and report the message as not
                // accepted.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements FontAccessManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void enumerateLocalFonts(FontAccessManager.EnumerateLocalFonts_Response callback) {
            FontAccessManagerEnumerateLocalFontsParams _message = new FontAccessManagerEnumerateLocalFontsParams();
            // Request id 0 is written here; the ForwardToCallback passed alongside is the object
            // that receives the reply message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENUMERATE_LOCAL_FONTS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation; each call serializes status and fontTable into one response for
     * the stored request id.
     */
    static class FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder implements FontAccessManager.EnumerateLocalFonts_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, ReadOnlySharedMemoryRegion fontTable) {
            FontAccessManagerEnumerateLocalFontsResponseParams _response = new FontAccessManagerEnumerateLocalFontsResponseParams();
            _response.status = status;
            _response.fontTable = fontTable;
            // The reply keeps ordinal 0, sets is-response and echoes mRequestId.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ENUMERATE_LOCAL_FONTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the reply, created for each enumerateLocalFonts call.
     */
    static class FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FontAccessManager.EnumerateLocalFonts_Response mCallback;

        FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback(FontAccessManager.EnumerateLocalFonts_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response to ordinal 0 is accepted; any other type or flag combination
                // returns false.
                if (!messageWithHeader.getHeader().validateHeader(ENUMERATE_LOCAL_FONTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FontAccessManagerEnumerateLocalFontsResponseParams response = FontAccessManagerEnumerateLocalFontsResponseParams.deserialize(messageWithHeader.getPayload());
                // Both fields are forwarded in declaration order, status first.
                mCallback.call(response.status, response.fontTable);
                return true;
            } catch (DeserializationException e) {
                // A bad reply is dropped silently, and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Header-only struct: 8 bytes, no fields, version 0.
     */
    static final class FontAccessManagerEnumerateLocalFontsParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FontAccessManagerEnumerateLocalFontsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontAccessManagerEnumerateLocalFontsParams() {
            this(0);
        }

        public static FontAccessManagerEnumerateLocalFontsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontAccessManagerEnumerateLocalFontsParams deserialize(ByteBuffer data) {
            // Builds a Message with no handles around the raw bytes.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontAccessManagerEnumerateLocalFontsParams decode(Decoder decoder) {
            // A null decoder gives a null result.
            if (decoder == null) {
                return null;
            }
            // The depth counter is balanced in finally even if header validation throws.
            decoder.increaseStackDepth();
            FontAccessManagerEnumerateLocalFontsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Only the header is read, and its version is kept in the struct.
                result = new FontAccessManagerEnumerateLocalFontsParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is not needed because there are no fields, but the call is
            // still required to write the 8-byte header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Layout: 8-byte header, 4-byte status at offset 8, 4 bytes of padding, then an 8-byte region
     * pointer at offset 16, for 24 bytes in all.
     */
    static final class FontAccessManagerEnumerateLocalFontsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Carried as a plain int; this code attaches no meaning to its values.
         */
        public int status;
        public ReadOnlySharedMemoryRegion fontTable;

        private FontAccessManagerEnumerateLocalFontsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontAccessManagerEnumerateLocalFontsResponseParams() {
            this(0);
        }

        public static FontAccessManagerEnumerateLocalFontsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontAccessManagerEnumerateLocalFontsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontAccessManagerEnumerateLocalFontsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FontAccessManagerEnumerateLocalFontsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FontAccessManagerEnumerateLocalFontsResponseParams(elementsOrVersion);
                // readInt(8) reads the 4 bytes right after the header.
                result.status = decoder.readInt(8);
                // The region pointer is non-nullable, so a reply without a font table fails to
                // decode whatever the status value.
                result.fontTable = ReadOnlySharedMemoryRegion.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 24-byte, version-0 header before the fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets must match decode: status at 8, region at 16.
            encoder0.encode(this.status, 8);
            encoder0.encode(this.fontTable, 16, false);
        }
    }
}
