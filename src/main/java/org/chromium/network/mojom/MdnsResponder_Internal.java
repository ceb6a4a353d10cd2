/*
 * Binds the MdnsResponder Mojo interface, whose two request-response messages,
 * createNameForAddress and removeNameForAddress, each send an IpAddress and get a result back. A
 * caller's Proxy serializes a params struct under the message's ordinal with the expects-response
 * flag and hands over a ForwardToCallback receiver. That receiver later validates the reply,
 * decodes the response struct and invokes the caller's callback. On the serving side,
 * Stub.acceptWithResponder decodes the params and gives the implementation a ProxyToResponder,
 * which serializes the result under the same ordinal with the response flag and the original
 * request id.
 */
package org.chromium.network.mojom;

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

class MdnsResponder_Internal {
    /**
     * Reports the interface name and version 0, and builds the Proxy and Stub below for the
     * bindings library.
     */
    public static final Interface.Manager<MdnsResponder, MdnsResponder.Proxy> MANAGER =
            new Interface.Manager<MdnsResponder, MdnsResponder.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.MdnsResponder";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, MdnsResponder impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MdnsResponder[] buildArray(int size) {
                    return new MdnsResponder[size];
                }
            };

    /**
     * Message type ids; each one labels both a request and its reply, which the response flag
     * tells apart.
     */
    private static final int CREATE_NAME_FOR_ADDRESS_ORDINAL = 0;
    private static final int REMOVE_NAME_FOR_ADDRESS_ORDINAL = 1;

    static final class Stub extends Interface.Stub<MdnsResponder> {
        Stub(Core core, MdnsResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Both interface methods expect a reply, so their ordinals fall to default here
                // and return false; the only one-way message handled is the run-or-close-pipe
                // control message.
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
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests routed here must set the expects-response flag; a sync bit is tolerated
                // if present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_NAME_FOR_ADDRESS_ORDINAL: {
                        MdnsResponderCreateNameForAddressParams data =
                                MdnsResponderCreateNameForAddressParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured in the responder so
                        // the eventual reply can be matched to this call; true is returned once
                        // the implementation has the request, before any reply is sent.
                        getImpl().createNameForAddress(data.addr, new MdnsResponderCreateNameForAddressResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_NAME_FOR_ADDRESS_ORDINAL: {
                        MdnsResponderRemoveNameForAddressParams data =
                                MdnsResponderRemoveNameForAddressParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as createNameForAddress, with the removal responder
                        // carrying this request's id.
                        getImpl().removeNameForAddress(data.addr, new MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed and rejected with false, and the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements MdnsResponder.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createNameForAddress(IpAddress addr, MdnsResponder.CreateNameForAddress_Response callback) {
            MdnsResponderCreateNameForAddressParams _message = new MdnsResponderCreateNameForAddressParams();
            _message.addr = addr;
            // The header carries the ordinal, the expects-response flag and a request id argument
            // of 0; the answer arrives later through the ForwardToCallback wrapper rather than as
            // a return value.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new MdnsResponderCreateNameForAddressResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeNameForAddress(IpAddress addr, MdnsResponder.RemoveNameForAddress_Response callback) {
            MdnsResponderRemoveNameForAddressParams _message = new MdnsResponderRemoveNameForAddressParams();
            _message.addr = addr;
            // Mirrors createNameForAddress with REMOVE_NAME_FOR_ADDRESS_ORDINAL and the removal
            // callback wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback that holds the core, the receiver that accepts replies and the request
     * id taken from the request header.
     */
    static class MdnsResponderCreateNameForAddressResponseParamsProxyToResponder implements MdnsResponder.CreateNameForAddress_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        MdnsResponderCreateNameForAddressResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String name, boolean success) {
            MdnsResponderCreateNameForAddressResponseParams _response = new MdnsResponderCreateNameForAddressResponseParams();
            _response.name = name;
            _response.success = success;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the createNameForAddress reply, which turns the response message
     * back into one call on the stored callback.
     */
    static class MdnsResponderCreateNameForAddressResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final MdnsResponder.CreateNameForAddress_Response mCallback;

        MdnsResponderCreateNameForAddressResponseParamsForwardToCallback(MdnsResponder.CreateNameForAddress_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message whose type is not CREATE_NAME_FOR_ADDRESS_ORDINAL or that
                // lacks the response flag, so a reply meant for another method never reaches this
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                MdnsResponderCreateNameForAddressResponseParams response = MdnsResponderCreateNameForAddressResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.name, response.success);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, a reply that fails to decode is dropped without printing, and
                // the callback is not called.
                return false;
            }
        }
    }

    static final class MdnsResponderCreateNameForAddressParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one pointer, at offset 8, to the nested IpAddress
         * struct.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Encode passes false for nullable, so the caller is expected to set this to a non-null
         * IpAddress before sending.
         */
        public IpAddress addr;

        private MdnsResponderCreateNameForAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderCreateNameForAddressParams() {
            this(0);
        }

        public static MdnsResponderCreateNameForAddressParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MdnsResponderCreateNameForAddressParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header, then follows the
         * pointer at offset 8 and decodes the IpAddress inside the same depth-tracked section.
         */
        public static MdnsResponderCreateNameForAddressParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            MdnsResponderCreateNameForAddressParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MdnsResponderCreateNameForAddressParams(elementsOrVersion);
                // The pointer at offset 8 is read as non-nullable, and IpAddress.decode raises the
                // decoder's depth counter once more for the nested struct.
                result.addr = IpAddress.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the IpAddress as a non-nullable pointer at offset 8, matching the offset
            // decode reads.
            encoder0.encode(this.addr, 8, false);
        }
    }

    static final class MdnsResponderCreateNameForAddressResponseParams extends Struct {
        /**
         * 24 bytes: the header, a string pointer at offset 8 and the success flag in bit 0 of the
         * byte at offset 16; 8 + 8 + 1 = 17 is padded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String name;
        public boolean success;

        private MdnsResponderCreateNameForAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderCreateNameForAddressResponseParams() {
            this(0);
        }

        public static MdnsResponderCreateNameForAddressResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MdnsResponderCreateNameForAddressResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads name and success at the offsets encode writes, after checking the header, and
         * restores the depth counter in finally.
         */
        public static MdnsResponderCreateNameForAddressResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            MdnsResponderCreateNameForAddressResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MdnsResponderCreateNameForAddressResponseParams(elementsOrVersion);
                // name is read as non-nullable, so a missing string makes decoding fail instead of
                // yielding null.
                result.name = decoder.readString(8, false);
                result.success = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.name, 8, false);
            // Offsets mirror decode: the string pointer at 8, and success at byte 16 bit 0.
            encoder0.encode(this.success, 16, 0);
        }
    }

    /**
     * Server-side callback for removals, storing the core, the reply receiver and the request id
     * needed to address the reply.
     */
    static class MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder implements MdnsResponder.RemoveNameForAddress_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success, boolean found) {
            MdnsResponderRemoveNameForAddressResponseParams _response = new MdnsResponderRemoveNameForAddressResponseParams();
            _response.success = success;
            _response.found = found;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REMOVE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that decodes the removal reply and passes success and found to the
     * stored callback.
     */
    static class MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final MdnsResponder.RemoveNameForAddress_Response mCallback;

        MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback(MdnsResponder.RemoveNameForAddress_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a message with the removal ordinal and the response flag reaches the
                // callback; anything else returns false.
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_NAME_FOR_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                MdnsResponderRemoveNameForAddressResponseParams response = MdnsResponderRemoveNameForAddressResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success, response.found);
                return true;
            } catch (DeserializationException e) {
                // A reply that cannot be decoded is dropped silently, and the callback is never
                // invoked.
                return false;
            }
        }
    }

    static final class MdnsResponderRemoveNameForAddressParams extends Struct {
        /**
         * Same layout as the create params: the header and one non-nullable IpAddress pointer at
         * offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpAddress addr;

        private MdnsResponderRemoveNameForAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderRemoveNameForAddressParams() {
            this(0);
        }

        public static MdnsResponderRemoveNameForAddressParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MdnsResponderRemoveNameForAddressParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static MdnsResponderRemoveNameForAddressParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            MdnsResponderRemoveNameForAddressParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MdnsResponderRemoveNameForAddressParams(elementsOrVersion);
                result.addr = IpAddress.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.addr, 8, false);
        }
    }

    static final class MdnsResponderRemoveNameForAddressResponseParams extends Struct {
        /**
         * Both booleans share the byte at offset 8, success in bit 0 and found in bit 1, so 8 + 1
         * = 9 bytes pad to 16.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;
        public boolean found;

        private MdnsResponderRemoveNameForAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderRemoveNameForAddressResponseParams() {
            this(0);
        }

        public static MdnsResponderRemoveNameForAddressResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MdnsResponderRemoveNameForAddressResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Validates the header, then reads both flags from the single byte at offset 8, with depth
         * tracking undone in finally.
         */
        public static MdnsResponderRemoveNameForAddressResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            MdnsResponderRemoveNameForAddressResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MdnsResponderRemoveNameForAddressResponseParams(elementsOrVersion);
                // The bit indexes must match encode; swapping them would exchange success and
                // found on the wire.
                result.success = decoder.readBoolean(8, 0);
                result.found = decoder.readBoolean(8, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Same byte and bit positions as decode: success in bit 0 and found in bit 1 of offset
            // 8.
            encoder0.encode(this.success, 8, 0);
            encoder0.encode(this.found, 8, 1);
        }
    }
}
