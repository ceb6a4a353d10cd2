/*
 * Carries the wire protocol for an interface through which a client-certificate request is
 * answered in one of three ways: cancelled, continued without a certificate, or continued with a
 * certificate, provider name, algorithm preference list and private key. All three are one-way:
 * Proxy serializes each into its params struct with ordinal 0, 1 or 2 and sends it with plain
 * accept, and Stub's accept decodes the matching struct and calls the implementation.
 * acceptWithResponder serves only the run control message, since no method here expects a reply.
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

class ClientCertificateResponder_Internal {
    /**
     * MANAGER names the interface, reports version 0 and builds Proxy and Stub instances; the
     * control-message helpers take it as the description of this interface.
     */
    public static final Interface.Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy> MANAGER =
            new Interface.Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ClientCertificateResponder";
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
                public Stub buildStub(Core core, ClientCertificateResponder impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ClientCertificateResponder[] buildArray(int size) {
                    return new ClientCertificateResponder[size];
                }
            };

    /**
     * These type numbers are shared by sender and receiver; Proxy writes them into headers and
     * Stub switches on them, so both sides must agree.
     */
    private static final int CANCEL_REQUEST_ORDINAL = 0;
    private static final int CONTINUE_WITHOUT_CERTIFICATE_ORDINAL = 1;
    private static final int CONTINUE_WITH_CERTIFICATE_ORDINAL = 2;

    static final class Stub extends Interface.Stub<ClientCertificateResponder> {
        Stub(Core core, ClientCertificateResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way calls may carry no flag apart from an optional sync flag; anything else
                // makes validateHeader fail and the message is refused.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CANCEL_REQUEST_ORDINAL: {
                        // The result is discarded: decoding runs only to check the empty payload,
                        // throwing on a bad header before cancelRequest is called.
                        ClientCertificateResponderCancelRequestParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancelRequest();
                        return true;
                    }
                    case CONTINUE_WITHOUT_CERTIFICATE_ORDINAL: {
                        // As above, the field-less params are decoded only to validate the
                        // payload.
                        ClientCertificateResponderContinueWithoutCertificateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().continueWithoutCertificate();
                        return true;
                    }
                    case CONTINUE_WITH_CERTIFICATE_ORDINAL: {
                        ClientCertificateResponderContinueWithCertificateParams data = ClientCertificateResponderContinueWithCertificateParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in struct order: certificate, provider name,
                        // algorithm preferences, then the key interface.
                        getImpl().continueWithCertificate(data.certificate, data.providerName, data.algorithmPreferences, data.key);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Pipe control messages go to the shared helper along with MANAGER, and
                        // its result becomes this method's result.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and the message is rejected by
                // returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Because every method here is one-way, this path handles only the run control
                // message; a call ordinal sent with the expects-response flag reaches default and
                // is refused.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are answered, so the helper also gets the core and
                        // the responder receiver.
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

    static final class Proxy extends Interface.AbstractProxy implements ClientCertificateResponder.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void cancelRequest() {
            ClientCertificateResponderCancelRequestParams _message = new ClientCertificateResponderCancelRequestParams();
            // The header is built from the ordinal alone, so it carries no response flag and no
            // reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_REQUEST_ORDINAL)));
        }

        @Override
        public void continueWithoutCertificate() {
            ClientCertificateResponderContinueWithoutCertificateParams _message = new ClientCertificateResponderContinueWithoutCertificateParams();
            // Like cancelRequest this sends an empty struct; only ordinal 1 in the header tells
            // the receiver which call it is.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTINUE_WITHOUT_CERTIFICATE_ORDINAL)));
        }

        @Override
        public void continueWithCertificate(X509Certificate certificate, String providerName, short[] algorithmPreferences, SslPrivateKey key) {
            // The four arguments are assigned to the params struct as given; encoding happens when
            // serializeWithHeader runs.
            ClientCertificateResponderContinueWithCertificateParams _message = new ClientCertificateResponderContinueWithCertificateParams();
            _message.certificate = certificate;
            _message.providerName = providerName;
            _message.algorithmPreferences = algorithmPreferences;
            _message.key = key;
            // Sent with accept, not acceptWithResponder, because this call returns nothing.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTINUE_WITH_CERTIFICATE_ORDINAL)));
        }
    }

    /**
     * Both field-less params structs are just the 8-byte header, because cancelRequest and
     * continueWithoutCertificate take no arguments.
     */
    static final class ClientCertificateResponderCancelRequestParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ClientCertificateResponderCancelRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderCancelRequestParams() {
            this(0);
        }

        public static ClientCertificateResponderCancelRequestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ClientCertificateResponderCancelRequestParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ClientCertificateResponderCancelRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ClientCertificateResponderCancelRequestParams result;
            try {
                // The header is checked against the single known 8-byte, version-0 entry; a failed
                // check throws, which Stub.accept turns into false.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ClientCertificateResponderCancelRequestParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; with no fields, the returned encoder is not used.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class ClientCertificateResponderContinueWithoutCertificateParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ClientCertificateResponderContinueWithoutCertificateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderContinueWithoutCertificateParams() {
            this(0);
        }

        public static ClientCertificateResponderContinueWithoutCertificateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ClientCertificateResponderContinueWithoutCertificateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ClientCertificateResponderContinueWithoutCertificateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ClientCertificateResponderContinueWithoutCertificateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ClientCertificateResponderContinueWithoutCertificateParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class ClientCertificateResponderContinueWithCertificateParams extends Struct {
        /**
         * Layout of 40 bytes: 8-byte header, then four 8-byte slots at offsets 8, 16, 24 and 32
         * for the certificate pointer, the string pointer, the short array pointer and the key
         * interface.
         */
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * certificate, providerName and key are encoded as non-nullable, so they need to be
         * non-null before the message is serialized.
         */
        public X509Certificate certificate;
        public String providerName;
        /**
         * Encoded at offset 24 as an array of 16-bit values.
         */
        public short[] algorithmPreferences;
        public SslPrivateKey key;

        private ClientCertificateResponderContinueWithCertificateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderContinueWithCertificateParams() {
            this(0);
        }

        public static ClientCertificateResponderContinueWithCertificateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ClientCertificateResponderContinueWithCertificateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ClientCertificateResponderContinueWithCertificateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ClientCertificateResponderContinueWithCertificateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ClientCertificateResponderContinueWithCertificateParams(elementsOrVersion);
                // The certificate is a nested struct reached through a non-nullable pointer at
                // offset 8 and decoded by its own decode.
                result.certificate = X509Certificate.decode(decoder.readPointer(8, false));
                result.providerName = decoder.readString(16, false);
                // The array arguments 0 and -1 are repeated in encode at offset 24, so the two
                // calls must change together.
                result.algorithmPreferences = decoder.readShorts(24, 0, -1);
                // The key is read as an interface and turned into a proxy through
                // SslPrivateKey.MANAGER; false makes it non-nullable.
                result.key = decoder.readServiceInterface(32, false, SslPrivateKey.MANAGER);
            } finally {
                // Restoring the depth in finally keeps nesting balanced when any of the four reads
                // throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Each field is written at the offset decode reads it from, with the same nullability
            // flags and array arguments on both sides.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.certificate, 8, false);
            encoder0.encode(this.providerName, 16, false);
            encoder0.encode(this.algorithmPreferences, 24, 0, -1);
            encoder0.encode(this.key, 32, false, SslPrivateKey.MANAGER);
        }
    }
}
