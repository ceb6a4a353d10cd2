/*
 * Carries WebSocket connect requests across a Mojo message pipe for the
 * blink.mojom.WebSocketConnector interface. On the calling side, Proxy.connect packs its seven
 * arguments into a WebSocketConnectorConnectParams struct and sends it under ordinal 0 with no
 * reply expected. On the receiving side, Stub.accept checks the header, decodes the same struct
 * and hands each field to the implementation's connect. acceptWithResponder serves only the run
 * control message, since connect has no reply. MANAGER ties the interface name, version 0, Proxy
 * and Stub together so the bindings can build either end.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.SiteForCookies;
import org.chromium.network.mojom.WebSocketHandshakeClient;
import org.chromium.url.mojom.Url;

class WebSocketConnector_Internal {
    /**
     * Factory the bindings use to name the interface and to build either a Proxy for a caller's
     * pipe or a Stub around an implementation; the version it reports is 0.
     */
    public static final Interface.Manager<WebSocketConnector, WebSocketConnector.Proxy> MANAGER =
            new Interface.Manager<WebSocketConnector, WebSocketConnector.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebSocketConnector";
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
                public Stub buildStub(Core core, WebSocketConnector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebSocketConnector[] buildArray(int size) {
                    return new WebSocketConnector[size];
                }
            };

    /**
     * Message type carried in the header for connect; Proxy and Stub must use the same value, here
     * 0, for the call to be routed to the right case.
     */
    private static final int CONNECT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebSocketConnector> {
        Stub(Core core, WebSocketConnector impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply and returns true only when the message was
         * recognized and dispatched. A bad header, an unknown ordinal or a payload that fails to
         * decode all lead to false, so the message is treated as invalid instead of being partly
         * handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the sync bit from the header, so sync and async sends
                // both validate, but a message that also asks for a response fails here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONNECT_ORDINAL: {
                        WebSocketConnectorConnectParams data = WebSocketConnectorConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connect(data.url, data.protocols, data.siteForCookies, data.userAgentOverride, data.options, data.handshakeClient, data.throttlingProfileId);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload ends up here; the error is printed and the message is
                // rejected before the implementation is called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Connect has no reply, so the only message this path serves is the run control message;
         * every other ordinal arriving with a responder is rejected.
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

    static final class Proxy extends Interface.AbstractProxy implements WebSocketConnector.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Builds the params struct from the arguments and sends it fire-and-forget; the header
         * carries only the ordinal, with no response flag and no responder.
         */
        @Override
        public void connect(Url url, String[] protocols, SiteForCookies siteForCookies, String userAgentOverride, int options, WebSocketHandshakeClient handshakeClient, UnguessableToken throttlingProfileId) {
            WebSocketConnectorConnectParams _message = new WebSocketConnectorConnectParams();
            _message.url = url;
            _message.protocols = protocols;
            _message.siteForCookies = siteForCookies;
            _message.userAgentOverride = userAgentOverride;
            _message.options = options;
            _message.handshakeClient = handshakeClient;
            _message.throttlingProfileId = throttlingProfileId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL)));
        }
    }

    /**
     * Wire layout of connect's arguments: an 8-byte header followed by fields at fixed byte
     * offsets. The pointer fields sit at 8, 16, 24, 32 and 56, the int options at 40 and the
     * handshakeClient handle at 44; the last pointer ends at 56 + 8 = 64, which is STRUCT_SIZE.
     */
    static final class WebSocketConnectorConnectParams extends Struct {
        private static final int STRUCT_SIZE = 64;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(64, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public String[] protocols;
        public SiteForCookies siteForCookies;
        public String userAgentOverride;
        public int options;
        public WebSocketHandshakeClient handshakeClient;
        public UnguessableToken throttlingProfileId;

        private WebSocketConnectorConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSocketConnectorConnectParams() {
            this(0);
        }

        public static WebSocketConnectorConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSocketConnectorConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads fields in offset order from a decoder positioned at the struct, returning null for
         * a null decoder. The stack-depth calls sit in try/finally so the depth count is restored
         * even when a read throws.
         */
        public static WebSocketConnectorConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebSocketConnectorConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read from the header is kept on the result rather than the default 0
                // used by the public constructor.
                result = new WebSocketConnectorConnectParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                {
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // -1 asks for no fixed element count; each element is a string pointer after
                    // the 8-byte array header, so element 2 is read at 8 + 8 * 2 = 24.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.protocols = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.protocols[i1] = decoder1.readString(8 + 8 * i1, false);
                    }
                }
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(24, false));
                result.userAgentOverride = decoder.readString(32, false);
                result.options = decoder.readInt(40);
                result.handshakeClient = decoder.readServiceInterface(44, false, WebSocketHandshakeClient.MANAGER);
                result.throttlingProfileId = UnguessableToken.decode(decoder.readPointer(56, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the fields at the same offsets decode reads, so a change on one side has to be
         * made on the other.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            // A null array is passed to encodeNullPointer with nullable false, so null is not an
            // accepted value for protocols; an empty array encodes with length 0.
            if (this.protocols == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.protocols.length, 16, -1);
                for (int i2 = 0; i2 < this.protocols.length; ++i2) {
                    encoder2.encode(this.protocols[i2], 8 + 8 * i2, false);
                }
            }
            encoder0.encode(this.siteForCookies, 24, false);
            encoder0.encode(this.userAgentOverride, 32, false);
            encoder0.encode(this.options, 40);
            encoder0.encode(this.handshakeClient, 44, false, WebSocketHandshakeClient.MANAGER);
            encoder0.encode(this.throttlingProfileId, 56, false);
        }
    }
}
