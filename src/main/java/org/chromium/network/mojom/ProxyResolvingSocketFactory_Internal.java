/*
 * Binds the socket factory's single method to mojo messages in both directions. On the calling
 * side, Proxy packs the arguments into a params struct and sends it with the expects-response
 * flag. It wraps the caller's callback in a ForwardToCallback receiver, which later decodes the
 * reply struct and calls the callback. On the serving side, Stub checks the header, decodes the
 * params and hands them to the implementation together with a ProxyToResponder, which serializes
 * the result tagged with the original request id. MANAGER ties the interface name, version and
 * both builders together, and ordinal 0 selects the one method on both ends.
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
import org.chromium.url.mojom.Url;

class ProxyResolvingSocketFactory_Internal {
    /**
     * The bindings use this manager to build a Proxy around a sending receiver or a Stub around an
     * implementation. The name string identifies the interface, and version 0 is what it reports.
     */
    public static final Interface.Manager<ProxyResolvingSocketFactory, ProxyResolvingSocketFactory.Proxy> MANAGER =
            new Interface.Manager<ProxyResolvingSocketFactory, ProxyResolvingSocketFactory.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ProxyResolvingSocketFactory";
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
                public Stub buildStub(Core core, ProxyResolvingSocketFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ProxyResolvingSocketFactory[] buildArray(int size) {
                    return new ProxyResolvingSocketFactory[size];
                }
            };

    /**
     * The request header, the response header, the stub's switch and the reply validation all
     * share this message type. Changing it on one side only makes the other side reject every
     * call.
     */
    private static final int CREATE_PROXY_RESOLVING_SOCKET_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ProxyResolvingSocketFactory> {
        Stub(Core core, ProxyResolvingSocketFactory impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. The factory's only method expects one, so the
         * run-or-close-pipe control message is the only type accepted here, and any other type
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and copy the sync bit from the header, so a sync
                // message is checked against the same flag set it carries.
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
         * Handles messages that expect a reply, which is how createProxyResolvingSocket arrives.
         * The receiver is the path the response travels back on.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags start with expects-response, so a request sent without
                // that flag fails validation before the switch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the params from the payload and calls the implementation. It passes
                    // a responder bound to this message's request id, so the later reply can be
                    // matched to this call.
                    case CREATE_PROXY_RESOLVING_SOCKET_ORDINAL: {
                        ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams data =
                                ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createProxyResolvingSocket(data.url, data.networkAnonymizationKey, data.options, data.trafficAnnotation, data.socket, data.observer, new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Client side of the pipe: each call becomes one outgoing message, and no decoding happens in
     * this class.
     */
    static final class Proxy extends Interface.AbstractProxy implements ProxyResolvingSocketFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createProxyResolvingSocket(Url url, NetworkAnonymizationKey networkAnonymizationKey, ProxyResolvingSocketOptions options, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<ProxyResolvingSocket> socket, SocketObserver observer, ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response callback) {
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams _message = new ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams();
            _message.url = url;
            _message.networkAnonymizationKey = networkAnonymizationKey;
            _message.options = options;
            _message.trafficAnnotation = trafficAnnotation;
            _message.socket = socket;
            _message.observer = observer;
            // The header carries ordinal 0, the expects-response flag and request id 0. The
            // ForwardToCallback receiver is registered with the send, so the matching reply
            // reaches the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_PROXY_RESOLVING_SOCKET_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback that the implementation invokes with the result. It keeps the core for
     * serializing handles, the receiver the request came in with, and that request's id.
     */
    static class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder implements ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, IpEndPoint localAddrOpt, IpEndPoint peerAddrOpt, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream) {
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams _response = new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams();
            _response.result = result;
            _response.localAddrOpt = localAddrOpt;
            _response.peerAddrOpt = peerAddrOpt;
            _response.receiveStream = receiveStream;
            _response.sendStream = sendStream;
            // The response keeps the request's ordinal and id and sets the is-response flag, which
            // is exactly what ForwardToCallback.accept validates on the calling side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_PROXY_RESOLVING_SOCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the reply to one createProxyResolvingSocket call, holding only the
     * callback to run.
     */
    static class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response mCallback;

        ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback(ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response callback) {
            mCallback = callback;
        }

        /**
         * Checks ordinal 0 and the is-response flag, decodes the five reply fields and passes them
         * to the callback in the order the responder took them. A header mismatch or decode error
         * returns false without calling the callback.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(CREATE_PROXY_RESOLVING_SOCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams response = ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.localAddrOpt, response.peerAddrOpt, response.receiveStream, response.sendStream);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload: an 8-byte header, four struct pointers at offsets 8, 16, 24 and 32, the
     * socket request handle at 40 and the observer interface at 44. The observer takes 8 bytes
     * (handle plus version) and ends at 52, so the size is padded to 56 to keep 8-byte alignment.
     */
    static final class ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams extends Struct {
        private static final int STRUCT_SIZE = 56;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public NetworkAnonymizationKey networkAnonymizationKey;
        public ProxyResolvingSocketOptions options;
        public MutableNetworkTrafficAnnotationTag trafficAnnotation;
        public InterfaceRequest<ProxyResolvingSocket> socket;
        public SocketObserver observer;

        private ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams() {
            this(0);
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Fields are read at the same offsets encode writes them, each marked not nullable. The
         * stack depth is restored in finally even if a field fails to decode.
         */
        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                result.networkAnonymizationKey = NetworkAnonymizationKey.decode(decoder.readPointer(16, false));
                result.options = ProxyResolvingSocketOptions.decode(decoder.readPointer(24, false));
                result.trafficAnnotation = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(32, false));
                result.socket = decoder.readInterfaceRequest(40, false);
                // The observer is read through SocketObserver.MANAGER, which turns the raw handle
                // and version into a proxy the implementation can call.
                result.observer = decoder.readServiceInterface(44, false, SocketObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The encoder positioned after the header writes each field at a fixed offset, so the
            // order of these calls does not change the layout.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            encoder0.encode(this.networkAnonymizationKey, 16, false);
            encoder0.encode(this.options, 24, false);
            encoder0.encode(this.trafficAnnotation, 32, false);
            encoder0.encode(this.socket, 40, false);
            encoder0.encode(this.observer, 44, false, SocketObserver.MANAGER);
        }
    }

    /**
     * Reply payload: the int result fills offset 8, and the receive-stream handle packs into the 4
     * bytes after it at 12. The two endpoint pointers sit at 16 and 24 and the send-stream handle
     * at 32, which ends at 36 and is padded to 40.
     */
    static final class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IpEndPoint localAddrOpt;
        public IpEndPoint peerAddrOpt;
        public DataPipe.ConsumerHandle receiveStream;
        public DataPipe.ProducerHandle sendStream;

        private ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams() {
            this(0);
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
                result.localAddrOpt = IpEndPoint.decode(decoder.readPointer(16, false));
                result.peerAddrOpt = IpEndPoint.decode(decoder.readPointer(24, false));
                // The layout goes by offset, not declaration order: offset 12 lies between result
                // and localAddrOpt, so this read comes out of sequence.
                result.receiveStream = decoder.readConsumerHandle(12, false);
                result.sendStream = decoder.readProducerHandle(32, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Uses the same offsets as decode. Writing receiveStream at 12 after the pointers at
            // 16 and 24 is harmless, because each write targets its own offset.
            encoder0.encode(this.result, 8);
            encoder0.encode(this.localAddrOpt, 16, false);
            encoder0.encode(this.peerAddrOpt, 24, false);
            encoder0.encode(this.receiveStream, 12, false);
            encoder0.encode(this.sendStream, 32, false);
        }
    }
}
