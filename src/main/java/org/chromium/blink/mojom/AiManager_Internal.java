/*
 * Carries AiManager calls across a message pipe. MANAGER builds a Proxy for the calling side or a
 * Stub around a local implementation. Each Proxy method packs its arguments into a params struct,
 * adds a header holding the method's ordinal, and sends it. Query methods also register a
 * ForwardToCallback receiver, which later decodes the reply and runs the caller's callback. The
 * Stub checks the header, switches on the ordinal, decodes the matching struct and calls the
 * implementation. Queries get a ProxyToResponder, which encodes the answer with the original
 * request id. Both ends must agree on ordinals, offsets and nullability.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/**
 * Holder for the AiManager pipe types; only its static MANAGER and nested classes are used, and
 * nothing creates an instance of the outer class itself.
 */
class AiManager_Internal {
    /**
     * One shared descriptor for the interface. The Stub also passes this same object to the
     * control-message helpers, so the name and version those helpers see come from here.
     */
    public static final Interface.Manager<AiManager, AiManager.Proxy> MANAGER = new Interface.Manager<AiManager, AiManager.Proxy>() {
        @Override
        public String getName() {
            // Fixed interface name, shared by every Proxy and Stub built from MANAGER.
            return "blink.mojom.AIManager";
        }

        @Override
        public int getVersion() {
            // Version reported through MANAGER, including to the control-message helpers the Stub
            // hands MANAGER to.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The receiver given here can route replies, so a Proxy built this way can send both
            // one-way and reply-expecting messages through it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AiManager impl) {
            // The Stub keeps impl and forwards each decoded call to it through getImpl().
            return new Stub(core, impl);
        }

        @Override
        public AiManager[] buildArray(int size) {
            // Lets generic binding code allocate typed arrays of this interface.
            return new AiManager[size];
        }
    };

    /**
     * Ordinals identify each method on the wire: Proxy writes them into headers, and the Stub and
     * responders switch on or reuse them, so both ends must use the same numbers. They are not
     * declared in numeric order; this one is 4 while 0 to 3 follow, so only the value matters.
     */
    private static final int GET_LANGUAGE_MODEL_PARAMS_ORDINAL = 4;

    /**
     * 0: reply-expecting capability query, so the Stub handles it in acceptWithResponder.
     */
    private static final int CAN_CREATE_LANGUAGE_MODEL_ORDINAL = 0;

    /**
     * 1: one-way request that carries a client interface, so the Stub handles it in accept.
     */
    private static final int CREATE_LANGUAGE_MODEL_ORDINAL = 1;

    /**
     * 2: reply-expecting query, handled in acceptWithResponder.
     */
    private static final int CAN_CREATE_SUMMARIZER_ORDINAL = 2;

    /**
     * 3: one-way request with a client interface, handled in accept.
     */
    private static final int CREATE_SUMMARIZER_ORDINAL = 3;

    /**
     * 5: reply-expecting query, handled in acceptWithResponder.
     */
    private static final int CAN_CREATE_WRITER_ORDINAL = 5;

    /**
     * 6: one-way request, handled in accept.
     */
    private static final int CREATE_WRITER_ORDINAL = 6;

    /**
     * 7: reply-expecting query, handled in acceptWithResponder.
     */
    private static final int CAN_CREATE_REWRITER_ORDINAL = 7;

    /**
     * 8: one-way request, handled in accept.
     */
    private static final int CREATE_REWRITER_ORDINAL = 8;

    /**
     * 9: one-way registration of an observer interface, handled in accept.
     */
    private static final int ADD_MODEL_DOWNLOAD_PROGRESS_OBSERVER_ORDINAL = 9;

    /**
     * Calling-side endpoint. Every method builds a fresh params struct, serializes it with a
     * header and hands it to the receiver from getProxyHandler(); nothing is kept between calls.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Reply-expecting call: the header carries MESSAGE_EXPECTS_RESPONSE_FLAG with request id
         * 0. The reply goes to a ForwardToCallback wrapping callback, which checks the ordinal and
         * response flag before running it.
         */
        @Override
        public void canCreateLanguageModel(AiLanguageModelCreateOptions options, AiManager.CanCreateLanguageModel_Response callback) {

            AiManagerCanCreateLanguageModelParams _message = new AiManagerCanCreateLanguageModelParams();
            // options is encoded as a non-nullable pointer by
            // AiManagerCanCreateLanguageModelParams.encode.
            _message.options = options;

            // Only acceptWithResponder ties the reply to the callback. The same ordinal sent
            // through plain accept would reach Stub.accept, whose switch has no case for it, so
            // that method returns false.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CAN_CREATE_LANGUAGE_MODEL_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new AiManagerCanCreateLanguageModelResponseParamsForwardToCallback(callback));
        }


        /**
         * One-way call. The header holds only the ordinal, so no response flag is set and no reply
         * receiver is registered; nothing comes back on this message itself.
         */
        @Override
        public void createLanguageModel(AiManagerCreateLanguageModelClient client, AiLanguageModelCreateOptions options) {

            AiManagerCreateLanguageModelParams _message = new AiManagerCreateLanguageModelParams();
            // client travels inside the message as an interface at offset 8, and options as a
            // pointer at offset 16; both are encoded with nullable set to false.
            _message.client = client;
            _message.options = options;

            // Plain accept pairs with Stub.accept, which is where CREATE_LANGUAGE_MODEL_ORDINAL is
            // dispatched.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_LANGUAGE_MODEL_ORDINAL)));
        }


        /**
         * Same reply-expecting pattern as canCreateLanguageModel. Here options may be null,
         * because AiManagerCanCreateSummarizerParams encodes it as a nullable pointer.
         */
        @Override
        public void canCreateSummarizer(AiSummarizerCreateOptions options, AiManager.CanCreateSummarizer_Response callback) {

            AiManagerCanCreateSummarizerParams _message = new AiManagerCanCreateSummarizerParams();
            _message.options = options;

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CAN_CREATE_SUMMARIZER_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new AiManagerCanCreateSummarizerResponseParamsForwardToCallback(callback));
        }


        /**
         * One-way: client at offset 8 and options at offset 16, both encoded as non-nullable.
         */
        @Override
        public void createSummarizer(AiManagerCreateSummarizerClient client, AiSummarizerCreateOptions options) {

            AiManagerCreateSummarizerParams _message = new AiManagerCreateSummarizerParams();
            _message.client = client;
            _message.options = options;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_SUMMARIZER_ORDINAL)));
        }


        /**
         * Reply-expecting call with no arguments.
         */
        @Override
        public void getLanguageModelParams(AiManager.GetLanguageModelParams_Response callback) {

            // The request struct has no fields, so only its 8-byte data header goes out. The reply
            // carries an AiLanguageModelParams that is encoded as nullable.
            AiManagerGetLanguageModelParamsParams _message = new AiManagerGetLanguageModelParamsParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_LANGUAGE_MODEL_PARAMS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new AiManagerGetLanguageModelParamsResponseParamsForwardToCallback(callback));
        }


        /**
         * Reply-expecting like the other capability queries; unlike the summarizer query, options
         * is encoded as non-nullable here.
         */
        @Override
        public void canCreateWriter(AiWriterCreateOptions options, AiManager.CanCreateWriter_Response callback) {

            AiManagerCanCreateWriterParams _message = new AiManagerCanCreateWriterParams();
            _message.options = options;

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CAN_CREATE_WRITER_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new AiManagerCanCreateWriterResponseParamsForwardToCallback(callback));
        }


        /**
         * One-way: client at offset 8 and options at offset 16, both non-nullable in
         * AiManagerCreateWriterParams.
         */
        @Override
        public void createWriter(AiManagerCreateWriterClient client, AiWriterCreateOptions options) {

            AiManagerCreateWriterParams _message = new AiManagerCreateWriterParams();
            _message.client = client;
            _message.options = options;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_WRITER_ORDINAL)));
        }


        /**
         * Reply-expecting query; options is encoded as a non-nullable pointer at offset 8.
         */
        @Override
        public void canCreateRewriter(AiRewriterCreateOptions options, AiManager.CanCreateRewriter_Response callback) {

            AiManagerCanCreateRewriterParams _message = new AiManagerCanCreateRewriterParams();
            _message.options = options;

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CAN_CREATE_REWRITER_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new AiManagerCanCreateRewriterResponseParamsForwardToCallback(callback));
        }


        /**
         * One-way: client and options are laid out the same way as the other create calls, at
         * offsets 8 and 16.
         */
        @Override
        public void createRewriter(AiManagerCreateRewriterClient client, AiRewriterCreateOptions options) {

            AiManagerCreateRewriterParams _message = new AiManagerCreateRewriterParams();
            _message.client = client;
            _message.options = options;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_REWRITER_ORDINAL)));
        }


        /**
         * One-way registration: the only payload is observerRemote, encoded as a non-nullable
         * interface at offset 8.
         */
        @Override
        public void addModelDownloadProgressObserver(ModelDownloadProgressObserver observerRemote) {

            AiManagerAddModelDownloadProgressObserverParams _message = new AiManagerAddModelDownloadProgressObserverParams();
            _message.observerRemote = observerRemote;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ADD_MODEL_DOWNLOAD_PROGRESS_OBSERVER_ORDINAL)));
        }

    }

    /**
     * Implementation-side endpoint that decodes inbound messages and calls the wrapped AiManager.
     * One-way messages arrive through accept and reply-expecting ones through acceptWithResponder.
     * Each method dispatches only its own ordinals and returns false for the rest.
     */
    static final class Stub extends Interface.Stub<AiManager> {
        Stub(Core core, AiManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The accepted flags start empty, and the sync bit is copied in only when the
                // header has it, so a sync mark is matched whether or not it is set.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // validateHeader is given exactly the flags this one-way path allows; a false
                // result reports the message as not handled without dispatching it.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Handled here: the pipe-control id, the four create calls and the observer
                // registration.
                switch (header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control traffic is passed to the helper together with MANAGER, and the
                        // helper's result is returned as is.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AiManager_Internal.MANAGER, messageWithHeader);

                    case CREATE_LANGUAGE_MODEL_ORDINAL: {

                        // Decoding comes before the call, so a malformed payload throws
                        // DeserializationException and the implementation is never reached.
                        AiManagerCreateLanguageModelParams data = AiManagerCreateLanguageModelParams.deserialize(messageWithHeader.getPayload());

                        // No responder is created, since this ordinal is one-way.
                        getImpl().createLanguageModel(data.client, data.options);

                        // true means the message was consumed; it says nothing about what the
                        // implementation did with it.
                        return true;
                    }

                    case CREATE_SUMMARIZER_ORDINAL: {

                        // Same decode-then-call sequence as the language-model case, using the
                        // summarizer struct.
                        AiManagerCreateSummarizerParams data = AiManagerCreateSummarizerParams.deserialize(messageWithHeader.getPayload());

                        getImpl().createSummarizer(data.client, data.options);

                        return true;
                    }

                    case CREATE_WRITER_ORDINAL: {

                        // Decodes client at offset 8 and options at offset 16 before any call is
                        // made.
                        AiManagerCreateWriterParams data = AiManagerCreateWriterParams.deserialize(messageWithHeader.getPayload());

                        getImpl().createWriter(data.client, data.options);

                        return true;
                    }

                    case CREATE_REWRITER_ORDINAL: {

                        // Same layout as the other create calls: client at 8, options at 16.
                        AiManagerCreateRewriterParams data = AiManagerCreateRewriterParams.deserialize(messageWithHeader.getPayload());

                        getImpl().createRewriter(data.client, data.options);

                        return true;
                    }

                    case ADD_MODEL_DOWNLOAD_PROGRESS_OBSERVER_ORDINAL: {

                        // Decodes the single non-nullable observer interface before the
                        // implementation sees it.
                        AiManagerAddModelDownloadProgressObserverParams data = AiManagerAddModelDownloadProgressObserverParams.deserialize(messageWithHeader.getPayload());

                        getImpl().addModelDownloadProgressObserver(data.observerRemote);

                        return true;
                    }

                    // Unknown ordinals fall through to false. This includes the reply-expecting
                    // ordinals when they arrive without a responder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and turned into false, so the
                // exception never leaves accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response flag is required, plus the sync bit when the header carries
                // it. A message without the response flag does not match what validateHeader is
                // given.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Handles the RUN control id, the parameter query and the four capability queries.
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper gets the core, MANAGER and the reply receiver, so it can
                        // answer the control message itself.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), AiManager_Internal.MANAGER, messageWithHeader, receiver);

                    case GET_LANGUAGE_MODEL_PARAMS_ORDINAL: {

                        // The decoded value is dropped. The call still checks that the payload is
                        // a well-formed empty struct before the implementation is asked.
                        AiManagerGetLanguageModelParamsParams.deserialize(messageWithHeader.getPayload());

                        // header.getRequestId() is captured in the responder so the reply can be
                        // matched to this request. The implementation answers by calling the
                        // responder, which may happen after this method has returned true.
                        getImpl().getLanguageModelParams(new AiManagerGetLanguageModelParamsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case CAN_CREATE_LANGUAGE_MODEL_ORDINAL: {

                        // options is read as a non-nullable pointer, so a message lacking it fails
                        // here and never reaches the implementation.
                        AiManagerCanCreateLanguageModelParams data = AiManagerCanCreateLanguageModelParams.deserialize(messageWithHeader.getPayload());

                        // The responder will write its reply with
                        // CAN_CREATE_LANGUAGE_MODEL_ORDINAL and this request's id.
                        getImpl().canCreateLanguageModel(data.options, new AiManagerCanCreateLanguageModelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case CAN_CREATE_SUMMARIZER_ORDINAL: {

                        // Unlike the language-model query, options here is a nullable pointer and
                        // may be decoded as null.
                        AiManagerCanCreateSummarizerParams data = AiManagerCanCreateSummarizerParams.deserialize(messageWithHeader.getPayload());

                        getImpl().canCreateSummarizer(data.options, new AiManagerCanCreateSummarizerResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case CAN_CREATE_WRITER_ORDINAL: {

                        // options is non-nullable for the writer query.
                        AiManagerCanCreateWriterParams data = AiManagerCanCreateWriterParams.deserialize(messageWithHeader.getPayload());

                        getImpl().canCreateWriter(data.options, new AiManagerCanCreateWriterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case CAN_CREATE_REWRITER_ORDINAL: {

                        // options is non-nullable for the rewriter query.
                        AiManagerCanCreateRewriterParams data = AiManagerCanCreateRewriterParams.deserialize(messageWithHeader.getPayload());

                        getImpl().canCreateRewriter(data.options, new AiManagerCanCreateRewriterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    default:
                        // Reply-expecting messages with any other ordinal, including the one-way
                        // create ordinals, are reported as unhandled.
                        return false;
                }
            } catch (DeserializationException e) {
                // As in accept, the failure is printed and turned into false rather than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Empty request body for getLanguageModelParams.
     */
    static final class AiManagerGetLanguageModelParamsParams extends Struct {

        /**
         * 8 bytes is just the data header; there are no field slots.
         */
        private static final int STRUCT_SIZE = 8;
        /**
         * Only a version-0 header of this size is listed, and readAndValidateDataHeader checks the
         * incoming header against this table.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The version comes from the wire header on decode, or is 0 through the public
         * constructor.
         */
        private AiManagerGetLanguageModelParamsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerGetLanguageModelParamsParams() {
            this(0);
        }

        public static AiManagerGetLanguageModelParamsParams deserialize(Message message) {
            // A new Decoder is built over the whole message for each call.
            return decode(new Decoder(message));
        }

        public static AiManagerGetLanguageModelParamsParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list, so only the bytes are
            // available to decode.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerGetLanguageModelParamsParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even if
            // the header read throws.
            decoder.increaseStackDepth();
            AiManagerGetLanguageModelParamsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // For a struct header, elementsOrVersion holds the version, and that version is
                // kept on the instance through the constructor.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerGetLanguageModelParamsParams(elementsOrVersion);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called for the header it writes; the returned encoder is not kept, since there are
            // no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Reply body for getLanguageModelParams: one nullable pointer.
     */
    static final class AiManagerGetLanguageModelParamsResponseParams extends Struct {

        /**
         * 16 bytes: an 8-byte header plus one 8-byte pointer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * May be null after decoding, because the pointer is read as nullable.
         */
        public AiLanguageModelParams languageModelParams;

        private AiManagerGetLanguageModelParamsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerGetLanguageModelParamsResponseParams() {
            this(0);
        }

        public static AiManagerGetLanguageModelParamsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerGetLanguageModelParamsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerGetLanguageModelParamsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerGetLanguageModelParamsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerGetLanguageModelParamsResponseParams(elementsOrVersion);

                {

                    // true marks the pointer as nullable, mirroring encode below. Changing one
                    // without the other makes the two ends disagree on whether an absent value is
                    // allowed.
                    Decoder languageModelParamsDecoder = decoder.readPointer(8, true);
                    // The nested struct decodes through its own decode, starting from the decoder
                    // that readPointer returned.
                    result.languageModelParams = AiLanguageModelParams.decode(languageModelParamsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offset 8 and the nullable flag must stay in step with decode above.
            dataEncoder.encode(this.languageModelParams, 8, true);

        }
    }

    /**
     * Request body for the language-model capability query.
     */
    static final class AiManagerCanCreateLanguageModelParams extends Struct {

        /**
         * 16 bytes: the header plus the options pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiLanguageModelCreateOptions options;

        private AiManagerCanCreateLanguageModelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateLanguageModelParams() {
            this(0);
        }

        public static AiManagerCanCreateLanguageModelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateLanguageModelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateLanguageModelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateLanguageModelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateLanguageModelParams(elementsOrVersion);

                {

                    // false: the pointer is not nullable for this query, unlike the summarizer
                    // one.
                    Decoder optionsDecoder = decoder.readPointer(8, false);
                    result.options = AiLanguageModelCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Same offset and nullability as the decode above.
            dataEncoder.encode(this.options, 8, false);

        }
    }

    /**
     * One instance per incoming request. It remembers the core, the reply receiver and the request
     * id, and call turns the int result into a reply message.
     */
    static class AiManagerCanCreateLanguageModelResponseParamsProxyToResponder implements AiManager.CanCreateLanguageModel_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiManagerCanCreateLanguageModelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds a fresh response struct on each call; nothing in this object changes.
         */
        @Override
        public void call(int result) {
            AiManagerCanCreateLanguageModelResponseParams _response = new AiManagerCanCreateLanguageModelResponseParams();

            _response.result = result;

            // The reply reuses the request's ordinal with MESSAGE_IS_RESPONSE_FLAG and mRequestId.
            // ForwardToCallback checks the same ordinal and flag on the calling side.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            CAN_CREATE_LANGUAGE_MODEL_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The return value of accept is ignored, so call reports nothing back to the
            // implementation.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply body for the language-model query: one int status.
     */
    static final class AiManagerCanCreateLanguageModelResponseParams extends Struct {

        /**
         * 16 bytes: the 8-byte header plus a 4-byte int at offset 8, padded to an 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private AiManagerCanCreateLanguageModelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateLanguageModelResponseParams() {
            this(0);
        }

        public static AiManagerCanCreateLanguageModelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateLanguageModelResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateLanguageModelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateLanguageModelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateLanguageModelResponseParams(elementsOrVersion);

                {

                    // Reads the 4 bytes right after the 8-byte header.
                    result.result = decoder.readInt(8);

                    // The raw wire value is checked here, before any mapping.
                    ModelAvailabilityCheckResult.validate(result.result);

                    // The raw value is replaced by what toKnownValue returns, so the field holds
                    // the mapped value rather than the wire value.
                    result.result = ModelAvailabilityCheckResult.toKnownValue(result.result);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written at the same offset 8 that decode reads.
            dataEncoder.encode(this.result, 8);

        }
    }

    /**
     * Calling-side reply handler that Proxy.canCreateLanguageModel registers with
     * acceptWithResponder.
     */
    static class AiManagerCanCreateLanguageModelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final AiManager.CanCreateLanguageModel_Response mCallback;

        AiManagerCanCreateLanguageModelResponseParamsForwardToCallback(AiManager.CanCreateLanguageModel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the response flag is refused, and the
                // callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(CAN_CREATE_LANGUAGE_MODEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoding runs the validate and toKnownValue steps, so the callback receives the
                // mapped status.
                AiManagerCanCreateLanguageModelResponseParams response = AiManagerCanCreateLanguageModelResponseParams.deserialize(messageWithHeader.getPayload());

                // The callback runs only after a successful decode.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure, false is returned and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Request body for createLanguageModel.
     */
    static final class AiManagerCreateLanguageModelParams extends Struct {

        /**
         * 24 bytes: the header, the client interface in the 8 bytes at offset 8, and the options
         * pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiManagerCreateLanguageModelClient client;
        public AiLanguageModelCreateOptions options;

        private AiManagerCreateLanguageModelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateLanguageModelParams() {
            this(0);
        }

        public static AiManagerCreateLanguageModelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateLanguageModelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCreateLanguageModelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateLanguageModelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateLanguageModelParams(elementsOrVersion);

                {
                    // Non-nullable interface; the client type's MANAGER is passed so the decoder
                    // can produce a typed AiManagerCreateLanguageModelClient.
                    result.client = decoder.readServiceInterface(8, false, AiManagerCreateLanguageModelClient.MANAGER);
                }

                {

                    // Options starts at 16 because the interface occupies the slot at 8.
                    Decoder optionsDecoder = decoder.readPointer(16, false);
                    result.options = AiLanguageModelCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offset, nullability and MANAGER must match readServiceInterface in decode.
            dataEncoder.encode(this.client, 8, false, AiManagerCreateLanguageModelClient.MANAGER);

            // Same offset 16 and non-null flag as the decode above.
            dataEncoder.encode(this.options, 16, false);

        }
    }

    /**
     * Request body for the summarizer capability query; the same layout as the language-model
     * query, but with options nullable.
     */
    static final class AiManagerCanCreateSummarizerParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiSummarizerCreateOptions options;

        private AiManagerCanCreateSummarizerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateSummarizerParams() {
            this(0);
        }

        public static AiManagerCanCreateSummarizerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateSummarizerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateSummarizerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateSummarizerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateSummarizerParams(elementsOrVersion);

                {

                    // true: a null options pointer is accepted for this query.
                    Decoder optionsDecoder = decoder.readPointer(8, true);
                    result.options = AiSummarizerCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Nullable true here matches decode; Proxy.canCreateSummarizer therefore may pass null
            // options.
            dataEncoder.encode(this.options, 8, true);

        }
    }

    /**
     * Per-request responder for the summarizer query; it sends the int status with
     * CAN_CREATE_SUMMARIZER_ORDINAL and the saved request id.
     */
    static class AiManagerCanCreateSummarizerResponseParamsProxyToResponder implements AiManager.CanCreateSummarizer_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiManagerCanCreateSummarizerResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            AiManagerCanCreateSummarizerResponseParams _response = new AiManagerCanCreateSummarizerResponseParams();

            _response.result = result;

            // The response flag and request id are what let the calling side route this reply to
            // the right callback.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            CAN_CREATE_SUMMARIZER_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply body for the summarizer query: an int status at offset 8 in a 16-byte struct.
     */
    static final class AiManagerCanCreateSummarizerResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private AiManagerCanCreateSummarizerResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateSummarizerResponseParams() {
            this(0);
        }

        public static AiManagerCanCreateSummarizerResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateSummarizerResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateSummarizerResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateSummarizerResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateSummarizerResponseParams(elementsOrVersion);

                {

                    // Reads the int that follows the header.
                    result.result = decoder.readInt(8);

                    ModelAvailabilityCheckResult.validate(result.result);

                    // As with the other status replies, the stored value is the mapped one from
                    // toKnownValue.
                    result.result = ModelAvailabilityCheckResult.toKnownValue(result.result);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            dataEncoder.encode(this.result, 8);

        }
    }

    /**
     * Calling-side reply handler for canCreateSummarizer.
     */
    static class AiManagerCanCreateSummarizerResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final AiManager.CanCreateSummarizer_Response mCallback;

        AiManagerCanCreateSummarizerResponseParamsForwardToCallback(AiManager.CanCreateSummarizer_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response-flagged message with CAN_CREATE_SUMMARIZER_ORDINAL is accepted.
                if (!messageWithHeader.getHeader().validateHeader(CAN_CREATE_SUMMARIZER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiManagerCanCreateSummarizerResponseParams response = AiManagerCanCreateSummarizerResponseParams.deserialize(messageWithHeader.getPayload());

                // Runs the callback only after a successful decode; on a DeserializationException
                // the method returns false and the callback is not invoked.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for createSummarizer: client at 8 and options at 16, 24 bytes in all, both
     * non-nullable.
     */
    static final class AiManagerCreateSummarizerParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiManagerCreateSummarizerClient client;
        public AiSummarizerCreateOptions options;

        private AiManagerCreateSummarizerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateSummarizerParams() {
            this(0);
        }

        public static AiManagerCreateSummarizerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateSummarizerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCreateSummarizerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateSummarizerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateSummarizerParams(elementsOrVersion);

                {
                    // Typed through AiManagerCreateSummarizerClient.MANAGER.
                    result.client = decoder.readServiceInterface(8, false, AiManagerCreateSummarizerClient.MANAGER);
                }

                {

                    // Non-nullable, unlike options in the summarizer capability query.
                    Decoder optionsDecoder = decoder.readPointer(16, false);
                    result.options = AiSummarizerCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Must mirror the readServiceInterface call in decode.
            dataEncoder.encode(this.client, 8, false, AiManagerCreateSummarizerClient.MANAGER);

            dataEncoder.encode(this.options, 16, false);

        }
    }

    /**
     * Per-request responder for getLanguageModelParams. It passes the parameters object, which may
     * be null because the reply struct encodes it as nullable.
     */
    static class AiManagerGetLanguageModelParamsResponseParamsProxyToResponder implements AiManager.GetLanguageModelParams_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiManagerGetLanguageModelParamsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(AiLanguageModelParams languageModelParams) {
            AiManagerGetLanguageModelParamsResponseParams _response = new AiManagerGetLanguageModelParamsResponseParams();

            _response.languageModelParams = languageModelParams;

            // Built with GET_LANGUAGE_MODEL_PARAMS_ORDINAL, which is 4, plus the response flag and
            // the saved request id.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            GET_LANGUAGE_MODEL_PARAMS_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Per-request responder for the writer query; it sends the int status with
     * CAN_CREATE_WRITER_ORDINAL.
     */
    static class AiManagerCanCreateWriterResponseParamsProxyToResponder implements AiManager.CanCreateWriter_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiManagerCanCreateWriterResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            AiManagerCanCreateWriterResponseParams _response = new AiManagerCanCreateWriterResponseParams();

            _response.result = result;

            // The request id comes from the header of the original writer query.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            CAN_CREATE_WRITER_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Calling-side reply handler for getLanguageModelParams.
     */
    static class AiManagerGetLanguageModelParamsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final AiManager.GetLanguageModelParams_Response mCallback;

        AiManagerGetLanguageModelParamsResponseParamsForwardToCallback(AiManager.GetLanguageModelParams_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Refuses any message that is not a response with ordinal 4.
                if (!messageWithHeader.getHeader().validateHeader(GET_LANGUAGE_MODEL_PARAMS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiManagerGetLanguageModelParamsResponseParams response = AiManagerGetLanguageModelParamsResponseParams.deserialize(messageWithHeader.getPayload());

                // Passes response.languageModelParams, which can be null because it is decoded as
                // a nullable pointer.
                mCallback.call(response.languageModelParams);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for the writer capability query: a non-nullable options pointer at offset 8, 16
     * bytes in all.
     */
    static final class AiManagerCanCreateWriterParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiWriterCreateOptions options;

        private AiManagerCanCreateWriterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateWriterParams() {
            this(0);
        }

        public static AiManagerCanCreateWriterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateWriterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateWriterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateWriterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateWriterParams(elementsOrVersion);

                {

                    // false: the writer query requires options.
                    Decoder optionsDecoder = decoder.readPointer(8, false);
                    result.options = AiWriterCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            dataEncoder.encode(this.options, 8, false);

        }
    }

    /**
     * Calling-side reply handler for canCreateWriter.
     */
    static class AiManagerCanCreateWriterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final AiManager.CanCreateWriter_Response mCallback;

        AiManagerCanCreateWriterResponseParamsForwardToCallback(AiManager.CanCreateWriter_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The ordinal and response flag must both match, or the reply is refused.
                if (!messageWithHeader.getHeader().validateHeader(CAN_CREATE_WRITER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiManagerCanCreateWriterResponseParams response = AiManagerCanCreateWriterResponseParams.deserialize(messageWithHeader.getPayload());

                // Runs only after decoding succeeds; a decode failure returns false without
                // invoking the callback.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply body for the writer query, with the same 16-byte int-at-8 layout as the other status
     * replies.
     */
    static final class AiManagerCanCreateWriterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private AiManagerCanCreateWriterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateWriterResponseParams() {
            this(0);
        }

        public static AiManagerCanCreateWriterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateWriterResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateWriterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateWriterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateWriterResponseParams(elementsOrVersion);

                {

                    // Reads the 4-byte status that follows the header.
                    result.result = decoder.readInt(8);

                    ModelAvailabilityCheckResult.validate(result.result);

                    // The field ends up holding toKnownValue's mapping of the validated raw value.
                    result.result = ModelAvailabilityCheckResult.toKnownValue(result.result);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            dataEncoder.encode(this.result, 8);

        }
    }

    /**
     * Request body for createWriter: client at 8 and options at 16, 24 bytes.
     */
    static final class AiManagerCreateWriterParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiManagerCreateWriterClient client;
        public AiWriterCreateOptions options;

        private AiManagerCreateWriterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateWriterParams() {
            this(0);
        }

        public static AiManagerCreateWriterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateWriterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCreateWriterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateWriterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateWriterParams(elementsOrVersion);

                {
                    // Non-nullable; typed through AiManagerCreateWriterClient.MANAGER.
                    result.client = decoder.readServiceInterface(8, false, AiManagerCreateWriterClient.MANAGER);
                }

                {

                    // Non-nullable options pointer.
                    Decoder optionsDecoder = decoder.readPointer(16, false);
                    result.options = AiWriterCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets and flags here must stay equal to those in decode.
            dataEncoder.encode(this.client, 8, false, AiManagerCreateWriterClient.MANAGER);

            dataEncoder.encode(this.options, 16, false);

        }
    }

    /**
     * Per-request responder for the rewriter query; it sends the status with
     * CAN_CREATE_REWRITER_ORDINAL and the saved request id.
     */
    static class AiManagerCanCreateRewriterResponseParamsProxyToResponder implements AiManager.CanCreateRewriter_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiManagerCanCreateRewriterResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            AiManagerCanCreateRewriterResponseParams _response = new AiManagerCanCreateRewriterResponseParams();

            _response.result = result;

            // Marked as a response so the calling side's ForwardToCallback accepts it.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            CAN_CREATE_REWRITER_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Calling-side reply handler for canCreateRewriter.
     */
    static class AiManagerCanCreateRewriterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final AiManager.CanCreateRewriter_Response mCallback;

        AiManagerCanCreateRewriterResponseParamsForwardToCallback(AiManager.CanCreateRewriter_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response with ordinal 7 is accepted.
                if (!messageWithHeader.getHeader().validateHeader(CAN_CREATE_REWRITER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiManagerCanCreateRewriterResponseParams response = AiManagerCanCreateRewriterResponseParams.deserialize(messageWithHeader.getPayload());

                // Runs the callback only after a successful decode; on failure the method returns
                // false instead.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for the rewriter capability query: a non-nullable options pointer at 8, 16
     * bytes.
     */
    static final class AiManagerCanCreateRewriterParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiRewriterCreateOptions options;

        private AiManagerCanCreateRewriterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateRewriterParams() {
            this(0);
        }

        public static AiManagerCanCreateRewriterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateRewriterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateRewriterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateRewriterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateRewriterParams(elementsOrVersion);

                {

                    // false: the rewriter query requires options.
                    Decoder optionsDecoder = decoder.readPointer(8, false);
                    result.options = AiRewriterCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            dataEncoder.encode(this.options, 8, false);

        }
    }

    /**
     * Reply body for the rewriter query: an int status at offset 8.
     */
    static final class AiManagerCanCreateRewriterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private AiManagerCanCreateRewriterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCanCreateRewriterResponseParams() {
            this(0);
        }

        public static AiManagerCanCreateRewriterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCanCreateRewriterResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCanCreateRewriterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCanCreateRewriterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCanCreateRewriterResponseParams(elementsOrVersion);

                {

                    // Reads the 4-byte status right after the header.
                    result.result = decoder.readInt(8);

                    ModelAvailabilityCheckResult.validate(result.result);

                    // The stored value is the mapped one, matching the other status replies.
                    result.result = ModelAvailabilityCheckResult.toKnownValue(result.result);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            dataEncoder.encode(this.result, 8);

        }
    }

    /**
     * Request body for createRewriter: client at 8 and options at 16, 24 bytes.
     */
    static final class AiManagerCreateRewriterParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiManagerCreateRewriterClient client;
        public AiRewriterCreateOptions options;

        private AiManagerCreateRewriterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateRewriterParams() {
            this(0);
        }

        public static AiManagerCreateRewriterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateRewriterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerCreateRewriterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateRewriterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateRewriterParams(elementsOrVersion);

                {
                    // Non-nullable; typed through AiManagerCreateRewriterClient.MANAGER.
                    result.client = decoder.readServiceInterface(8, false, AiManagerCreateRewriterClient.MANAGER);
                }

                {

                    // Options starts at 16 because the client interface fills the slot at 8.
                    Decoder optionsDecoder = decoder.readPointer(16, false);
                    result.options = AiRewriterCreateOptions.decode(optionsDecoder);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Must mirror decode's offset, nullability and MANAGER.
            dataEncoder.encode(this.client, 8, false, AiManagerCreateRewriterClient.MANAGER);

            dataEncoder.encode(this.options, 16, false);

        }
    }

    /**
     * Request body for addModelDownloadProgressObserver: 16 bytes, holding only the observer
     * interface at offset 8.
     */
    static final class AiManagerAddModelDownloadProgressObserverParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)
        };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ModelDownloadProgressObserver observerRemote;

        private AiManagerAddModelDownloadProgressObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerAddModelDownloadProgressObserverParams() {
            this(0);
        }

        public static AiManagerAddModelDownloadProgressObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerAddModelDownloadProgressObserverParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiManagerAddModelDownloadProgressObserverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerAddModelDownloadProgressObserverParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerAddModelDownloadProgressObserverParams(elementsOrVersion);

                {
                    // Non-nullable; ModelDownloadProgressObserver.MANAGER types the decoded
                    // interface.
                    result.observerRemote = decoder.readServiceInterface(8, false, ModelDownloadProgressObserver.MANAGER);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Same offset 8, non-null flag and MANAGER as the decode above.
            dataEncoder.encode(this.observerRemote, 8, false, ModelDownloadProgressObserver.MANAGER);

        }
    }

}
