/*
 * Carries WebTransport connect requests across a Mojo message pipe for
 * blink.mojom.WebTransportConnector. Proxy.connect packs the URL, the list of server certificate
 * fingerprints and the handshake client into WebTransportConnectorConnectParams and sends it under
 * ordinal 0 without expecting a reply. Stub.accept validates the header, decodes that struct and
 * calls the implementation's connect with its three fields, while acceptWithResponder answers only
 * the run control message. MANAGER binds the interface name, version 0, Proxy and Stub so the
 * bindings can build either end of the pipe.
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
import org.chromium.network.mojom.WebTransportCertificateFingerprint;
import org.chromium.network.mojom.WebTransportHandshakeClient;
import org.chromium.url.mojom.Url;

class WebTransportConnector_Internal {
    /**
     * Lets the bindings look up the interface name and build the Proxy or Stub for a pipe; it
     * reports version 0.
     */
    public static final Interface.Manager<WebTransportConnector, WebTransportConnector.Proxy> MANAGER =
            new Interface.Manager<WebTransportConnector, WebTransportConnector.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebTransportConnector";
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
                public Stub buildStub(Core core, WebTransportConnector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebTransportConnector[] buildArray(int size) {
                    return new WebTransportConnector[size];
                }
            };

    /**
     * Header message type for connect, shared by Proxy and Stub; a value that differed between
     * them would send calls to the default branch, where they are rejected.
     */
    private static final int CONNECT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebTransportConnector> {
        Stub(Core core, WebTransportConnector impl) {
            super(core, impl);
        }

        /**
         * Dispatches messages that carry no responder. The sync flag is mirrored into the expected
         * flags, so it does not by itself cause rejection, while any other flag, an unknown
         * ordinal or a payload that fails to decode makes the method return false.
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
                    case CONNECT_ORDINAL: {
                        WebTransportConnectorConnectParams data = WebTransportConnectorConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connect(data.url, data.serverCertificateFingerprints, data.handshakeClient);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Connect expects no reply, so apart from the run control message every message arriving
         * with a responder is rejected.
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

    static final class Proxy extends Interface.AbstractProxy implements WebTransportConnector.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Serializes the three arguments and hands the message to the receiver with a plain
         * header, so nothing waits for an answer.
         */
        @Override
        public void connect(Url url, WebTransportCertificateFingerprint[] serverCertificateFingerprints, WebTransportHandshakeClient handshakeClient) {
            WebTransportConnectorConnectParams _message = new WebTransportConnectorConnectParams();
            _message.url = url;
            _message.serverCertificateFingerprints = serverCertificateFingerprints;
            _message.handshakeClient = handshakeClient;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL)));
        }
    }

    /**
     * Wire layout: an 8-byte header, the URL pointer at 8, the fingerprint array pointer at 16 and
     * the handshake client handle at 24; that last entry takes 8 bytes, so 24 + 8 = 32 gives
     * STRUCT_SIZE.
     */
    static final class WebTransportConnectorConnectParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public WebTransportCertificateFingerprint[] serverCertificateFingerprints;
        public WebTransportHandshakeClient handshakeClient;

        private WebTransportConnectorConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebTransportConnectorConnectParams() {
            this(0);
        }

        public static WebTransportConnectorConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebTransportConnectorConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header against VERSION_ARRAY
         * and reads each field at its offset. The depth counter is raised before the reads and
         * lowered in finally, so a failed read still leaves it balanced.
         */
        public static WebTransportConnectorConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebTransportConnectorConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The result records the version found in the header.
                result = new WebTransportConnectorConnectParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                {
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // The array header is read with -1, meaning any length; each fingerprint is a
                    // pointer to its own struct, decoded from 8 + 8 * i, so with three entries the
                    // last is read at 24.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.serverCertificateFingerprints = new WebTransportCertificateFingerprint[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.serverCertificateFingerprints[i1] = WebTransportCertificateFingerprint.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                result.handshakeClient = decoder.readServiceInterface(24, false, WebTransportHandshakeClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Mirrors decode: the same offsets are written in the same order, so a change to one side
         * has to be made on the other.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            // A null list is handed to encodeNullPointer with nullable false, so callers need to
            // pass an array, which may be empty.
            if (this.serverCertificateFingerprints == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.serverCertificateFingerprints.length, 16, -1);
                for (int i2 = 0; i2 < this.serverCertificateFingerprints.length; ++i2) {
                    encoder2.encode(this.serverCertificateFingerprints[i2], 8 + 8 * i2, false);
                }
            }
            encoder0.encode(this.handshakeClient, 24, false, WebTransportHandshakeClient.MANAGER);
        }
    }
}
