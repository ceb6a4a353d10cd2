/*
 * Carries the server socket's single Accept call over mojo messages. On the calling side, the
 * Proxy packs the observer into a params struct, sends it expecting a reply, and hands the reply
 * to a forwarding receiver that decodes it and invokes the caller's callback. On the serving side,
 * the Stub validates the header, decodes the params, and calls the implementation with a
 * responder. That responder later serializes the result, the remote address, the connected-socket
 * interface and two data-pipe handles into a response tagged with the request's id. ACCEPT_ORDINAL
 * is the message type on both sides.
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
import org.chromium.mojo.system.DataPipe;

class TcpServerSocket_Internal {
    /**
     * Names the interface network.mojom.TcpServerSocket at version 0, and the Stub's
     * control-message handlers are given this manager too.
     */
    public static final Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy> MANAGER =
            new Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TcpServerSocket";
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
                public Stub buildStub(Core core, TcpServerSocket impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TcpServerSocket[] buildArray(int size) {
                    return new TcpServerSocket[size];
                }
            };

    /**
     * Message type for Accept, used in the request header, the Stub's switch and the response
     * header. All of these must agree, or the forwarding receiver's validation rejects the reply.
     */
    private static final int ACCEPT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<TcpServerSocket> {
        Stub(Core core, TcpServerSocket impl) {
            super(core, impl);
        }

        /**
         * One-way entry point. Accept always expects a reply, so it is never served here; only
         * run-or-close-pipe is handled, and the flag check permits at most the mirrored sync bit.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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

        /**
         * Requires the expects-response flag, plus sync when the sender set it, before dispatching
         * on the message type.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the observer from the payload and gives the implementation a
                    // responder bound to this request's id. True is returned once the call is
                    // dispatched, and the reply goes out whenever the implementation invokes the
                    // responder.
                    case ACCEPT_ORDINAL: {
                        TcpServerSocketAcceptParams data =
                                TcpServerSocketAcceptParams.deserialize(messageWithHeader.getPayload());
                        getImpl().accept(data.observer, new TcpServerSocketAcceptResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures, including a malformed params struct, are printed and reported
                // as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements TcpServerSocket.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The request header carries ACCEPT_ORDINAL, the expects-response flag and request id 0.
         * The result arrives through a forwarding receiver that wraps the callback, not through a
         * return value.
         */
        @Override
        public void accept(SocketObserver observer, TcpServerSocket.Accept_Response callback) {
            TcpServerSocketAcceptParams _message = new TcpServerSocketAcceptParams();
            _message.observer = observer;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ACCEPT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new TcpServerSocketAcceptResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side Accept_Response that keeps the core, the reply receiver and the request id. A
     * call made after the Stub has already returned can therefore still build a matching response.
     */
    static class TcpServerSocketAcceptResponseParamsProxyToResponder implements TcpServerSocket.Accept_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        TcpServerSocketAcceptResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Copies all five arguments into a response struct and sends it with the response flag and
         * the request id saved from the incoming header.
         */
        @Override
        public void call(int result, IpEndPoint remoteAddr, TcpConnectedSocket connectedSocketPtrInfo, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream) {
            TcpServerSocketAcceptResponseParams _response = new TcpServerSocketAcceptResponseParams();
            _response.result = result;
            _response.remoteAddr = remoteAddr;
            _response.connectedSocketPtrInfo = connectedSocketPtrInfo;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ACCEPT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Plain accept is used because no reply to a response is expected.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the Accept reply. It holds only the caller's callback, and closing
     * it has no side effects.
     */
    static class TcpServerSocketAcceptResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TcpServerSocket.Accept_Response mCallback;

        TcpServerSocketAcceptResponseParamsForwardToCallback(TcpServerSocket.Accept_Response callback) {
            mCallback = callback;
        }

        /**
         * Checks that the message is an Accept-typed response before decoding, then passes the
         * decoded fields to the callback in declaration order. Unlike the Stub, a decode error
         * returns false without printing anything.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ACCEPT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                TcpServerSocketAcceptResponseParams response = TcpServerSocketAcceptResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.remoteAddr, response.connectedSocketPtrInfo, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload of 16 bytes: the 8-byte header followed by the observer interface at offset
     * 8, which fills the remaining 8 bytes.
     */
    static final class TcpServerSocketAcceptParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SocketObserver observer;

        private TcpServerSocketAcceptParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpServerSocketAcceptParams() {
            this(0);
        }

        public static TcpServerSocketAcceptParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpServerSocketAcceptParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TcpServerSocketAcceptParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before reading and restored in finally, so it stays balanced
            // when validation or the interface read throws.
            decoder.increaseStackDepth();
            TcpServerSocketAcceptParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TcpServerSocketAcceptParams(elementsOrVersion);
                // The observer is read as non-nullable, matching the false passed when encode
                // writes it.
                result.observer = decoder.readServiceInterface(8, false, SocketObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.observer, 8, false, SocketObserver.MANAGER);
        }
    }

    /**
     * Response payload laid out in 40 bytes: header at 0-7, result int at 8, receiveStream handle
     * packed into 12, remoteAddr pointer at 16, connectedSocketPtrInfo interface at 24, and
     * sendStream handle at 32, with 36-39 left as padding.
     */
    static final class TcpServerSocketAcceptResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IpEndPoint remoteAddr;
        public TcpConnectedSocket connectedSocketPtrInfo;
        public DataPipe.ConsumerHandle receiveStream;
        public DataPipe.ProducerHandle sendStream;

        private TcpServerSocketAcceptResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TcpServerSocketAcceptResponseParams() {
            this(0);
        }

        public static TcpServerSocketAcceptResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TcpServerSocketAcceptResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TcpServerSocketAcceptResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TcpServerSocketAcceptResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TcpServerSocketAcceptResponseParams(elementsOrVersion);
                // Fields are read by fixed offset rather than in declaration order, so these
                // offsets must match those in encode exactly. receiveStream at 12 fills the four
                // bytes right after result.
                result.result = decoder.readInt(8);
                // remoteAddr is an out-of-line struct reached through a non-nullable pointer at 16
                // and decoded by IpEndPoint.
                result.remoteAddr = IpEndPoint.decode(decoder.readPointer(16, false));
                result.connectedSocketPtrInfo = decoder.readServiceInterface(24, false, TcpConnectedSocket.MANAGER);
                result.receiveStream = decoder.readConsumerHandle(12, false);
                result.sendStream = decoder.readProducerHandle(32, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the same offsets the decoder reads, and each false marks that field as
            // non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            encoder0.encode(this.remoteAddr, 16, false);
            encoder0.encode(this.connectedSocketPtrInfo, 24, false, TcpConnectedSocket.MANAGER);
            encoder0.encode(this.receiveStream, 12, false);
            encoder0.encode(this.sendStream, 32, false);
        }
    }
}
