/*
 * Java bindings for a two-method interface that fetches a read-only shared memory region holding a
 * unique-name lookup table for fonts. getUniqueNameLookupTableIfAvailable (ordinal 0) replies with
 * a boolean and a region, and getUniqueNameLookupTable (ordinal 1) replies with a region alone.
 * For each method, the Proxy sends an empty request with the expects-response flag and registers a
 * ForwardToCallback for that ordinal. The Stub decodes the request and hands the implementation a
 * ProxyToResponder that serializes the reply with the request's id. Each method has its own
 * params, response, responder and callback classes, and each callback checks its own ordinal, so a
 * reply is never decoded with the other method's layout.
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

class FontUniqueNameLookup_Internal {
    /**
     * Shared descriptor; the Stub passes it to the control-message helpers, which take the name,
     * version 0 and factories from it.
     */
    public static final Interface.Manager<FontUniqueNameLookup, FontUniqueNameLookup.Proxy> MANAGER =
            new Interface.Manager<FontUniqueNameLookup, FontUniqueNameLookup.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FontUniqueNameLookup";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; every struct below lists only version 0.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, FontUniqueNameLookup impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FontUniqueNameLookup[] buildArray(int size) {
                    return new FontUniqueNameLookup[size];
                }
            };

    /**
     * The two ordinals must stay distinct, because the stub's switch dispatches on them and each
     * ForwardToCallback checks its own value in the reply header.
     */
    private static final int GET_UNIQUE_NAME_LOOKUP_TABLE_IF_AVAILABLE_ORDINAL = 0;
    private static final int GET_UNIQUE_NAME_LOOKUP_TABLE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FontUniqueNameLookup> {
        Stub(Core core, FontUniqueNameLookup impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty with the header's own sync bit added, so sync and
                // async both pass while expects-response or is-response fails validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe is handled entirely by the helper and needs no
                        // responder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed input is printed and reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response is required here, and sync is optional, taken from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_UNIQUE_NAME_LOOKUP_TABLE_IF_AVAILABLE_ORDINAL: {
                        // Ordinal 0: the empty params are decoded only to check the payload
                        // header, and a malformed payload throws before the implementation runs.
                        FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams data =
                                FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams.deserialize(messageWithHeader.getPayload());
                        // The responder carries this request's id so the reply can be paired with
                        // it.
                        getImpl().getUniqueNameLookupTableIfAvailable(new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_UNIQUE_NAME_LOOKUP_TABLE_ORDINAL: {
                        // Ordinal 1 follows the same steps, with its own params and responder
                        // types.
                        FontUniqueNameLookupGetUniqueNameLookupTableParams data =
                                FontUniqueNameLookupGetUniqueNameLookupTableParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getUniqueNameLookupTable(new FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are passed to the helper together with the receiver
                        // so it can answer.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Any message type other than the cases above returns false.
                        return false;
                }
            } catch (DeserializationException e) {
                // Same as in accept: print the error and return false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements FontUniqueNameLookup.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getUniqueNameLookupTableIfAvailable(FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response callback) {
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams _message = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams();
            // Request id 0 is written in the header; the ForwardToCallback for ordinal 0 is what
            // receives and decodes the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_IF_AVAILABLE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getUniqueNameLookupTable(FontUniqueNameLookup.GetUniqueNameLookupTable_Response callback) {
            FontUniqueNameLookupGetUniqueNameLookupTableParams _message = new FontUniqueNameLookupGetUniqueNameLookupTableParams();
            // Same sending steps as above, but with ordinal 1 and the ordinal-1 callback wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation for an ordinal-0 request; each call produces one response for
     * the stored request id.
     */
    static class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder implements FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean available, ReadOnlySharedMemoryRegion readOnlyUniqueNameTable) {
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams _response = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams();
            _response.available = available;
            _response.readOnlyUniqueNameTable = readOnlyUniqueNameTable;
            // The reply keeps ordinal 0, sets is-response and echoes mRequestId.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_IF_AVAILABLE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for an ordinal-0 reply, created for each
     * getUniqueNameLookupTableIfAvailable call.
     */
    static class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response mCallback;

        FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback(FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response to ordinal 0 is accepted here; an ordinal-1 reply returns false.
                if (!messageWithHeader.getHeader().validateHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_IF_AVAILABLE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams response = FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams.deserialize(messageWithHeader.getPayload());
                // Forwards available first, then the region, in the same order as the response
                // fields.
                mCallback.call(response.available, response.readOnlyUniqueNameTable);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped without logging, and the callback is not called.
                return false;
            }
        }
    }

    /**
     * Header-only request for ordinal 0: 8 bytes, no fields.
     */
    static final class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams() {
            this(0);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams decode(Decoder decoder) {
            // A null decoder gives a null result.
            if (decoder == null) {
                return null;
            }
            // The depth counter is restored in finally even if header validation throws.
            decoder.increaseStackDepth();
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Only the header is read; the wire version is stored in the struct.
                result = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called only to write the 8-byte header, since there are no fields to encode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Layout: 8-byte header, the boolean as bit 0 of the byte at offset 8, padding up to offset
     * 16, then the 8-byte region pointer, for 24 bytes in all.
     */
    static final class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean available;
        public ReadOnlySharedMemoryRegion readOnlyUniqueNameTable;

        private FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams() {
            this(0);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams(elementsOrVersion);
                // readBoolean(8, 0) reads bit 0 of byte 8.
                result.available = decoder.readBoolean(8, 0);
                // The region pointer at offset 16 is non-nullable, so a null region is a decoding
                // error.
                result.readOnlyUniqueNameTable = ReadOnlySharedMemoryRegion.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets must match decode: the flag at byte 8 bit 0, the region at 16.
            encoder0.encode(this.available, 8, 0);
            encoder0.encode(this.readOnlyUniqueNameTable, 16, false);
        }
    }

    /**
     * Given to the implementation for an ordinal-1 request; each call serializes one region into a
     * response for the stored request id.
     */
    static class FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder implements FontUniqueNameLookup.GetUniqueNameLookupTable_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlySharedMemoryRegion readOnlyUniqueNameTable) {
            FontUniqueNameLookupGetUniqueNameLookupTableResponseParams _response = new FontUniqueNameLookupGetUniqueNameLookupTableResponseParams();
            _response.readOnlyUniqueNameTable = readOnlyUniqueNameTable;
            // The reply uses ordinal 1 with the is-response flag and the stored request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for an ordinal-1 reply, created for each getUniqueNameLookupTable
     * call.
     */
    static class FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FontUniqueNameLookup.GetUniqueNameLookupTable_Response mCallback;

        FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(FontUniqueNameLookup.GetUniqueNameLookupTable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks for ordinal 1, so a reply meant for the if-available variant is rejected
                // here.
                if (!messageWithHeader.getHeader().validateHeader(GET_UNIQUE_NAME_LOOKUP_TABLE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FontUniqueNameLookupGetUniqueNameLookupTableResponseParams response = FontUniqueNameLookupGetUniqueNameLookupTableResponseParams.deserialize(messageWithHeader.getPayload());
                // Only the region is forwarded, since this response has no flag.
                mCallback.call(response.readOnlyUniqueNameTable);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped silently, and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Header-only request for ordinal 1: 8 bytes, no fields.
     */
    static final class FontUniqueNameLookupGetUniqueNameLookupTableParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FontUniqueNameLookupGetUniqueNameLookupTableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableParams() {
            this(0);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableParams decode(Decoder decoder) {
            // A null decoder gives a null result.
            if (decoder == null) {
                return null;
            }
            // The depth counter is restored in finally even if header validation throws.
            decoder.increaseStackDepth();
            FontUniqueNameLookupGetUniqueNameLookupTableParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FontUniqueNameLookupGetUniqueNameLookupTableParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the 8-byte header, since there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * 16 bytes: the header plus the region pointer at offset 8, because no boolean comes before it
     * here.
     */
    static final class FontUniqueNameLookupGetUniqueNameLookupTableResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlySharedMemoryRegion readOnlyUniqueNameTable;

        private FontUniqueNameLookupGetUniqueNameLookupTableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableResponseParams() {
            this(0);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FontUniqueNameLookupGetUniqueNameLookupTableResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FontUniqueNameLookupGetUniqueNameLookupTableResponseParams(elementsOrVersion);
                // Offset 8 here, unlike 16 in the ordinal-0 response; the pointer is non-nullable,
                // so a missing region fails to decode.
                result.readOnlyUniqueNameTable = ReadOnlySharedMemoryRegion.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must match decode: the region pointer at offset 8.
            encoder0.encode(this.readOnlyUniqueNameTable, 8, false);
        }
    }
}
