/*
 * Connects the handwriting recognition service interface to mojo messages in both directions. On
 * the calling side, Proxy packs each method's argument into a params struct and sends it with an
 * expects-response header, together with a forward-to-callback receiver that later validates and
 * decodes the reply and invokes the caller's callback. On the implementing side, Stub validates
 * incoming headers, dispatches by ordinal to the implementation, and gives it a proxy-to-responder
 * that serializes the result into a response carrying the original request id. Both sides share
 * the two ordinals and the four params structs, whose field offsets must agree between encode and
 * decode.
 */
package org.chromium.handwriting.mojom;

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

class HandwritingRecognitionService_Internal {
    /**
     * Shared interface descriptor: stub dispatch and the control-message helpers both receive it,
     * the name and version 0 identify the interface, and the build methods create the Proxy and
     * Stub classes defined here.
     */
    public static final Interface.Manager<HandwritingRecognitionService, HandwritingRecognitionService.Proxy> MANAGER =
            new Interface.Manager<HandwritingRecognitionService, HandwritingRecognitionService.Proxy>() {
                @Override
                public String getName() {
                    return "handwriting.mojom.HandwritingRecognitionService";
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
                public Stub buildStub(Core core, HandwritingRecognitionService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HandwritingRecognitionService[] buildArray(int size) {
                    return new HandwritingRecognitionService[size];
                }
            };

    /**
     * Message type ids for the two methods; requests, responses and every header check use these
     * values, so they must match between sender and receiver.
     */
    private static final int CREATE_HANDWRITING_RECOGNIZER_ORDINAL = 0;
    private static final int QUERY_HANDWRITING_RECOGNIZER_ORDINAL = 1;

    /**
     * Receives messages addressed to an implementation and routes them by header type.
     */
    static final class Stub extends Interface.Stub<HandwritingRecognitionService> {
        Stub(Core core, HandwritingRecognitionService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Both interface methods expect one, so only the
         * run-or-close-pipe control message is accepted here; any other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The sync flag is copied from the header itself, so validation requires no
                // response to be expected while allowing either sync mode.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags differ from the expected set is refused before any payload
                // is read.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are handed to the shared helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is reported on standard error and turned into a false return
                // instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, with the sync flag again taken from
                // the incoming header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_HANDWRITING_RECOGNIZER_ORDINAL: {
                        // Decodes the params first, so a bad payload throws before the
                        // implementation is called; the responder is bound to this receiver and
                        // the request id so the eventual reply is matched to this request.
                        HandwritingRecognitionServiceCreateHandwritingRecognizerParams data =
                                HandwritingRecognitionServiceCreateHandwritingRecognizerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createHandwritingRecognizer(data.handwritingModelConstraint,
                                new HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case QUERY_HANDWRITING_RECOGNIZER_ORDINAL: {
                        // Same pattern as the create case, with the query params and query
                        // responder.
                        HandwritingRecognitionServiceQueryHandwritingRecognizerParams data =
                                HandwritingRecognitionServiceQueryHandwritingRecognizerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queryHandwritingRecognizer(data.handwritingModelConstraint,
                                new HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages can also ask for a reply, so they get the receiver
                        // as well.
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
     * Caller-side implementation of the interface that turns each method call into an outgoing
     * request message.
     */
    static final class Proxy extends Interface.AbstractProxy implements HandwritingRecognitionService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createHandwritingRecognizer(HandwritingModelConstraint handwritingModelConstraint, HandwritingRecognitionService.CreateHandwritingRecognizer_Response callback) {
            HandwritingRecognitionServiceCreateHandwritingRecognizerParams _message = new HandwritingRecognitionServiceCreateHandwritingRecognizerParams();
            _message.handwritingModelConstraint = handwritingModelConstraint;
            // The header carries the create ordinal and the expects-response flag; the paired
            // receiver waits for the reply and passes it to the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsForwardToCallback(callback));
        }

        @Override
        public void queryHandwritingRecognizer(HandwritingModelConstraint handwritingModelConstraint, HandwritingRecognitionService.QueryHandwritingRecognizer_Response callback) {
            HandwritingRecognitionServiceQueryHandwritingRecognizerParams _message = new HandwritingRecognitionServiceQueryHandwritingRecognizerParams();
            _message.handwritingModelConstraint = handwritingModelConstraint;
            // Same sequence as createHandwritingRecognizer, using the query ordinal and the query
            // response receiver.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(QUERY_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side callback for the create method: it holds what is needed to address the
     * reply, and each call sends one response message back through the stored receiver.
     */
    static class HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsProxyToResponder implements HandwritingRecognitionService.CreateHandwritingRecognizer_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, HandwritingRecognizer handwritingRecognizer) {
            HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams _response = new HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams();
            _response.result = result;
            _response.handwritingRecognizer = handwritingRecognizer;
            // The reply reuses the create ordinal, sets the response flag and echoes the stored
            // request id so the caller can pair it with its request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the create reply: it checks that the header is a response for the
     * create ordinal, decodes the result and recognizer, and invokes the stored callback.
     */
    static class HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HandwritingRecognitionService.CreateHandwritingRecognizer_Response mCallback;

        HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParamsForwardToCallback(HandwritingRecognitionService.CreateHandwritingRecognizer_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with the wrong ordinal or flags is rejected without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams response = HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.handwritingRecognizer);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures return false; unlike the stub, nothing is printed.
                return false;
            }
        }
    }

    /**
     * Implementation-side responder for the query method, built the same way as the create
     * responder but sending a single result struct.
     */
    static class HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsProxyToResponder implements HandwritingRecognitionService.QueryHandwritingRecognizer_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps the result in response params and sends it under the query ordinal with the
         * original request id.
         */
        @Override
        public void call(QueryHandwritingRecognizerResult result) {
            HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams _response = new HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(QUERY_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the query reply; it validates the header as a query response,
     * decodes the params and passes the result to the callback.
     */
    static class HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HandwritingRecognitionService.QueryHandwritingRecognizer_Response mCallback;

        HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParamsForwardToCallback(HandwritingRecognitionService.QueryHandwritingRecognizer_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response message for the query ordinal passes; anything else returns
                // false and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(QUERY_HANDWRITING_RECOGNIZER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams response = HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request params for createHandwritingRecognizer. 16 bytes: the 8-byte header plus one 8-byte
     * pointer slot at offset 8 for the constraint struct.
     */
    static final class HandwritingRecognitionServiceCreateHandwritingRecognizerParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HandwritingModelConstraint handwritingModelConstraint;

        private HandwritingRecognitionServiceCreateHandwritingRecognizerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognitionServiceCreateHandwritingRecognizerParams() {
            this(0);
        }

        public static HandwritingRecognitionServiceCreateHandwritingRecognizerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognitionServiceCreateHandwritingRecognizerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * The depth is raised around the nested constraint decode, so recursion through the
         * pointer is counted.
         */
        public static HandwritingRecognitionServiceCreateHandwritingRecognizerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HandwritingRecognitionServiceCreateHandwritingRecognizerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HandwritingRecognitionServiceCreateHandwritingRecognizerParams(elementsOrVersion);
                // Reading with nullable false rejects a null pointer at offset 8, so a request
                // must always carry a constraint.
                result.handwritingModelConstraint = HandwritingModelConstraint.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and non-nullability here must match what decode reads, or a round trip
            // fails.
            encoder0.encode(this.handwritingModelConstraint, 8, false);
        }
    }

    /**
     * Response params for createHandwritingRecognizer. The int result sits at offset 8 and the
     * interface at offset 12, which takes a handle and a version of 4 bytes each: 8 + 4 + 8 = 20,
     * rounded up to 24 for 8-byte alignment.
     */
    static final class HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public HandwritingRecognizer handwritingRecognizer;

        private HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams() {
            this(0);
        }

        public static HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HandwritingRecognitionServiceCreateHandwritingRecognizerResponseParams(elementsOrVersion);
                // The result code is read from the 4 bytes right after the header.
                result.result = decoder.readInt(8);
                // Nullable true, so a response may carry no recognizer; MANAGER builds the proxy
                // for a valid handle.
                result.handwritingRecognizer = decoder.readServiceInterface(12, true, HandwritingRecognizer.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            // The offset, nullability and manager must match the read in decode.
            encoder0.encode(this.handwritingRecognizer, 12, true, HandwritingRecognizer.MANAGER);
        }
    }

    /**
     * Request params for queryHandwritingRecognizer, with the same 16-byte layout as the create
     * request: one non-nullable constraint pointer at offset 8.
     */
    static final class HandwritingRecognitionServiceQueryHandwritingRecognizerParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HandwritingModelConstraint handwritingModelConstraint;

        private HandwritingRecognitionServiceQueryHandwritingRecognizerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognitionServiceQueryHandwritingRecognizerParams() {
            this(0);
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HandwritingRecognitionServiceQueryHandwritingRecognizerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HandwritingRecognitionServiceQueryHandwritingRecognizerParams(elementsOrVersion);
                // As in the create params, a null constraint pointer is rejected.
                result.handwritingModelConstraint = HandwritingModelConstraint.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.handwritingModelConstraint, 8, false);
        }
    }

    /**
     * Response params for queryHandwritingRecognizer: the header plus one pointer at offset 8 to
     * the result struct, 16 bytes in all.
     */
    static final class HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public QueryHandwritingRecognizerResult result;

        private HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams() {
            this(0);
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HandwritingRecognitionServiceQueryHandwritingRecognizerResponseParams(elementsOrVersion);
                // The pointer is read as nullable, so the wire may carry no result.
                result.result = QueryHandwritingRecognizerResult.decode(decoder.readPointer(8, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded as nullable to match decode, so a null result can be sent.
            encoder0.encode(this.result, 8, true);
        }
    }
}
