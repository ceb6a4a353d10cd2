/*
 * Carries the two calls of a bound TCP socket interface, connect and listen, across a message
 * pipe. A Proxy call fills a params struct, sends it with the expects-response flag under the
 * method's ordinal, and registers a ForwardToCallback receiver for the reply. On the other end,
 * Stub.acceptWithResponder picks the params struct by ordinal, decodes it, and calls the
 * implementation with a ProxyToResponder that serializes the result under the same ordinal and
 * request id. Connect passes an address list, options, a socket request and an observer, and its
 * reply returns a result code, two endpoints and a pair of data pipe handles. Listen passes a
 * backlog and a server socket request, and its reply is a single result code.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;

class TcpBoundSocket_Internal {
    /**
     * Ties the interface name and version 0 to the Proxy and Stub classes here, so binding code
     * can build either end of a pipe. The Stub passes it to the control-message helpers.
     */
    public static final Interface.Manager<TcpBoundSocket, TcpBoundSocket.Proxy> MANAGER =
            new Interface.Manager<TcpBoundSocket, TcpBoundSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TcpBoundSocket";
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
                public Stub buildStub(Core core, TcpBoundSocket impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TcpBoundSocket[] buildArray(int size) {
                    return new TcpBoundSocket[size];
                }
            };

    /**
     * Connect and listen are told apart on the wire only by these numbers, so every sender and
     * checker below must use the matching one.
     */
    private static final int CONNECT_ORDINAL = 0;
    private static final int LISTEN_ORDINAL = 1;

    /**
     * Receives messages on the implementation side and dispatches them to the wrapped
     * TcpBoundSocket.
     */
    static final class Stub extends Interface.Stub<TcpBoundSocket> {
        Stub(Core core, TcpBoundSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Both methods expect a response, so a message sent without a responder is accepted
            // only when it is the run-or-close-pipe control message; anything else returns false.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags and adds the sync flag only if the header has it, so
                // validateHeader accepts sync and non-sync messages but rejects any other flag.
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
                // A payload that fails to decode is reported on standard error and the message is
                // refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires MESSAGE_EXPECTS_RESPONSE_FLAG, so a connect or listen message sent
                // without it is rejected by validateHeader before dispatch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the connect arguments, including the socket request and observer,
                    // and gives the implementation a responder bound to this request's id.
                    // Returning true only means the call was handed over; the reply goes out when
                    // the implementation calls the responder.
                    case CONNECT_ORDINAL: {
                        TcpBoundSocketConnectParams data =
                                TcpBoundSocketConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connect(data.remoteaddrList, data.options, data.socket, data.observer, new TcpBoundSocketConnectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Same pattern for listen: the backlog and server socket request are decoded,
                    // and the reply uses the listen responder with the same request id.
                    case LISTEN_ORDINAL: {
                        TcpBoundSocketListenParams data =
                                TcpBoundSocketListenParams.deserialize(messageWithHeader.getPayload());
                        getImpl().listen(data.backlog, data.socket, new TcpBoundSocketListenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control messages that expect a reply are answered by the
                        // shared helper using MANAGER.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Unknown message types are refused.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client-side end that turns connect and listen calls into outgoing messages.
     */
    static final class Proxy extends Interface.AbstractProxy implements TcpBoundSocket.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(AddressList remoteaddrList, TcpConnectedSocketOptions options, InterfaceRequest<TcpConnectedSocket> socket, SocketObserver observer, TcpBoundSocket.Connect_Response callback) {
            TcpBoundSocketConnectParams _message = new TcpBoundSocketConnectParams();
            _message.remoteaddrList = remoteaddrList;
            _message.options = options;
            _message.socket = socket;
            _message.observer = observer;
            // Sends the connect params with CONNECT_ORDINAL, the expects-response flag and request
            // id 0; the reply is routed to the ForwardToCallback wrapper, which unpacks it for the
            // caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new TcpBoundSocketConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void listen(int backlog, InterfaceRequest<TcpServerSocket> socket, TcpBoundSocket.Listen_Response callback) {
            TcpBoundSocketListenParams _message = new TcpBoundSocketListenParams();
            _message.backlog = backlog;
            _message.socket = socket;
            // Listen is sent the same way under LISTEN_ORDINAL, with its own reply wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LISTEN_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new TcpBoundSocketListenResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Handed to the implementation as the connect callback; calling it serializes the five result
     * values and sends them back over the receiver that delivered the request.
     */
    static class TcpBoundSocketConnectResponseParamsProxyToResponder implements TcpBoundSocket.Connect_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id from the incoming header, repeated in the reply so the caller can pair it
         * with its pending connect.
         */
        private final long mRequestId;

        TcpBoundSocketConnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, IpEndPoint localAddr, IpEndPoint peerAddr, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream) {
            TcpBoundSocketConnectResponseParams _response = new TcpBoundSocketConnectResponseParams();
            _response.result = result;
            _response.localAddr = localAddr;
            _response.peerAddr = peerAddr;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            // The reply keeps CONNECT_ORDINAL and sets MESSAGE_IS_RESPONSE_FLAG; ForwardToCallback
            // on the calling side checks exactly this combination.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the connect reply on the calling side and passes its five fields to the caller's
     * callback in declaration order.
     */
    static class TcpBoundSocketConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TcpBoundSocket.Connect_Response mCallback;

        TcpBoundSocketConnectResponseParamsForwardToCallback(TcpBoundSocket.Connect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong type or flags returns false, and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoding also takes ownership of the data pipe handles carried in the message,
                // which are then passed on to the callback.
                TcpBoundSocketConnectResponseParams response = TcpBoundSocketConnectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.localAddr, response.peerAddr, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is dropped without calling the callback.
                return false;
            }
        }
    }

    /**
     * Connect request payload. It holds pointers to the address list and options at 8 and 16, the
     * socket request handle at 24 and the observer interface from 28, within a 40-byte struct.
     */
    static final class TcpBoundSocketConnectParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AddressList remoteaddrList;
        public TcpConnectedSocketOptions options;
        public InterfaceRequest<TcpConnectedSocket> socket;
        public SocketObserver observer;

        private TcpBoundSocketConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpBoundSocketConnectParams() {
            this(0);
        }

        public static TcpBoundSocketConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is increased around the reads and
         * decreased in finally, so an exception from any read leaves it balanced.
         */
        public static TcpBoundSocketConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TcpBoundSocketConnectParams result;
            try {
                // Accepts only the one known layout, size 40 and version 0, and keeps the version
                // read from the header.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TcpBoundSocketConnectParams(elementsOrVersion);
                // Both pointers are non-nullable, and each is followed to a nested struct that is
                // decoded with its own header check.
                result.remoteaddrList = AddressList.decode(decoder.readPointer(8, false));
                result.options = TcpConnectedSocketOptions.decode(decoder.readPointer(16, false));
                // The socket request is read from the handle slot at 24. The observer at 28 is
                // wrapped using SocketObserver.MANAGER, so the result is a proxy to the remote
                // observer.
                result.socket = decoder.readInterfaceRequest(24, false);
                result.observer = decoder.readServiceInterface(28, false, SocketObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes each field at the offset decode reads it from; encode and decode must be
            // changed together, including the MANAGER passed for the observer.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.remoteaddrList, 8, false);
            encoder0.encode(this.options, 16, false);
            encoder0.encode(this.socket, 24, false);
            encoder0.encode(this.observer, 28, false, SocketObserver.MANAGER);
        }
    }

    /**
     * Connect reply payload. It has an int result at 8, the consumer handle in the next four bytes
     * at 12, endpoint pointers at 16 and 24 and the producer handle at 32, within a 40-byte
     * struct.
     */
    static final class TcpBoundSocketConnectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IpEndPoint localAddr;
        public IpEndPoint peerAddr;
        public DataPipe.ConsumerHandle receiveStream;
        public DataPipe.ProducerHandle sendStream;

        private TcpBoundSocketConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpBoundSocketConnectResponseParams() {
            this(0);
        }

        public static TcpBoundSocketConnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketConnectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TcpBoundSocketConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TcpBoundSocketConnectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version taken from the validated header is kept, and every field below is
                // marked non-nullable.
                result = new TcpBoundSocketConnectResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
                // Both endpoints are required pointers to nested IpEndPoint structs.
                result.localAddr = IpEndPoint.decode(decoder.readPointer(16, false));
                result.peerAddr = IpEndPoint.decode(decoder.readPointer(24, false));
                // The consumer handle lives at 12, between result and the first pointer, so its
                // offset is lower than the fields read just before it; encode writes it at the
                // same 12.
                result.receiveStream = decoder.readConsumerHandle(12, false);
                result.sendStream = decoder.readProducerHandle(32, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets mirror decode exactly: result 8, handles 12 and 32, endpoints 16 and 24.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            encoder0.encode(this.localAddr, 16, false);
            encoder0.encode(this.peerAddr, 24, false);
            encoder0.encode(this.receiveStream, 12, false);
            encoder0.encode(this.sendStream, 32, false);
        }
    }

    /**
     * Handed to the implementation as the listen callback; calling it sends the result code back
     * under the original request id.
     */
    static class TcpBoundSocketListenResponseParamsProxyToResponder implements TcpBoundSocket.Listen_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the listen request header so the caller can match the reply.
         */
        private final long mRequestId;

        TcpBoundSocketListenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            TcpBoundSocketListenResponseParams _response = new TcpBoundSocketListenResponseParams();
            _response.result = result;
            // The reply keeps LISTEN_ORDINAL and sets the response flag, which the listen
            // ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LISTEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the listen reply on the calling side and passes its result code to the caller's
     * callback.
     */
    static class TcpBoundSocketListenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TcpBoundSocket.Listen_Response mCallback;

        TcpBoundSocketListenResponseParamsForwardToCallback(TcpBoundSocket.Listen_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Refuses a reply whose type is not LISTEN_ORDINAL or whose flags are not the
                // response flag, without running the callback.
                if (!messageWithHeader.getHeader().validateHeader(LISTEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                TcpBoundSocketListenResponseParams response = TcpBoundSocketListenResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // A reply that cannot be decoded is dropped silently.
                return false;
            }
        }
    }

    /**
     * Listen request payload, 16 bytes: an int backlog at 8 and the server socket request handle
     * at 12.
     */
    static final class TcpBoundSocketListenParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int backlog;
        public InterfaceRequest<TcpServerSocket> socket;

        private TcpBoundSocketListenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpBoundSocketListenParams() {
            this(0);
        }

        public static TcpBoundSocketListenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketListenParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; the depth counter is restored in finally even when the
         * header or a field fails to decode.
         */
        public static TcpBoundSocketListenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TcpBoundSocketListenParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TcpBoundSocketListenParams(elementsOrVersion);
                result.backlog = decoder.readInt(8);
                // The server socket request is required, because false marks the handle
                // non-nullable.
                result.socket = decoder.readInterfaceRequest(12, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes backlog and the socket request at the offsets decode reads them from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.backlog, 8);
            encoder0.encode(this.socket, 12, false);
        }
    }

    /**
     * Listen reply payload, 16 bytes: the header and a single int result at 8, padded to an 8-byte
     * boundary.
     */
    static final class TcpBoundSocketListenResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private TcpBoundSocketListenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpBoundSocketListenResponseParams() {
            this(0);
        }

        public static TcpBoundSocketListenResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpBoundSocketListenResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder, and keeps the stack depth balanced through finally when
         * the header check throws.
         */
        public static TcpBoundSocketListenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TcpBoundSocketListenResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TcpBoundSocketListenResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the result at offset 8, the same place decode reads it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }
}
