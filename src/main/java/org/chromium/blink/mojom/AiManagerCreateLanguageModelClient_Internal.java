/*
 * Binds the language-model creation callback to a message pipe. The Proxy turns each onResult or
 * onError call into a message tagged with that method's ordinal and hands it to the pipe's
 * receiver. The Stub reads incoming messages, checks their header flags, decodes the matching
 * params struct and calls the same method on the local implementation. The two params structs
 * define the wire layout, so each struct's encode and decode must agree on field offsets and
 * nullability. MANAGER ties these pieces together and is passed to the helpers that answer
 * interface control messages.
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

class AiManagerCreateLanguageModelClient_Internal {



    /**
     * Descriptor shared by both ends: bindings call buildProxy for the sending side and buildStub
     * to wrap a local implementation, and the Stub passes it to the control-message helpers.
     */
    public static final Interface.Manager<AiManagerCreateLanguageModelClient, AiManagerCreateLanguageModelClient.Proxy> MANAGER =
            new Interface.Manager<AiManagerCreateLanguageModelClient, AiManagerCreateLanguageModelClient.Proxy>() {


        @Override
        public String getName() {
            // The mojom interface name is kept apart from the Java type name, which spells the
            // prefix as Ai rather than AI.
            return "blink.mojom.AIManagerCreateLanguageModelClient";
        }

        @Override
        public int getVersion() {
            // Interface version reported by the manager; only version 0 exists for this interface.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AiManagerCreateLanguageModelClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public AiManagerCreateLanguageModelClient[] buildArray(int size) {
            return new AiManagerCreateLanguageModelClient[size];
        }
    };

    /**
     * Message type ids: the Proxy stamps them on outgoing headers and the Stub switches on them,
     * so both sides must use the same numbers; 0 selects onResult.
     */
    private static final int ON_RESULT_ORDINAL = 0;

    /**
     * 1 selects onError; a type matching neither ordinal nor a handled control message makes the
     * Stub return false.
     */
    private static final int ON_ERROR_ORDINAL = 1;

    /**
     * Sending side: each call fills a params struct, serializes it under a header carrying the
     * method ordinal, and passes it to the pipe without waiting for any reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiManagerCreateLanguageModelClient.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void onResult(AiLanguageModel languageModelRemote, AiLanguageModelInstanceInfo info) {

            AiManagerCreateLanguageModelClientOnResultParams _message = new AiManagerCreateLanguageModelClientOnResultParams();

            _message.languageModelRemote = languageModelRemote;

            _message.info = info;
            // A header built from the ordinal alone carries no expects-response flag, so this is a
            // one-way message, and the boolean returned by accept is ignored.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_RESULT_ORDINAL)));
        }


        @Override
        public void onError(int error, QuotaErrorInfo quotaErrorInfo) {

            AiManagerCreateLanguageModelClientOnErrorParams _message = new AiManagerCreateLanguageModelClientOnErrorParams();

            _message.error = error;

            _message.quotaErrorInfo = quotaErrorInfo;
            // Same one-way path as onResult, tagged with ordinal 1 so the Stub routes it to the
            // error handler; quotaErrorInfo may be null because its field is encoded as nullable.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_ERROR_ORDINAL)));
        }


    }

    /**
     * Receiving side: wraps the local implementation and dispatches decoded messages to it; a
     * false return from either accept method means the message was not handled.
     */
    static final class Stub extends Interface.Stub<AiManagerCreateLanguageModelClient> {

        Stub(Core core, AiManagerCreateLanguageModelClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) is allowed on messages without a responder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // Mirroring the sync bit means the expected set differs from NO_FLAG only when the
                // sender asked for a synchronous call; a header that fails the check is refused
                // before any payload is decoded.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // A control message about the interface itself rather than a method call,
                    // answered using this interface's MANAGER.
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AiManagerCreateLanguageModelClient_Internal.MANAGER, messageWithHeader);

                    case ON_RESULT_ORDINAL: {

                        // Decoding can throw DeserializationException, which the catch below turns
                        // into a false return before onResult is ever called.
                        AiManagerCreateLanguageModelClientOnResultParams data =
                                AiManagerCreateLanguageModelClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        // The implementation gets the decoded remote and info as read; the remote
                        // was read as non-nullable.
                        getImpl().onResult(data.languageModelRemote, data.info);
                        return true;
                    }

                    case ON_ERROR_ORDINAL: {

                        AiManagerCreateLanguageModelClientOnErrorParams data =
                                AiManagerCreateLanguageModelClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        // The error code reaching the handler is the value after
                        // AiManagerCreateClientError.toKnownValue, not necessarily the raw int
                        // from the wire.
                        getImpl().onError(data.error, data.quotaErrorInfo);
                        return true;
                    }

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to stderr and reported as unhandled instead of the
                // exception propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Path for messages that expect a reply; neither method of this interface has a response,
         * so only the run control message is handled here.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response flag (1) is required; the sync flag (4) is allowed.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                AiManagerCreateLanguageModelClient_Internal.MANAGER, messageWithHeader,
                                receiver);

                    // onResult or onError messages that arrive with the expects-response flag set
                    // end up here and are refused.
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
     * Wire form of onResult's arguments, 24 bytes in total: an 8-byte data header, the model
     * interface in the 8 bytes at offset 8, and the info pointer in the 8 bytes at offset 16.
     */
    static final class AiManagerCreateLanguageModelClientOnResultParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Lists only version 0 with size 24; readAndValidateDataHeader checks incoming headers
         * against these entries.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AiLanguageModel languageModelRemote;
        public AiLanguageModelInstanceInfo info;

        private AiManagerCreateLanguageModelClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Constructor for senders; it always builds a version 0 struct.
         */
        public AiManagerCreateLanguageModelClientOnResultParams() {
            this(0);
        }

        public static AiManagerCreateLanguageModelClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        /**
         * Entry point for raw bytes: wraps them in a Message with an empty handle list before
         * decoding.
         */
        public static AiManagerCreateLanguageModelClientOnResultParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        /**
         * Returns null for a null decoder instead of throwing.
         */
        public static AiManagerCreateLanguageModelClientOnResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Each nested decode raises the decoder's depth counter; the finally block lowers it
            // again even when a read throws, keeping the count balanced for the enclosing decode.
            decoder.increaseStackDepth();
            AiManagerCreateLanguageModelClientOnResultParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version from the incoming header is kept on the result, so a struct read
                // from the wire reports the sender's version rather than 0.
                result = new AiManagerCreateLanguageModelClientOnResultParams(elementsOrVersion);

                // Non-nullable interface at offset 8, bound through AiLanguageModel.MANAGER; the
                // offset must match encode below.
                result.languageModelRemote = decoder.readServiceInterface(8, false, AiLanguageModel.MANAGER);

                // Non-nullable pointer at offset 16; the nested decoder it yields is read as
                // AiLanguageModelInstanceInfo.
                Decoder decoder1 = decoder.readPointer(16, false);
                result.info = AiLanguageModelInstanceInfo.decode(decoder1);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 24-byte data header and returns an encoder for the struct body, where the
            // offsets below are measured.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 and the false nullability flags mirror decode; changing one side
            // alone breaks messages between the peers.
            encoder0.encode(this.languageModelRemote, 8, false, AiLanguageModel.MANAGER);

            encoder0.encode(this.info, 16, false);

        }
    }

    /**
     * Wire form of onError's arguments, 24 bytes in total: an 8-byte header, the 4-byte error at
     * offset 8 followed by 4 bytes of padding, and a nullable quota pointer at offset 16.
     */
    static final class AiManagerCreateLanguageModelClientOnErrorParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;

        public QuotaErrorInfo quotaErrorInfo;

        private AiManagerCreateLanguageModelClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateLanguageModelClientOnErrorParams() {
            this(0);
        }

        public static AiManagerCreateLanguageModelClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static AiManagerCreateLanguageModelClientOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        public static AiManagerCreateLanguageModelClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateLanguageModelClientOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateLanguageModelClientOnErrorParams(elementsOrVersion);


                // The raw int is passed to AiManagerCreateClientError.validate and then replaced
                // by toKnownValue's result; only the replaced value is stored.
                result.error = decoder.readInt(8);
                AiManagerCreateClientError.validate(result.error);

                result.error = AiManagerCreateClientError.toKnownValue(result.error);

                // Nullable pointer, so an error may arrive without quota details.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.quotaErrorInfo = QuotaErrorInfo.decode(decoder1);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // encode writes error as a plain int without calling AiManagerCreateClientError.
            encoder0.encode(this.error, 8);

            // true marks the pointer nullable, matching the readPointer call in decode, so a null
            // quotaErrorInfo can be sent.
            encoder0.encode(this.quotaErrorInfo, 16, true);

        }
    }
}
