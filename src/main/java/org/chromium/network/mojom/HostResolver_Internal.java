/*
 * Java bindings for network.mojom.HostResolver, whose two methods work in different ways.
 * resolveHost is one-way: Proxy sends it through accept, and Stub's accept decodes it and calls
 * the implementation with a ResolveHostClient interface. mdnsListen expects a reply: Proxy sends
 * it through acceptWithResponder with a ForwardToCallback receiver that later decodes the response
 * for the caller's callback. On the other side, Stub's acceptWithResponder gives the
 * implementation a ProxyToResponder, which serializes the result under the same ordinal and the
 * request id taken from the incoming header.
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

class HostResolver_Internal {
    /**
     * Names the interface and reports version 0 for both ends, builds a Proxy or Stub per pipe,
     * and is passed to the control-message helpers inside Stub.
     */
    public static final Interface.Manager<HostResolver, HostResolver.Proxy> MANAGER =
            new Interface.Manager<HostResolver, HostResolver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.HostResolver";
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
                public Stub buildStub(Core core, HostResolver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HostResolver[] buildArray(int size) {
                    return new HostResolver[size];
                }
            };

    /**
     * Message type values: Proxy writes them and Stub matches on them, so both ends must agree.
     * MDNS_LISTEN_ORDINAL is also stamped on the reply header and checked by ForwardToCallback.
     */
    private static final int RESOLVE_HOST_ORDINAL = 0;
    private static final int MDNS_LISTEN_ORDINAL = 1;

    static final class Stub extends Interface.Stub<HostResolver> {
        Stub(Core core, HostResolver impl) {
            super(core, impl);
        }

        /**
         * Dispatches messages sent without a responder. True means the call or control message was
         * handled; false means a bad header, an unknown type or an undecodable payload.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty, and the sync flag is mirrored from the header so a
                // sync message is not rejected for carrying it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // resolveHost sends no reply message; the decoded ResolveHostClient is handed
                    // to the implementation instead.
                    case RESOLVE_HOST_ORDINAL: {
                        // A malformed payload throws DeserializationException, caught below, so
                        // the implementation never receives partial params.
                        HostResolverResolveHostParams data = HostResolverResolveHostParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resolveHost(data.host, data.network_anonymization_key, data.optional_parameters, data.response_client);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // An mdnsListen request that arrives here without a responder also lands in
                    // this branch and is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported as unhandled instead of
                // being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Dispatches messages that expect a reply; receiver is where any response for this request
         * is sent.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must carry the expects-response flag, with the sync flag allowed when
                // present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case MDNS_LISTEN_ORDINAL: {
                        HostResolverMdnsListenParams data =
                                HostResolverMdnsListenParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request id from this header, so the reply it
                        // later sends carries the id of this request.
                        getImpl().mdnsListen(data.host, data.query_type, data.response_client, new HostResolverMdnsListenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements HostResolver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way call: the four arguments are packed into params and sent with a plain header, so
         * no reply is awaited.
         */
        @Override
        public void resolveHost(HostResolverHost host, NetworkAnonymizationKey network_anonymization_key, ResolveHostParameters optional_parameters, ResolveHostClient response_client) {
            HostResolverResolveHostParams _message = new HostResolverResolveHostParams();
            _message.host = host;
            _message.network_anonymization_key = network_anonymization_key;
            _message.optional_parameters = optional_parameters;
            _message.response_client = response_client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESOLVE_HOST_ORDINAL)));
        }

        @Override
        public void mdnsListen(HostPortPair host, int query_type, MdnsListenClient response_client, HostResolver.MdnsListen_Response callback) {
            HostResolverMdnsListenParams _message = new HostResolverMdnsListenParams();
            _message.host = host;
            _message.query_type = query_type;
            _message.response_client = response_client;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MDNS_LISTEN_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HostResolverMdnsListenResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Params for resolveHost, 40 bytes: the 8-byte data header, three 8-byte pointers at offsets
     * 8, 16 and 24, and the 8-byte interface field at 32, giving 8 + 3*8 + 8 = 40.
     */
    static final class HostResolverResolveHostParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HostResolverHost host;
        public NetworkAnonymizationKey network_anonymization_key;
        public ResolveHostParameters optional_parameters;
        public ResolveHostClient response_client;

        private HostResolverResolveHostParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverResolveHostParams() {
            this(0);
        }

        public static HostResolverResolveHostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HostResolverResolveHostParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Depth is raised before the header check and lowered in
         * finally, so it stays balanced if any read below throws.
         */
        public static HostResolverResolveHostParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HostResolverResolveHostParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HostResolverResolveHostParams(elementsOrVersion);
                // All three pointers are read as non-nullable, and each target is decoded by its
                // own type's decode.
                result.host = HostResolverHost.decode(decoder.readPointer(8, false));
                result.network_anonymization_key = NetworkAnonymizationKey.decode(decoder.readPointer(16, false));
                result.optional_parameters = ResolveHostParameters.decode(decoder.readPointer(24, false));
                // The client interface at offset 32 is non-nullable and is read with
                // ResolveHostClient.MANAGER.
                result.response_client = decoder.readServiceInterface(32, false, ResolveHostClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and nullability mirror decode; changing only one side breaks the layout.
            encoder0.encode(this.host, 8, false);
            encoder0.encode(this.network_anonymization_key, 16, false);
            encoder0.encode(this.optional_parameters, 24, false);
            encoder0.encode(this.response_client, 32, false, ResolveHostClient.MANAGER);
        }
    }

    /**
     * Implementation-side callback for mdnsListen: calling it with the int result sends one
     * response message back through the stored receiver.
     */
    static class HostResolverMdnsListenResponseParamsProxyToResponder implements HostResolver.MdnsListen_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header so the reply carries the id of the request it answers.
         */
        private final long mRequestId;

        HostResolverMdnsListenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int response_0) {
            HostResolverMdnsListenResponseParams _response = new HostResolverMdnsListenResponseParams();
            _response.response_0 = response_0;
            // The reply reuses MDNS_LISTEN_ORDINAL as its type and sets the is-response flag,
            // which is exactly what ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(MDNS_LISTEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the mdnsListen reply: it checks the header, decodes the int and
     * passes it to the callback.
     */
    static class HostResolverMdnsListenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HostResolver.MdnsListen_Response mCallback;

        HostResolverMdnsListenResponseParamsForwardToCallback(HostResolver.MdnsListen_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header that is not an mdnsListen response is refused without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(MDNS_LISTEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HostResolverMdnsListenResponseParams response = HostResolverMdnsListenResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.response_0);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Params for mdnsListen, 32 bytes: the header (8), a pointer at 8 (8), an int at 16 (4) and
     * the interface at 20 (8) give 28, padded to 32 for 8-byte alignment.
     */
    static final class HostResolverMdnsListenParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HostPortPair host;
        public int query_type;
        public MdnsListenClient response_client;

        private HostResolverMdnsListenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverMdnsListenParams() {
            this(0);
        }

        public static HostResolverMdnsListenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HostResolverMdnsListenParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HostResolverMdnsListenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HostResolverMdnsListenParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HostResolverMdnsListenParams(elementsOrVersion);
                // host is a non-nullable pointer, decoded as a nested HostPortPair.
                result.host = HostPortPair.decode(decoder.readPointer(8, false));
                // query_type is read as a plain 32-bit int, with no range check here.
                result.query_type = decoder.readInt(16);
                // The client interface sits right after the int at offset 20 and is non-nullable.
                result.response_client = decoder.readServiceInterface(20, false, MdnsListenClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Must keep the same offsets as decode: 8, 16 and 20.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.host, 8, false);
            encoder0.encode(this.query_type, 16);
            encoder0.encode(this.response_client, 20, false, MdnsListenClient.MANAGER);
        }
    }

    /**
     * Reply for mdnsListen, 16 bytes: the 8-byte header plus one int at offset 8, padded to 16.
     */
    static final class HostResolverMdnsListenResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int response_0;

        private HostResolverMdnsListenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HostResolverMdnsListenResponseParams() {
            this(0);
        }

        public static HostResolverMdnsListenResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HostResolverMdnsListenResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HostResolverMdnsListenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HostResolverMdnsListenResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HostResolverMdnsListenResponseParams(elementsOrVersion);
                // The single result int is read at offset 8; ForwardToCallback passes it on
                // unchanged.
                result.response_0 = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes at the same offset 8 that decode reads.
            encoder0.encode(this.response_0, 8);
        }
    }
}
