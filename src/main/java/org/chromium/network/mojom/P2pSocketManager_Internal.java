/*
 * Connects a P2pSocketManager implementation to a Mojo message pipe in both directions. On the
 * calling side, Proxy copies each call's arguments into the matching params struct and sends it
 * with a header carrying the method ordinal. On the receiving side, Stub checks the header flags,
 * switches on the ordinal, decodes the matching params struct and calls the implementation.
 * getHostAddress is the one method with a reply. The proxy pairs its request with a
 * ForwardToCallback receiver that decodes the response struct. The stub hands the implementation a
 * ProxyToResponder, which encodes the result under the original request id. Each params struct
 * fixes its wire layout by byte offsets, and its encode and decode methods must use the same
 * offsets.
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class P2pSocketManager_Internal {
    /**
     * Ties the interface name and version 0 to the factories for Proxy, Stub and arrays. The stub
     * passes this same object to the control-message helpers, so they answer for this interface.
     */
    public static final Interface.Manager<P2pSocketManager, P2pSocketManager.Proxy> MANAGER =
            new Interface.Manager<P2pSocketManager, P2pSocketManager.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.P2pSocketManager";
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
                public Stub buildStub(Core core, P2pSocketManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public P2pSocketManager[] buildArray(int size) {
                    return new P2pSocketManager[size];
                }
            };

    /**
     * Ordinals are the message type numbers on the wire. The proxy, the stub and the response
     * classes must all use the same values, and a peer built against other numbers would dispatch
     * calls to the wrong method. Only GET_HOST_ADDRESS_ORDINAL has a response path.
     */
    private static final int GET_HOST_ADDRESS_ORDINAL = 0;
    private static final int START_NETWORK_NOTIFICATIONS_ORDINAL = 1;
    private static final int CREATE_SOCKET_ORDINAL = 2;

    /**
     * Pipe-side entry point. accept handles one-way calls and acceptWithResponder handles calls
     * that need a reply. Both return false for anything they do not recognise or cannot decode.
     */
    static final class Stub extends Interface.Stub<P2pSocketManager> {
        Stub(Core core, P2pSocketManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start at none. The sync flag is then copied from the header
                // itself, so a message is not rejected just for being sync. A message that carries
                // the expects-response flag fails validation here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // GET_HOST_ADDRESS_ORDINAL has no case here because that call needs a
                    // responder. If it arrives as a one-way message, it falls to default and is
                    // rejected.
                    case START_NETWORK_NOTIFICATIONS_ORDINAL: {
                        P2pSocketManagerStartNetworkNotificationsParams data = P2pSocketManagerStartNetworkNotificationsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startNetworkNotifications(data.client);
                        return true;
                    }
                    case CREATE_SOCKET_ORDINAL: {
                        P2pSocketManagerCreateSocketParams data = P2pSocketManagerCreateSocketParams.deserialize(messageWithHeader.getPayload());
                        // Forwards all eight decoded fields in the interface's parameter order,
                        // including the client interface and the InterfaceRequest for the new
                        // P2pSocket.
                        getImpl().createSocket(data.type, data.localAddress, data.portRange, data.remoteAddress, data.annotationTag, data.requestId, data.client, data.request);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages use reserved ids outside the method ordinals and are
                        // handled by the library helper rather than by the implementation.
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
                // Mirrors accept, but here the expects-response flag is mandatory, so one-way
                // messages are rejected on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_HOST_ADDRESS_ORDINAL: {
                        P2pSocketManagerGetHostAddressParams data =
                                P2pSocketManagerGetHostAddressParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the incoming request id so that the reply it
                        // later sends can be matched to this call by the caller's pipe machinery.
                        getImpl().getHostAddress(data.hostName, data.addressFamily, data.enableMdns, new P2pSocketManagerGetHostAddressResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Caller-side implementation of P2pSocketManager. Every method encodes its arguments and hands
     * the message to the shared message receiver from the proxy handler.
     */
    static final class Proxy extends Interface.AbstractProxy implements P2pSocketManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getHostAddress(String hostName, Integer addressFamily, boolean enableMdns, P2pSocketManager.GetHostAddress_Response callback) {
            P2pSocketManagerGetHostAddressParams _message = new P2pSocketManagerGetHostAddressParams();
            _message.hostName = hostName;
            _message.addressFamily = addressFamily;
            _message.enableMdns = enableMdns;
            // The header carries the expects-response flag. The ForwardToCallback wrapper is
            // registered as the responder so that the reply is decoded and passed to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_HOST_ADDRESS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new P2pSocketManagerGetHostAddressResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startNetworkNotifications(P2pNetworkNotificationClient client) {
            P2pSocketManagerStartNetworkNotificationsParams _message = new P2pSocketManagerStartNetworkNotificationsParams();
            _message.client = client;
            // Sent as a one-way message with a plain header, so no responder or reply is involved.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_NETWORK_NOTIFICATIONS_ORDINAL)));
        }

        @Override
        public void createSocket(int type, IpEndPoint localAddress, P2pPortRange portRange, P2pHostAndIpEndPoint remoteAddress, MutableNetworkTrafficAnnotationTag annotationTag, org.chromium.mojo_base.mojom.UnguessableToken requestId, P2pSocketClient client, InterfaceRequest<P2pSocket> request) {
            P2pSocketManagerCreateSocketParams _message = new P2pSocketManagerCreateSocketParams();
            _message.type = type;
            _message.localAddress = localAddress;
            _message.portRange = portRange;
            _message.remoteAddress = remoteAddress;
            _message.annotationTag = annotationTag;
            _message.requestId = requestId;
            _message.client = client;
            _message.request = request;
            // Sent one-way, like startNetworkNotifications; any outcome of socket creation has to
            // come back through the client or request pipes rather than a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_SOCKET_ORDINAL)));
        }
    }

    /**
     * Given to the implementation as the getHostAddress callback. It holds the core, the reply
     * receiver and the request id until call is invoked with the addresses.
     */
    static class P2pSocketManagerGetHostAddressResponseParamsProxyToResponder implements P2pSocketManager.GetHostAddress_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        P2pSocketManagerGetHostAddressResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(IpAddress[] p0) {
            P2pSocketManagerGetHostAddressResponseParams _response = new P2pSocketManagerGetHostAddressResponseParams();
            _response.p0 = p0;
            // The reply reuses the method ordinal, sets only the is-response flag and echoes the
            // stored request id. For example, a request with id 7 is answered with a header of (0,
            // response, 7).
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_HOST_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply handler. It turns an incoming response message back into a callback
     * invocation, and closing it has no side effects.
     */
    static class P2pSocketManagerGetHostAddressResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final P2pSocketManager.GetHostAddress_Response mCallback;

        P2pSocketManagerGetHostAddressResponseParamsForwardToCallback(P2pSocketManager.GetHostAddress_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a response to ordinal 0, so a reply with a different type or
                // without the response flag never reaches the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_HOST_ADDRESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                P2pSocketManagerGetHostAddressResponseParams response = P2pSocketManagerGetHostAddressResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.p0);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure the callback is not invoked and false tells the pipe the
                // reply was not handled.
                return false;
            }
        }
    }

    /**
     * Layout for 24 bytes: an 8-byte header, the hostName pointer at offset 8, one byte at 16
     * holding two bit flags, and the int addressFamily at 20. That is 8 + 8 + 4 + 4 = 24.
     */
    static final class P2pSocketManagerGetHostAddressParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String hostName;
        public Integer addressFamily;
        public boolean enableMdns;

        private P2pSocketManagerGetHostAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketManagerGetHostAddressParams() {
            this(0);
        }

        public static P2pSocketManagerGetHostAddressParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketManagerGetHostAddressParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketManagerGetHostAddressParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter guards against nesting that is too deep. It is lowered in finally
            // so that a failed decode leaves the shared decoder balanced.
            decoder.increaseStackDepth();
            P2pSocketManagerGetHostAddressParams result;
            try {
                // Only version 0, with size 24, is listed, so the header must match that entry or
                // the decode fails.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketManagerGetHostAddressParams(elementsOrVersion);
                // hostName is read as non-nullable, so a null pointer at offset 8 fails the
                // decode.
                result.hostName = decoder.readString(8, false);
                // Bit 0 of byte 16 says whether the optional addressFamily was sent. If the bit is
                // clear the field stays null and the int at offset 20 is not read.
                if (decoder.readBoolean(16, 0)) {
                    result.addressFamily = decoder.readInt(20);
                }
                // enableMdns shares byte 16 as bit 1, so both booleans fit in a single byte.
                result.enableMdns = decoder.readBoolean(16, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.hostName, 8, false);
            // The presence bit is written first and the value only when it is non-null. A null
            // addressFamily therefore leaves offset 20 unwritten and decodes back as null.
            encoder0.encode(this.addressFamily != null, 16, 0);
            if (this.addressFamily != null) {
                encoder0.encode((int) this.addressFamily, 20);
            }
            encoder0.encode(this.enableMdns, 16, 1);
        }
    }

    /**
     * Layout for 16 bytes: an 8-byte header followed by one pointer at offset 8 to an array of
     * pointers to IpAddress structs.
     */
    static final class P2pSocketManagerGetHostAddressResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpAddress[] p0;

        private P2pSocketManagerGetHostAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketManagerGetHostAddressResponseParams() {
            this(0);
        }

        public static P2pSocketManagerGetHostAddressResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketManagerGetHostAddressResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketManagerGetHostAddressResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketManagerGetHostAddressResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketManagerGetHostAddressResponseParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The -1 means no fixed element count is expected, so an array of any length,
                    // including zero, is accepted.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.p0 = new IpAddress[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the array's 8-byte header at 8 bytes each. For
                        // example, element 2 is read at 8 + 8 * 2 = 24. Each element is
                        // non-nullable.
                        result.p0[i1] = IpAddress.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written as a null pointer at offset 8. Otherwise a pointer array of
            // the same length is written, with each element at 8 + 8 * i.
            if (this.p0 == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.p0.length, 8, -1);
                for (int i2 = 0; i2 < this.p0.length; ++i2) {
                    encoder2.encode(this.p0[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Layout for 16 bytes: an 8-byte header followed by the client interface at offset 8, which
     * uses the full 8 bytes.
     */
    static final class P2pSocketManagerStartNetworkNotificationsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public P2pNetworkNotificationClient client;

        private P2pSocketManagerStartNetworkNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketManagerStartNetworkNotificationsParams() {
            this(0);
        }

        public static P2pSocketManagerStartNetworkNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketManagerStartNetworkNotificationsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketManagerStartNetworkNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketManagerStartNetworkNotificationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketManagerStartNetworkNotificationsParams(elementsOrVersion);
                // Decoding with the client's MANAGER turns the passed handle into a
                // P2pNetworkNotificationClient proxy, which the implementation can call back
                // through.
                result.client = decoder.readServiceInterface(8, false, P2pNetworkNotificationClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client, 8, false, P2pNetworkNotificationClient.MANAGER);
        }
    }

    /**
     * Layout for 64 bytes: an int type at 8 with the request handle packed beside it at 12, five
     * struct pointers at 16 to 48, and the client interface at 56. That interface fills bytes 56
     * to 63, so the struct ends at 64.
     */
    static final class P2pSocketManagerCreateSocketParams extends Struct {
        private static final int STRUCT_SIZE = 64;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(64, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int type;
        public IpEndPoint localAddress;
        public P2pPortRange portRange;
        public P2pHostAndIpEndPoint remoteAddress;
        public MutableNetworkTrafficAnnotationTag annotationTag;
        public org.chromium.mojo_base.mojom.UnguessableToken requestId;
        public P2pSocketClient client;
        public InterfaceRequest<P2pSocket> request;

        private P2pSocketManagerCreateSocketParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketManagerCreateSocketParams() {
            this(0);
        }

        public static P2pSocketManagerCreateSocketParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketManagerCreateSocketParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketManagerCreateSocketParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketManagerCreateSocketParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketManagerCreateSocketParams(elementsOrVersion);
                // All reads give nullable as false, so a null pointer or an invalid handle in any
                // field fails the decode.
                result.type = decoder.readInt(8);
                result.localAddress = IpEndPoint.decode(decoder.readPointer(16, false));
                result.portRange = P2pPortRange.decode(decoder.readPointer(24, false));
                result.remoteAddress = P2pHostAndIpEndPoint.decode(decoder.readPointer(32, false));
                result.annotationTag = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(40, false));
                result.requestId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder.readPointer(48, false));
                result.client = decoder.readServiceInterface(56, false, P2pSocketClient.MANAGER);
                // The request is read last but sits at offset 12. Fields are found by offset, not
                // by the order of the reads, so encode and decode only have to agree on offsets.
                result.request = decoder.readInterfaceRequest(12, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.type, 8);
            encoder0.encode(this.localAddress, 16, false);
            encoder0.encode(this.portRange, 24, false);
            encoder0.encode(this.remoteAddress, 32, false);
            encoder0.encode(this.annotationTag, 40, false);
            encoder0.encode(this.requestId, 48, false);
            encoder0.encode(this.client, 56, false, P2pSocketClient.MANAGER);
            // Offset 12 matches the decoder. Placing it after offset 56 in code does not change
            // the layout.
            encoder0.encode(this.request, 12, false);
        }
    }
}
