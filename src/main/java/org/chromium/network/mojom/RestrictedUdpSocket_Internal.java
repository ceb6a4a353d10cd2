/*
 * Connects the RestrictedUdpSocket Mojo interface to a message pipe in both directions. On the
 * calling side, Proxy packs each call's arguments into a params struct and stamps the header with
 * the method's ordinal. For send and sendTo it also registers a ForwardToCallback receiver that
 * decodes the reply and runs the caller's callback. On the serving side, Stub reads the ordinal
 * from each incoming header, decodes the matching params struct and calls the implementation. For
 * calls that expect a reply, Stub hands the implementation a ProxyToResponder that serializes the
 * result back with the original request id. Both directions pair a message type with its struct
 * through the same three ordinal constants.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class RestrictedUdpSocket_Internal {
    /**
     * The bindings use this factory to build proxies, stubs and arrays for the interface,
     * identified by the name and version 0 it reports; Stub passes it to the interface-control
     * helpers.
     */
    public static final Interface.Manager<RestrictedUdpSocket, RestrictedUdpSocket.Proxy> MANAGER =
            new Interface.Manager<RestrictedUdpSocket, RestrictedUdpSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.RestrictedUdpSocket";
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
                public Stub buildStub(Core core, RestrictedUdpSocket impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RestrictedUdpSocket[] buildArray(int size) {
                    return new RestrictedUdpSocket[size];
                }
            };

    /**
     * Ordinals are the message type numbers written into each header. Stub switches on them and
     * response headers reuse them, so both ends of the pipe must agree on every value.
     */
    private static final int RECEIVE_MORE_ORDINAL = 0;
    private static final int SEND_ORDINAL = 1;
    private static final int SEND_TO_ORDINAL = 2;

    /**
     * Receives messages from the pipe and dispatches them to the implementation. accept handles
     * messages that get no reply, and acceptWithResponder handles those that do.
     */
    static final class Stub extends Interface.Stub<RestrictedUdpSocket> {
        Stub(Core core, RestrictedUdpSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag set starts empty and takes the sync bit from the header
                // itself, so the sync bit alone never causes validateHeader to reject the message.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // receiveMore has no reply, so it is served only here; the same ordinal
                    // arriving through acceptWithResponder falls to default and returns false.
                    case RECEIVE_MORE_ORDINAL: {
                        RestrictedUdpSocketReceiveMoreParams data = RestrictedUdpSocketReceiveMoreParams.deserialize(messageWithHeader.getPayload());
                        getImpl().receiveMore(data.count);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe control messages need no reply, so they are handled on
                        // this path, and the helper's return value becomes accept's result.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // When a payload fails to decode, the error is logged to stderr and the message is
                // reported as not accepted; the implementation is never called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expects-response flag is required, and the header's sync bit is
                // again let through.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SEND_ORDINAL: {
                        RestrictedUdpSocketSendParams data =
                                RestrictedUdpSocketSendParams.deserialize(messageWithHeader.getPayload());
                        // The implementation answers by calling this responder, which carries this
                        // header's request id into the reply header.
                        getImpl().send(data.data, new RestrictedUdpSocketSendResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SEND_TO_ORDINAL: {
                        RestrictedUdpSocketSendToParams data =
                                RestrictedUdpSocketSendToParams.deserialize(messageWithHeader.getPayload());
                        // destAddr and dscp travel with the buffer; the reply uses the same
                        // responder pattern, tagged with the sendTo ordinal.
                        getImpl().sendTo(data.data, data.destAddr, data.dscp, new RestrictedUdpSocketSendToResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control messages that expect a reply are passed, together with MANAGER
                        // and the responder, to the shared helper.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements RestrictedUdpSocket.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void receiveMore(int count) {
            RestrictedUdpSocketReceiveMoreParams _message = new RestrictedUdpSocketReceiveMoreParams();
            _message.count = count;
            // No responder is attached because receiveMore has no reply; the header carries only
            // the ordinal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RECEIVE_MORE_ORDINAL)));
        }

        @Override
        public void send(ReadOnlyBuffer data, RestrictedUdpSocket.Send_Response callback) {
            RestrictedUdpSocketSendParams _message = new RestrictedUdpSocketSendParams();
            _message.data = data;
            // The header sets expects-response with request id 0. The ForwardToCallback wrapper is
            // registered as the reply's receiver, so the callback runs when the response arrives
            // rather than before send returns.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RestrictedUdpSocketSendResponseParamsForwardToCallback(callback));
        }

        @Override
        public void sendTo(ReadOnlyBuffer data, HostPortPair destAddr, int dscp, RestrictedUdpSocket.SendTo_Response callback) {
            RestrictedUdpSocketSendToParams _message = new RestrictedUdpSocketSendToParams();
            _message.data = data;
            _message.destAddr = destAddr;
            _message.dscp = dscp;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_TO_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RestrictedUdpSocketSendToResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Params for receiveMore: the 8-byte header plus a 4-byte count at offset 8, padded to a
     * 16-byte total.
     */
    static final class RestrictedUdpSocketReceiveMoreParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int count;

        private RestrictedUdpSocketReceiveMoreParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedUdpSocketReceiveMoreParams() {
            this(0);
        }

        public static RestrictedUdpSocketReceiveMoreParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RestrictedUdpSocketReceiveMoreParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RestrictedUdpSocketReceiveMoreParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so the decoder's nesting
            // count stays balanced even if validation throws.
            decoder.increaseStackDepth();
            RestrictedUdpSocketReceiveMoreParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RestrictedUdpSocketReceiveMoreParams(elementsOrVersion);
                // count is read at offset 8, right after the header, which is where encode writes
                // it.
                result.count = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.count, 8);
        }
    }

    /**
     * Server-side callback handed to the send implementation; it turns the int result into a
     * response message tagged with the send ordinal and the caller's request id.
     */
    static class RestrictedUdpSocketSendResponseParamsProxyToResponder implements RestrictedUdpSocket.Send_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header; each call gets its own responder, so every
         * reply answers its own request.
         */
        private final long mRequestId;

        RestrictedUdpSocketSendResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            RestrictedUdpSocketSendResponseParams _response = new RestrictedUdpSocketSendResponseParams();
            _response.result = result;
            // The response flag and the stored request id are what the calling side uses to route
            // this message to its pending callback.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SEND_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler for send. It checks that the message is a response with the send
     * ordinal, decodes the result and passes it to the caller's callback. A header mismatch or a
     * decode failure returns false, and the callback is not called.
     */
    static class RestrictedUdpSocketSendResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RestrictedUdpSocket.Send_Response mCallback;

        RestrictedUdpSocketSendResponseParamsForwardToCallback(RestrictedUdpSocket.Send_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Both the ordinal and the response flag are checked, so a sendTo reply or a
                // non-response message with this ordinal is refused.
                if (!messageWithHeader.getHeader().validateHeader(SEND_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RestrictedUdpSocketSendResponseParams response = RestrictedUdpSocketSendResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Params for send: the header followed by one 8-byte pointer to the buffer struct at offset 8,
     * giving 16 bytes in all.
     */
    static final class RestrictedUdpSocketSendParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlyBuffer data;

        private RestrictedUdpSocketSendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedUdpSocketSendParams() {
            this(0);
        }

        public static RestrictedUdpSocketSendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RestrictedUdpSocketSendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RestrictedUdpSocketSendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RestrictedUdpSocketSendParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RestrictedUdpSocketSendParams(elementsOrVersion);
                // The false argument declares the pointer non-nullable; encode uses the same flag
                // at the same offset, so the two stay symmetric.
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.data, 8, false);
        }
    }

    /**
     * Reply struct for send: a single int result at offset 8 in a 16-byte body.
     */
    static final class RestrictedUdpSocketSendResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private RestrictedUdpSocketSendResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedUdpSocketSendResponseParams() {
            this(0);
        }

        public static RestrictedUdpSocketSendResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RestrictedUdpSocketSendResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RestrictedUdpSocketSendResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RestrictedUdpSocketSendResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RestrictedUdpSocketSendResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Responder for sendTo, built like the one for send but with its own ordinal and response
     * struct, so each reply is tagged for the method it answers.
     */
    static class RestrictedUdpSocketSendToResponseParamsProxyToResponder implements RestrictedUdpSocket.SendTo_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Taken from the request header in acceptWithResponder and written unchanged into the
         * reply header.
         */
        private final long mRequestId;

        RestrictedUdpSocketSendToResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            RestrictedUdpSocketSendToResponseParams _response = new RestrictedUdpSocketSendToResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SEND_TO_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler for sendTo. It runs the same checks as the send handler, but
     * against SEND_TO_ORDINAL and the sendTo response struct.
     */
    static class RestrictedUdpSocketSendToResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RestrictedUdpSocket.SendTo_Response mCallback;

        RestrictedUdpSocketSendToResponseParamsForwardToCallback(RestrictedUdpSocket.SendTo_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A send reply arriving here fails this check because its ordinal is SEND_ORDINAL,
                // so it is not passed to a SendTo_Response.
                if (!messageWithHeader.getHeader().validateHeader(SEND_TO_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RestrictedUdpSocketSendToResponseParams response = RestrictedUdpSocketSendToResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Params for sendTo. After the 8-byte header come the buffer pointer at 8, the destination
     * pointer at 16 and the dscp int at 24. The fields end at 24 + 4 = 28, which rounds up to
     * 8-byte alignment for the 32-byte size.
     */
    static final class RestrictedUdpSocketSendToParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlyBuffer data;
        public HostPortPair destAddr;
        public int dscp;

        private RestrictedUdpSocketSendToParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedUdpSocketSendToParams() {
            this(0);
        }

        public static RestrictedUdpSocketSendToParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RestrictedUdpSocketSendToParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RestrictedUdpSocketSendToParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RestrictedUdpSocketSendToParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RestrictedUdpSocketSendToParams(elementsOrVersion);
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(8, false));
                // The destination is read as a non-nullable pointer at offset 16 and decoded by
                // HostPortPair; the buffer pointer at 8 is handled the same way.
                result.destAddr = HostPortPair.decode(decoder.readPointer(16, false));
                // dscp is read as a plain int with no range check here, and whatever value decodes
                // is passed to the implementation.
                result.dscp = decoder.readInt(24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // These offsets mirror decode exactly; moving a field in one method but not the other
            // would misread that field and any field after it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.data, 8, false);
            encoder0.encode(this.destAddr, 16, false);
            encoder0.encode(this.dscp, 24);
        }
    }

    /**
     * Reply struct for sendTo, laid out like the send reply: an int result at offset 8 in 16
     * bytes.
     */
    static final class RestrictedUdpSocketSendToResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private RestrictedUdpSocketSendToResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedUdpSocketSendToResponseParams() {
            this(0);
        }

        public static RestrictedUdpSocketSendToResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RestrictedUdpSocketSendToResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RestrictedUdpSocketSendToResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RestrictedUdpSocketSendToResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RestrictedUdpSocketSendToResponseParams(elementsOrVersion);
                // The result sits at offset 8, matching where encode writes it.
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }
}
