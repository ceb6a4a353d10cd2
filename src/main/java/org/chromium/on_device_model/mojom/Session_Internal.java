/*
 * Carries calls on the Session interface across a message pipe. On the calling side, a Proxy turns
 * each call into a serialized parameter struct tagged with an ordinal. On the receiving side, a
 * Stub reads that ordinal back, decodes the matching struct and calls the local Session
 * implementation. One-way calls travel through accept, while score, getSizeInTokens and
 * getProbabilitiesBlocking are flagged as expecting a response and travel through
 * acceptWithResponder. Each reply goes back through a ProxyToResponder, which writes a response
 * struct under the same ordinal and request id, and then a ForwardToCallback, which checks that
 * header and hands the decoded value to the caller's callback.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/**
 * Holds the ordinals, proxy, stub, parameter structs and reply helpers for Session; no state is
 * kept here beyond the objects each call creates.
 */
class Session_Internal {

    /**
     * Factory the bindings use to name the interface, report its version and build a Proxy or Stub
     * around a pipe; the Stub also passes it to the interface control helpers, so control messages
     * are answered with this same name and version.
     */
    public static final Interface.Manager<Session, Session.Proxy> MANAGER =
            new Interface.Manager<Session, Session.Proxy>() {

        @Override
        public String getName() {
            // Interface name the bindings and control helpers see for Session.
            return "on_device_model.mojom.Session";
        }

        @Override
        public int getVersion() {
            // Version reported for the interface; it reaches the control-message helpers through
            // MANAGER.
            return 4;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps the outgoing receiver so each Session call becomes a message written to it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, Session impl) {
            // Wraps a local implementation so incoming messages on the pipe are dispatched to it.
            return new Stub(core, impl);
        }

        @Override
        public Session[] buildArray(int size) {
            // Lets the bindings allocate typed Session arrays of the requested size.
            return new Session[size];
        }
    };

    /**
     * Message ordinals. Each one tags both a request and its reply, so the Proxy, the Stub, the
     * response structs and the forwarders must use the same value for a method; reusing a value
     * would send a message to the wrong handler.
     */
    private static final int SCORE_ORDINAL = 3;

    private static final int CLONE_ORDINAL = 4;

    private static final int GET_SIZE_IN_TOKENS_ORDINAL = 5;

    private static final int APPEND_ORDINAL = 6;

    private static final int GENERATE_ORDINAL = 7;

    private static final int GET_PROBABILITIES_BLOCKING_ORDINAL = 8;

    private static final int SET_PRIORITY_ORDINAL = 9;

    /**
     * Calling side of the pipe: each method fills a fresh parameter struct, serializes it behind a
     * header carrying the method's ordinal, and hands it to the receiver, so every call returns
     * once the message is handed over and any reply arrives later through a callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements Session.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void append(AppendOptions options, ContextClient client) {
            // append gets no reply, so its header carries only the ordinal and the message goes
            // through plain accept.
            SessionAppendParams _message = new SessionAppendParams();
            _message.options = options;
            // client may be null here, because SessionAppendParams encodes it as a nullable
            // interface at offset 16, unlike the responder passed to generate.
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(APPEND_ORDINAL)));
        }


        @Override
        public void generate(GenerateOptions options, StreamingResponder response) {
            // generate is one-way at this level; the StreamingResponder travels inside the
            // message, and SessionGenerateParams encodes it as non-nullable.
            SessionGenerateParams _message = new SessionGenerateParams();
            _message.options = options;
            _message.response = response;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(GENERATE_ORDINAL)));
        }


        @Override
        public void getSizeInTokens(Input input, Session.GetSizeInTokens_Response callback) {
            // getSizeInTokens expects a reply, so the header sets the expects-response flag and
            // the message goes through acceptWithResponder.
            SessionGetSizeInTokensParams _message = new SessionGetSizeInTokensParams();
            _message.input = input;
            // The forwarder passed with the message receives the reply, checks it carries
            // GET_SIZE_IN_TOKENS_ORDINAL and calls the callback with the decoded int.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_SIZE_IN_TOKENS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0L)),
                    new SessionGetSizeInTokensResponseParamsForwardToCallback(callback));
        }


        @Override
        public void score(String text, Session.Score_Response callback) {
            // Worked path: score("abc", cb) sends SessionScoreParams with text "abc" under ordinal
            // 3 with the expects-response flag. The Stub calls impl.score, the implementation
            // calls the responder with, say, 0.5f, and a reply under ordinal 3 with the response
            // flag comes back, so the forwarder calls cb with 0.5f.
            SessionScoreParams _message = new SessionScoreParams();
            _message.text = text;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    SCORE_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0L)),
                    new SessionScoreResponseParamsForwardToCallback(callback));
        }


        @Override
        public void clone(InterfaceRequest<Session> session) {
            // clone sends only an interface request for another Session pipe; this call has no
            // reply.
            SessionCloneParams _message = new SessionCloneParams();
            _message.session = session;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(CLONE_ORDINAL)));
        }


        @Override
        public void getProbabilitiesBlocking(String text,
                Session.GetProbabilitiesBlocking_Response callback) {
            // Same request-response path as score, but the reply carries a float array instead of
            // a single float.
            SessionGetProbabilitiesBlockingParams _message = new SessionGetProbabilitiesBlockingParams();
            _message.text = text;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_PROBABILITIES_BLOCKING_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0L)),
                    new SessionGetProbabilitiesBlockingResponseParamsForwardToCallback(callback));
        }


        @Override
        public void setPriority(@Priority.EnumType int priority) {
            // priority goes out as a plain int at offset 8; it is checked against Priority only
            // when SessionSetPriorityParams.decode reads it on the receiving side.
            SessionSetPriorityParams _message = new SessionSetPriorityParams();
            _message.priority = priority;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SET_PRIORITY_ORDINAL)));
        }

    }

    /**
     * Receiving side of the pipe: validates each incoming header, decodes the params struct for
     * its ordinal and calls the implementation. A false result means the message was not handled,
     * which covers a bad header, an ordinal not handled by the method that got it, and a payload
     * that fails to decode.
     */
    static final class Stub extends Interface.Stub<Session> {

        Stub(Core core, Session impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start without any response bits, and the sync bit is copied
                // from the header so being sync never fails the check on its own; a message
                // flagged as expecting a response fails here and must come through
                // acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share the pipe with Session calls; the helper handles
                        // them using the name and version from MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                Session_Internal.MANAGER, messageWithHeader);

                    // Each one-way case decodes its params struct from the payload and returns
                    // true once the implementation call returns.
                    case CLONE_ORDINAL: {

                        SessionCloneParams data =
                                SessionCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.session);
                        return true;
                    }
                    case APPEND_ORDINAL: {

                        SessionAppendParams data =
                                SessionAppendParams.deserialize(messageWithHeader.getPayload());
                        // client may arrive as null, since SessionAppendParams.decode reads it as
                        // nullable.
                        getImpl().append(data.options, data.client);
                        return true;
                    }
                    case GENERATE_ORDINAL: {

                        SessionGenerateParams data =
                                SessionGenerateParams.deserialize(messageWithHeader.getPayload());
                        // response is never null here, since SessionGenerateParams.decode reads it
                        // as non-nullable and throws otherwise.
                        getImpl().generate(data.options, data.response);
                        return true;
                    }
                    case SET_PRIORITY_ORDINAL: {

                        SessionSetPriorityParams data =
                                SessionSetPriorityParams.deserialize(messageWithHeader.getPayload());
                        // The value was already validated and mapped through Priority.toKnownValue
                        // during decode, so the implementation sees only what that mapping yields.
                        getImpl().setPriority(data.priority);
                        return true;
                    }
                    default:
                        // Unknown ordinals and the ordinals of request-response methods both end
                        // here, because those methods are only dispatched from
                        // acceptWithResponder.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A payload that fails to decode is printed to standard error and reported as
                // unhandled, so the implementation is never called with a partial struct.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, final MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, so a one-way message delivered to
                // this method fails validation; the sync bit is mirrored as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages need the receiver because they send a reply of
                        // their own.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), Session_Internal.MANAGER, messageWithHeader, receiver);

                    case SCORE_ORDINAL: {

                        SessionScoreParams data =
                                SessionScoreParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the receiver and this header's request id,
                        // so whenever the implementation calls it, even later, the reply is tagged
                        // to match this request.
                        getImpl().score(data.text,
                                new SessionScoreResponseParamsProxyToResponder(getCore(),
                                        receiver,
                                        header.getRequestId()));
                        return true;
                    }
                    case GET_SIZE_IN_TOKENS_ORDINAL: {

                        SessionGetSizeInTokensParams data =
                                SessionGetSizeInTokensParams.deserialize(messageWithHeader.getPayload());
                        // Same shape as score; the reply will carry a single int size.
                        getImpl().getSizeInTokens(data.input,
                                new SessionGetSizeInTokensResponseParamsProxyToResponder(getCore(),
                                        receiver,
                                        header.getRequestId()));
                        return true;
                    }
                    case GET_PROBABILITIES_BLOCKING_ORDINAL: {

                        SessionGetProbabilitiesBlockingParams data =
                                SessionGetProbabilitiesBlockingParams.deserialize(messageWithHeader.getPayload());
                        // Same shape as score; the reply will carry the float array.
                        getImpl().getProbabilitiesBlocking(data.text,
                                new SessionGetProbabilitiesBlockingResponseParamsProxyToResponder(getCore(),
                                        receiver,
                                        header.getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ordinals and one-way ordinals are refused here, since those
                        // belong to accept.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of append's arguments. The 24 bytes are an 8-byte data header, then an 8-byte
     * pointer to the AppendOptions struct at offset 8, then the client interface at offset 16.
     */
    static final class SessionAppendParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only one layout is known, 24 bytes at version 0; readAndValidateDataHeader checks each
         * incoming header against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public AppendOptions options;
        @SuppressWarnings("hiding")
        public ContextClient client;

        /**
         * Records the version read from the wire, while the public constructor builds outgoing
         * structs at version 0.
         */
        private SessionAppendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionAppendParams() {
            this(0);
        }

        /**
         * Wraps the message in a decoder and reads this struct from the message's start.
         */
        public static SessionAppendParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Treats the buffer as a message with an empty handle list.
         */
        public static SessionAppendParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        @SuppressWarnings("unchecked")
        public static SessionAppendParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder gives a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so nested decode calls keep
            // the count balanced even when a read throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionAppendParams result = new SessionAppendParams(elementsOrVersion);

                {
                    // options is a non-nullable pointer at offset 8; the sub-decoder it returns
                    // reads the AppendOptions it points to.
                    org.chromium.mojo.bindings.Decoder decoder0 = decoder.readPointer(8, false);
                    result.options = AppendOptions.decode(decoder0);
                }
                // client is read as nullable at offset 16, with ContextClient.MANAGER building the
                // object the field holds.
                result.client = (ContextClient) decoder.readServiceInterface(16, true, ContextClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Positions the encoder on this struct's data with the 24-byte version-0 header; the
            // offsets written below must match those read in decode, or the receiver would read
            // the wrong fields.
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(options, 8, false);
            encoderCast.encode(client, 16, true, ContextClient.MANAGER);
        }
    }

    /**
     * Wire form of generate's arguments, with the same 24-byte layout as append: a pointer to
     * GenerateOptions at offset 8 and the responder interface at offset 16.
     */
    static final class SessionGenerateParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public GenerateOptions options;
        @SuppressWarnings("hiding")
        public StreamingResponder response;

        private SessionGenerateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionGenerateParams() {
            this(0);
        }

        public static SessionGenerateParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionGenerateParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        @SuppressWarnings("unchecked")
        public static SessionGenerateParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionGenerateParams result = new SessionGenerateParams(elementsOrVersion);

                {
                    // options is a required pointer at offset 8, decoded as a nested
                    // GenerateOptions struct.
                    org.chromium.mojo.bindings.Decoder decoder0 = decoder.readPointer(8, false);
                    result.options = GenerateOptions.decode(decoder0);
                }
                // Unlike append's client, the responder is read as non-nullable, so a message
                // without one fails to decode.
                result.response = (StreamingResponder) decoder.readServiceInterface(16, false, StreamingResponder.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(options, 8, false);
            // Encoded as non-nullable, matching decode; both sides must agree on this flag.
            encoderCast.encode(response, 16, false, StreamingResponder.MANAGER);
        }
    }

    /**
     * Wire form of clone's argument: 16 bytes, an 8-byte header followed by the interface request
     * at offset 8.
     */
    static final class SessionCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public InterfaceRequest<Session> session;

        private SessionCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionCloneParams() {
            this(0);
        }

        public static SessionCloneParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionCloneParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionCloneParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionCloneParams result = new SessionCloneParams(elementsOrVersion);

                // The interface request is non-nullable, so a clone message must always carry one.
                result.session = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(session, 8, false);
        }
    }

    /**
     * Wire form of getProbabilitiesBlocking's argument: 16 bytes, a header and then a pointer to
     * the text at offset 8.
     */
    static final class SessionGetProbabilitiesBlockingParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public String text;

        private SessionGetProbabilitiesBlockingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionGetProbabilitiesBlockingParams() {
            this(0);
        }

        public static SessionGetProbabilitiesBlockingParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionGetProbabilitiesBlockingParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionGetProbabilitiesBlockingParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionGetProbabilitiesBlockingParams result = new SessionGetProbabilitiesBlockingParams(elementsOrVersion);

                // text is a required string; a null pointer at offset 8 makes decoding fail.
                result.text = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(text, 8, false);
        }
    }

    /**
     * Reply struct for getProbabilitiesBlocking: 16 bytes, a header and then a pointer at offset 8
     * to a float array of any length.
     */
    static final class SessionGetProbabilitiesBlockingResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public float[] probabilities;

        private SessionGetProbabilitiesBlockingResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionGetProbabilitiesBlockingResponseParams() {
            this(0);
        }

        public static SessionGetProbabilitiesBlockingResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionGetProbabilitiesBlockingResponseParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionGetProbabilitiesBlockingResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionGetProbabilitiesBlockingResponseParams result = new SessionGetProbabilitiesBlockingResponseParams(elementsOrVersion);

                // NOTHING_NULLABLE makes both the array and its elements required, and
                // UNSPECIFIED_ARRAY_LENGTH accepts any element count, including zero.
                result.probabilities = decoder0.readFloats(8, org.chromium.mojo.bindings.BindingsHelper.NOTHING_NULLABLE, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Uses the same nullability and length flags as decode, so an encoded reply reads back
            // with the same rules.
            encoderCast.encode(probabilities, 8, org.chromium.mojo.bindings.BindingsHelper.NOTHING_NULLABLE, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
        }
    }

    /**
     * Receives the reply to a getProbabilitiesBlocking call made through the Proxy. It checks that
     * the header carries this method's ordinal with the response flag, decodes the float array and
     * passes it to the callback; a failed check or decode returns false, and the callback is not
     * called.
     */
    static class SessionGetProbabilitiesBlockingResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        private final Session.GetProbabilitiesBlocking_Response mCallback;

        SessionGetProbabilitiesBlockingResponseParamsForwardToCallback(Session.GetProbabilitiesBlocking_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Rejects any reply whose ordinal or flags do not match, so a misrouted message
                // never reaches this callback.
                if (!messageWithHeader.getHeader().validateHeader(
                        GET_PROBABILITIES_BLOCKING_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SessionGetProbabilitiesBlockingResponseParams response =
                        SessionGetProbabilitiesBlockingResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives the decoded array as read by readFloats.
                mCallback.call(response.probabilities);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Given to the implementation as its reply callback; each call serializes one response message
     * back down the receiver the request came in on.
     */
    static class SessionGetProbabilitiesBlockingResponseParamsProxyToResponder implements Session.GetProbabilitiesBlocking_Response {

        private final org.chromium.mojo.system.Core mCore;
        private final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SessionGetProbabilitiesBlockingResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call(float[] probabilities) {
            // The reply reuses the request's ordinal and request id with the response flag, which
            // is exactly what the forwarder on the calling side validates.
            SessionGetProbabilitiesBlockingResponseParams _response = new SessionGetProbabilitiesBlockingResponseParams();
            _response.probabilities = probabilities;
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_PROBABILITIES_BLOCKING_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Wire form of getSizeInTokens's argument: 16 bytes, a header and then a pointer to the Input
     * struct at offset 8.
     */
    static final class SessionGetSizeInTokensParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public Input input;

        private SessionGetSizeInTokensParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionGetSizeInTokensParams() {
            this(0);
        }

        public static SessionGetSizeInTokensParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionGetSizeInTokensParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        @SuppressWarnings("unchecked")
        public static SessionGetSizeInTokensParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionGetSizeInTokensParams result = new SessionGetSizeInTokensParams(elementsOrVersion);

                {
                    // input is a required nested struct; the sub-decoder reads the Input that the
                    // pointer at offset 8 points to.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.input = Input.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(input, 8, false);
        }
    }

    /**
     * Reply struct for getSizeInTokens: a 4-byte int at offset 8, so the 16-byte struct is a
     * header, the int and 4 bytes of padding.
     */
    static final class SessionGetSizeInTokensResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public int size;

        private SessionGetSizeInTokensResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionGetSizeInTokensResponseParams() {
            this(0);
        }

        public static SessionGetSizeInTokensResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionGetSizeInTokensResponseParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionGetSizeInTokensResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionGetSizeInTokensResponseParams result = new SessionGetSizeInTokensResponseParams(elementsOrVersion);

                // The int is read inline at offset 8 with no pointer, so there is no null case.
                result.size = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(size, 8);
        }
    }

    /**
     * Receives the getSizeInTokens reply: it checks for GET_SIZE_IN_TOKENS_ORDINAL with the
     * response flag, decodes the int and calls the callback, or returns false without calling it.
     */
    static class SessionGetSizeInTokensResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        private final Session.GetSizeInTokens_Response mCallback;

        SessionGetSizeInTokensResponseParamsForwardToCallback(Session.GetSizeInTokens_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        GET_SIZE_IN_TOKENS_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SessionGetSizeInTokensResponseParams response =
                        SessionGetSizeInTokensResponseParams.deserialize(messageWithHeader.getPayload());
                // Passes the raw int from the reply; no range check is made here.
                mCallback.call(response.size);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Reply callback handed to the implementation for getSizeInTokens; calling it sends the size
     * back, tagged with the stored request id.
     */
    static class SessionGetSizeInTokensResponseParamsProxyToResponder implements Session.GetSizeInTokens_Response {

        private final org.chromium.mojo.system.Core mCore;
        private final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SessionGetSizeInTokensResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call(int size) {
            // Builds the reply with GET_SIZE_IN_TOKENS_ORDINAL, the response flag and mRequestId,
            // so it matches the check in the forwarder above.
            SessionGetSizeInTokensResponseParams _response = new SessionGetSizeInTokensResponseParams();
            _response.size = size;
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_SIZE_IN_TOKENS_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Wire form of score's argument: 16 bytes, a header and then a pointer to the text at offset
     * 8.
     */
    static final class SessionScoreParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public String text;

        private SessionScoreParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionScoreParams() {
            this(0);
        }

        public static SessionScoreParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionScoreParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionScoreParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionScoreParams result = new SessionScoreParams(elementsOrVersion);

                // text is required, so a null pointer fails decoding before the Stub calls score.
                result.text = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(text, 8, false);
        }
    }

    /**
     * Wire form of setPriority's argument: the Priority value as a 4-byte int at offset 8, padded
     * to 16 bytes.
     */
    static final class SessionSetPriorityParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @Priority.EnumType
        @SuppressWarnings("hiding")
        public int priority;

        private SessionSetPriorityParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionSetPriorityParams() {
            this(0);
        }

        public static SessionSetPriorityParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionSetPriorityParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionSetPriorityParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionSetPriorityParams result = new SessionSetPriorityParams(elementsOrVersion);

                // The int is read before any check, so an out-of-range value is seen first by
                // Priority.validate.
                result.priority = decoder0.readInt(8);

                // validate runs before toKnownValue, and the field is then overwritten with the
                // value that toKnownValue returns.
                Priority.validate(result.priority);
                result.priority = Priority.toKnownValue(result.priority);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes the int as is; no Priority check happens on the sending side.
            encoderCast.encode(priority, 8);
        }
    }

    /**
     * Receives the score reply: it checks for SCORE_ORDINAL with the response flag, decodes the
     * float and calls the callback, or returns false without calling it.
     */
    static class SessionScoreResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        private final Session.Score_Response mCallback;

        SessionScoreResponseParamsForwardToCallback(Session.Score_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        SCORE_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SessionScoreResponseParams response =
                        SessionScoreResponseParams.deserialize(messageWithHeader.getPayload());
                // The float is handed on exactly as decoded; no range check is made here.
                mCallback.call(response.probability);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Reply struct for score: a single 4-byte float at offset 8, padded to 16 bytes.
     */
    static final class SessionScoreResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        @SuppressWarnings("hiding")
        public float probability;

        private SessionScoreResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionScoreResponseParams() {
            this(0);
        }

        public static SessionScoreResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SessionScoreResponseParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static SessionScoreResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SessionScoreResponseParams result = new SessionScoreResponseParams(elementsOrVersion);

                // Read inline at offset 8, so the value is always present once the header has
                // passed validation.
                result.probability = decoder0.readFloat(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoderCast.encode(probability, 8);
        }
    }

    /**
     * Reply callback handed to the implementation for score; it holds the core, the receiver and
     * the request id taken from the incoming header.
     */
    static class SessionScoreResponseParamsProxyToResponder implements Session.Score_Response {

        private final org.chromium.mojo.system.Core mCore;
        private final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SessionScoreResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call(float probability) {
            // Serializes the probability under SCORE_ORDINAL with the response flag and
            // mRequestId, so the caller's forwarder accepts it and passes it on.
            SessionScoreResponseParams _response = new SessionScoreResponseParams();
            _response.probability = probability;
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            SCORE_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_result);
        }
    }
}
