/*
 * Binds the socket's single method to mojo messages. The request carries a host, an annotation
 * tag, a TLS client socket request and an observer, and the reply carries a result code and two
 * data pipe handles. Proxy serializes a call with the expects-response flag and attaches a
 * ForwardToCallback that decodes the reply for the caller. Stub validates incoming headers,
 * decodes the params and invokes the implementation with a ProxyToResponder that sends the reply
 * back under the same request id. Ordinal 0 names the method in both directions, and MANAGER
 * exposes the name, version and builders.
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

class ProxyResolvingSocket_Internal {
    /**
     * Manager for this interface: it reports the interface name and version 0 and builds the Proxy
     * and Stub below, plus arrays of the interface type.
     */
    public static final Interface.Manager<ProxyResolvingSocket, ProxyResolvingSocket.Proxy> MANAGER =
            new Interface.Manager<ProxyResolvingSocket, ProxyResolvingSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ProxyResolvingSocket";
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
                public Stub buildStub(Core core, ProxyResolvingSocket impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ProxyResolvingSocket[] buildArray(int size) {
                    return new ProxyResolvingSocket[size];
                }
            };

    /**
     * The one method's message type, used by the request, by the reply and by both validation
     * checks.
     */
    private static final int UPGRADE_TO_TLS_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ProxyResolvingSocket> {
        Stub(Core core, ProxyResolvingSocket impl) {
            super(core, impl);
        }

        /**
         * Path for messages that expect no reply. The only method here expects one, so only the
         * run-or-close-pipe control message is handled and every other type gives false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so sync and
                // async variants of the same message both validate.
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
         * Path for messages that expect a reply, including upgradeToTls and the run control
         * message.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from expects-response, so a request lacking that flag is rejected by
                // validateHeader.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the four params and calls the implementation with a responder that
                    // holds this request's id for the reply.
                    case UPGRADE_TO_TLS_ORDINAL: {
                        ProxyResolvingSocketUpgradeToTlsParams data =
                                ProxyResolvingSocketUpgradeToTlsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().upgradeToTls(data.host, data.annotationTag, data.socket, data.observer, new ProxyResolvingSocketUpgradeToTlsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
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

    /**
     * Client side: each upgradeToTls call becomes one outgoing request message.
     */
    static final class Proxy extends Interface.AbstractProxy implements ProxyResolvingSocket.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void upgradeToTls(HostPortPair host, MutableNetworkTrafficAnnotationTag annotationTag, InterfaceRequest<TlsClientSocket> socket, SocketObserver observer, ProxyResolvingSocket.UpgradeToTls_Response callback) {
            ProxyResolvingSocketUpgradeToTlsParams _message = new ProxyResolvingSocketUpgradeToTlsParams();
            _message.host = host;
            _message.annotationTag = annotationTag;
            _message.socket = socket;
            _message.observer = observer;
            // Sends with ordinal 0, expects-response and request id 0, and registers a receiver
            // that forwards the matching reply to the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPGRADE_TO_TLS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ProxyResolvingSocketUpgradeToTlsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation as its callback. When called, it serializes the result and both
     * pipe handles into one reply under the stored request id.
     */
    static class ProxyResolvingSocketUpgradeToTlsResponseParamsProxyToResponder implements ProxyResolvingSocket.UpgradeToTls_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ProxyResolvingSocketUpgradeToTlsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream) {
            ProxyResolvingSocketUpgradeToTlsResponseParams _response = new ProxyResolvingSocketUpgradeToTlsResponseParams();
            _response.result = result;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            // The reply reuses the request's ordinal and id and sets the is-response flag, so the
            // calling side can validate it and route it to the right callback.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(UPGRADE_TO_TLS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for one upgradeToTls reply.
     */
    static class ProxyResolvingSocketUpgradeToTlsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ProxyResolvingSocket.UpgradeToTls_Response mCallback;

        ProxyResolvingSocketUpgradeToTlsResponseParamsForwardToCallback(ProxyResolvingSocket.UpgradeToTls_Response callback) {
            mCallback = callback;
        }

        /**
         * Rejects the message unless the header has ordinal 0 and the is-response flag, then
         * decodes the reply and calls the callback once. A decode error returns false without
         * invoking it.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(UPGRADE_TO_TLS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ProxyResolvingSocketUpgradeToTlsResponseParams response = ProxyResolvingSocketUpgradeToTlsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload: the host pointer at 8, the annotation pointer at 16, the socket request
     * handle at 24 and the 8-byte observer interface at 28. The fields end at 36, which pads to
     * the struct size of 40.
     */
    static final class ProxyResolvingSocketUpgradeToTlsParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HostPortPair host;
        public MutableNetworkTrafficAnnotationTag annotationTag;
        public InterfaceRequest<TlsClientSocket> socket;
        public SocketObserver observer;

        private ProxyResolvingSocketUpgradeToTlsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketUpgradeToTlsParams() {
            this(0);
        }

        public static ProxyResolvingSocketUpgradeToTlsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketUpgradeToTlsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Each field is read as not nullable at the offset encode
         * uses, and the depth bookkeeping is undone in finally.
         */
        public static ProxyResolvingSocketUpgradeToTlsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyResolvingSocketUpgradeToTlsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyResolvingSocketUpgradeToTlsParams(elementsOrVersion);
                result.host = HostPortPair.decode(decoder.readPointer(8, false));
                result.annotationTag = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(16, false));
                result.socket = decoder.readInterfaceRequest(24, false);
                // SocketObserver.MANAGER converts the decoded handle and version into an observer
                // proxy.
                result.observer = decoder.readServiceInterface(28, false, SocketObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Every write names its own offset, matching the reads in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.host, 8, false);
            encoder0.encode(this.annotationTag, 16, false);
            encoder0.encode(this.socket, 24, false);
            encoder0.encode(this.observer, 28, false, SocketObserver.MANAGER);
        }
    }

    /**
     * Reply payload: result at 8, the receive-stream handle at 12 and the send-stream handle at
     * 16. Fields end at 20, and the size is padded to 24.
     */
    static final class ProxyResolvingSocketUpgradeToTlsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public DataPipe.ConsumerHandle receiveStream;
        public DataPipe.ProducerHandle sendStream;

        private ProxyResolvingSocketUpgradeToTlsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketUpgradeToTlsResponseParams() {
            this(0);
        }

        public static ProxyResolvingSocketUpgradeToTlsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketUpgradeToTlsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProxyResolvingSocketUpgradeToTlsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyResolvingSocketUpgradeToTlsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyResolvingSocketUpgradeToTlsResponseParams(elementsOrVersion);
                // The int result and the two 4-byte handles fill offsets 8 through 19 with no
                // gaps.
                result.result = decoder.readInt(8);
                result.receiveStream = decoder.readConsumerHandle(12, false);
                result.sendStream = decoder.readProducerHandle(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            encoder0.encode(this.receiveStream, 12, false);
            encoder0.encode(this.sendStream, 16, false);
        }
    }
}
