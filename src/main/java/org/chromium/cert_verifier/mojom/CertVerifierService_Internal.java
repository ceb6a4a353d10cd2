/*
 * Carries the three one-way calls of the certificate verifier service over a Mojo pipe: verify,
 * enableNetworkAccess and setConfig. Each Proxy method copies its arguments into a matching params
 * struct, serializes it behind a header carrying that call's ordinal, and sends it with no reply
 * expected. Stub.accept validates the header, picks the params type by ordinal, decodes it from
 * the payload and calls the same method on the implementation. No call returns a reply. The verify
 * outcome travels back through the CertVerifierRequest passed as an argument, whose complete
 * method takes a result and an error. MANAGER names the interface at version 0 and builds both
 * sides.
 */
package org.chromium.cert_verifier.mojom;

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
import org.chromium.network.mojom.NetLogSource;
import org.chromium.network.mojom.UrlLoaderFactory;

class CertVerifierService_Internal {
    public static final Interface.Manager<CertVerifierService, CertVerifierService.Proxy> MANAGER =
            new Interface.Manager<CertVerifierService, CertVerifierService.Proxy>() {
                @Override
                public String getName() {
                    return "cert_verifier.mojom.CertVerifierService";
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
                public Stub buildStub(Core core, CertVerifierService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CertVerifierService[] buildArray(int size) {
                    return new CertVerifierService[size];
                }
            };

    /**
     * Ordinals 0 to 2 identify the three calls in message headers. Proxy and stub use the same
     * constants, so changing a value on one side alone would route messages to the wrong method.
     */
    private static final int VERIFY_ORDINAL = 0;
    private static final int ENABLE_NETWORK_ACCESS_ORDINAL = 1;
    private static final int SET_CONFIG_ORDINAL = 2;

    static final class Stub extends Interface.Stub<CertVerifierService> {
        Stub(Core core, CertVerifierService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied into the expected flags only when present, so one-way
                // messages validate either way, while a message expecting a response is refused on
                // this path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each case decodes its own params type. A payload whose header does not match
                    // that type's single version throws DeserializationException, caught below,
                    // before the implementation is reached.
                    case VERIFY_ORDINAL: {
                        CertVerifierServiceVerifyParams data = CertVerifierServiceVerifyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().verify(data.params, data.netLogSource, data.request);
                        return true;
                    }
                    case ENABLE_NETWORK_ACCESS_ORDINAL: {
                        CertVerifierServiceEnableNetworkAccessParams data = CertVerifierServiceEnableNetworkAccessParams.deserialize(messageWithHeader.getPayload());
                        getImpl().enableNetworkAccess(data.urlLoaderFactory, data.connector);
                        return true;
                    }
                    case SET_CONFIG_ORDINAL: {
                        CertVerifierServiceSetConfigParams data = CertVerifierServiceSetConfigParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setConfig(data.config);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown message types are rejected with false.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as a rejected
                // message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // None of the three calls has a reply, so a message flagged as expecting a
                // response is accepted only when it is the Run control message.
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

    static final class Proxy extends Interface.AbstractProxy implements CertVerifierService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void verify(RequestParams params, NetLogSource netLogSource, CertVerifierRequest request) {
            CertVerifierServiceVerifyParams _message = new CertVerifierServiceVerifyParams();
            _message.params = params;
            _message.netLogSource = netLogSource;
            _message.request = request;
            // Sent with plain accept. The verify outcome comes back through request, not as a
            // reply to this message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(VERIFY_ORDINAL)));
        }

        @Override
        public void enableNetworkAccess(UrlLoaderFactory urlLoaderFactory, UrlLoaderFactoryConnector connector) {
            CertVerifierServiceEnableNetworkAccessParams _message = new CertVerifierServiceEnableNetworkAccessParams();
            _message.urlLoaderFactory = urlLoaderFactory;
            _message.connector = connector;
            // Both interfaces travel in one message with ordinal 1. The stub hands them to
            // enableNetworkAccess in the same order.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENABLE_NETWORK_ACCESS_ORDINAL)));
        }

        @Override
        public void setConfig(CertVerifierConfig config) {
            CertVerifierServiceSetConfigParams _message = new CertVerifierServiceSetConfigParams();
            _message.config = config;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_CONFIG_ORDINAL)));
        }
    }

    static final class CertVerifierServiceVerifyParams extends Struct {
        /**
         * 32 bytes: the 8-byte header, pointers to params and netLogSource at offsets 8 and 16,
         * and the CertVerifierRequest interface at offset 24, which takes the last 8 bytes.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RequestParams params;
        public NetLogSource netLogSource;
        public CertVerifierRequest request;

        private CertVerifierServiceVerifyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceVerifyParams() {
            this(0);
        }

        public static CertVerifierServiceVerifyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceVerifyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CertVerifierServiceVerifyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CertVerifierServiceVerifyParams result;
            try {
                // Only version 0 of size 32 is accepted. The version read back is kept on the
                // result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceVerifyParams(elementsOrVersion);
                // Offsets mirror encode below. Each false argument makes the field required, so a
                // null pointer here fails decoding.
                result.params = RequestParams.decode(decoder.readPointer(8, false));
                result.netLogSource = NetLogSource.decode(decoder.readPointer(16, false));
                // CertVerifierRequest.MANAGER turns the received interface into an object the
                // implementation can call complete on.
                result.request = decoder.readServiceInterface(24, false, CertVerifierRequest.MANAGER);
            } finally {
                // Undoes the depth increase even if a nested decode throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.params, 8, false);
            encoder0.encode(this.netLogSource, 16, false);
            // The manager lets the encoder write the request interface into the message at offset
            // 24. Offsets here must stay equal to those read in decode.
            encoder0.encode(this.request, 24, false, CertVerifierRequest.MANAGER);
        }
    }

    static final class CertVerifierServiceEnableNetworkAccessParams extends Struct {
        /**
         * 24 bytes: the 8-byte header and two interface fields of 8 bytes each, at offsets 8 and
         * 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UrlLoaderFactory urlLoaderFactory;
        public UrlLoaderFactoryConnector connector;

        private CertVerifierServiceEnableNetworkAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceEnableNetworkAccessParams() {
            this(0);
        }

        public static CertVerifierServiceEnableNetworkAccessParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceEnableNetworkAccessParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CertVerifierServiceEnableNetworkAccessParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CertVerifierServiceEnableNetworkAccessParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceEnableNetworkAccessParams(elementsOrVersion);
                // Each interface is rebuilt with its own manager. Both are marked non-nullable, so
                // a missing one fails the decode.
                result.urlLoaderFactory = decoder.readServiceInterface(8, false, UrlLoaderFactory.MANAGER);
                result.connector = decoder.readServiceInterface(16, false, UrlLoaderFactoryConnector.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.urlLoaderFactory, 8, false, UrlLoaderFactory.MANAGER);
            encoder0.encode(this.connector, 16, false, UrlLoaderFactoryConnector.MANAGER);
        }
    }

    static final class CertVerifierServiceSetConfigParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer to config at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CertVerifierConfig config;

        private CertVerifierServiceSetConfigParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceSetConfigParams() {
            this(0);
        }

        public static CertVerifierServiceSetConfigParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceSetConfigParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CertVerifierServiceSetConfigParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CertVerifierServiceSetConfigParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceSetConfigParams(elementsOrVersion);
                // CertVerifierConfig.decode reads the nested struct behind the pointer. The
                // stack-depth increase above counts this level of nesting.
                result.config = CertVerifierConfig.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written with nullable false, so a null config cannot be encoded into the message.
            encoder0.encode(this.config, 8, false);
        }
    }
}
