/*
 * Binds the CustomProxyConnectionObserver interface to messages, using two one-way notifications,
 * onFallback and onTunnelHeadersReceived. Proxy packs each call's arguments into its params struct
 * and sends it with a plain header and no responder. Stub validates incoming headers, decodes the
 * params matching the header type and calls the implementation; no reply is ever built. The two
 * ordinals select both the message type and the params layout, so sender and receiver must agree
 * on them.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class CustomProxyConnectionObserver_Internal {
    /**
     * Describes this interface by name and version and builds proxies, stubs around an
     * implementation, and typed arrays.
     */
    public static final Interface.Manager<CustomProxyConnectionObserver, CustomProxyConnectionObserver.Proxy> MANAGER =
            new Interface.Manager<CustomProxyConnectionObserver, CustomProxyConnectionObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CustomProxyConnectionObserver";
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
                public Stub buildStub(Core core, CustomProxyConnectionObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CustomProxyConnectionObserver[] buildArray(int size) {
                    return new CustomProxyConnectionObserver[size];
                }
            };

    /**
     * Header type ids that pick which params struct to decode; they must stay in step with the
     * peer's numbering.
     */
    private static final int ON_FALLBACK_ORDINAL = 0;
    private static final int ON_TUNNEL_HEADERS_RECEIVED_ORDINAL = 1;

    static final class Stub extends Interface.Stub<CustomProxyConnectionObserver> {
        Stub(Core core, CustomProxyConnectionObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags so that notifications expecting a reply are rejected; a
                // sync bit already on the header is allowed through.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each case decodes the params matching its ordinal and forwards the fields in
                    // order; a notification is accepted once the implementation call returns.
                    case ON_FALLBACK_ORDINAL: {
                        CustomProxyConnectionObserverOnFallbackParams data = CustomProxyConnectionObserverOnFallbackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onFallback(data.arg0, data.arg1);
                        return true;
                    }
                    case ON_TUNNEL_HEADERS_RECEIVED_ORDINAL: {
                        CustomProxyConnectionObserverOnTunnelHeadersReceivedParams data = CustomProxyConnectionObserverOnTunnelHeadersReceivedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onTunnelHeadersReceived(data.arg0, data.arg1, data.arg2);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control message handled by the bindings helper, not the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and the message is refused with false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Neither method of this interface expects a reply, so on this path only the run
                // control message is accepted; every other type returns false.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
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

    static final class Proxy extends Interface.AbstractProxy implements CustomProxyConnectionObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onFallback(ProxyChain arg0, int arg1) {
            CustomProxyConnectionObserverOnFallbackParams _message = new CustomProxyConnectionObserverOnFallbackParams();
            _message.arg0 = arg0;
            _message.arg1 = arg1;
            // Sent through accept with a header carrying only the ordinal, so no reply is expected
            // or tracked.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FALLBACK_ORDINAL)));
        }

        @Override
        public void onTunnelHeadersReceived(ProxyChain arg0, long arg1, HttpResponseHeaders arg2) {
            CustomProxyConnectionObserverOnTunnelHeadersReceivedParams _message = new CustomProxyConnectionObserverOnTunnelHeadersReceivedParams();
            _message.arg0 = arg0;
            _message.arg1 = arg1;
            _message.arg2 = arg2;
            // arg1 is a long and is written as a 64-bit value; the two object arguments travel as
            // pointers.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_TUNNEL_HEADERS_RECEIVED_ORDINAL)));
        }
    }

    /**
     * Layout of 24 bytes: the 8-byte header, a pointer at offset 8 for arg0, and a 4-byte int at
     * offset 16 followed by padding up to 24.
     */
    static final class CustomProxyConnectionObserverOnFallbackParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ProxyChain arg0;
        public int arg1;

        private CustomProxyConnectionObserverOnFallbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CustomProxyConnectionObserverOnFallbackParams() {
            this(0);
        }

        public static CustomProxyConnectionObserverOnFallbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CustomProxyConnectionObserverOnFallbackParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CustomProxyConnectionObserverOnFallbackParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CustomProxyConnectionObserverOnFallbackParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CustomProxyConnectionObserverOnFallbackParams(elementsOrVersion);
                result.arg0 = ProxyChain.decode(decoder.readPointer(8, false));
                // Offset 16 follows the 8-byte pointer slot that starts at offset 8; it must equal
                // the offset used in encode.
                result.arg1 = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.arg0, 8, false);
            encoder0.encode(this.arg1, 16);
        }
    }

    /**
     * Layout of 32 bytes: the header, a pointer at 8 for arg0, an 8-byte long at 16, and a pointer
     * at 24 for arg2.
     */
    static final class CustomProxyConnectionObserverOnTunnelHeadersReceivedParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ProxyChain arg0;
        public long arg1;
        public HttpResponseHeaders arg2;

        private CustomProxyConnectionObserverOnTunnelHeadersReceivedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CustomProxyConnectionObserverOnTunnelHeadersReceivedParams() {
            this(0);
        }

        public static CustomProxyConnectionObserverOnTunnelHeadersReceivedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CustomProxyConnectionObserverOnTunnelHeadersReceivedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CustomProxyConnectionObserverOnTunnelHeadersReceivedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CustomProxyConnectionObserverOnTunnelHeadersReceivedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CustomProxyConnectionObserverOnTunnelHeadersReceivedParams(elementsOrVersion);
                result.arg0 = ProxyChain.decode(decoder.readPointer(8, false));
                // Fields are read at the same offsets encode writes them, 8, 16 and 24; a change
                // in one place must be mirrored in the other.
                result.arg1 = decoder.readLong(16);
                // Like arg0, arg2 is non-nullable, as the false flag here and in encode shows.
                result.arg2 = HttpResponseHeaders.decode(decoder.readPointer(24, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.arg0, 8, false);
            encoder0.encode(this.arg1, 16);
            encoder0.encode(this.arg2, 24, false);
        }
    }
}
