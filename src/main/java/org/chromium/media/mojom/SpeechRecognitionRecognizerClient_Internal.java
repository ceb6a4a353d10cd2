/*
 * Binds the speech-recognition client interface to Mojo messages in both directions. On the
 * sending side, Proxy packs each call into a params struct, serializes it under a header carrying
 * the method ordinal, and hands it to the message receiver. On the receiving side, Stub validates
 * the header, decodes the matching params struct and calls the implementation. The
 * recognition-event method is the only one with a reply: Stub wraps the responder in a
 * ProxyToResponder that sends a response params struct back. On the calling side, a
 * ForwardToCallback decodes that reply and passes continueRecognition to the caller's callback.
 */
package org.chromium.media.mojom;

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
 * Holds the interface manager, the method ordinals, one params struct per message, the reply
 * helpers, and the Stub and Proxy classes that use them.
 */
class SpeechRecognitionRecognizerClient_Internal {
    /**
     * MANAGER names the interface, reports its version and builds proxies, stubs and arrays; Stub
     * also passes it to the interface-control helpers so they can answer queries about this
     * interface.
     */
    public static final Interface.Manager<SpeechRecognitionRecognizerClient, SpeechRecognitionRecognizerClient.Proxy> MANAGER = new Interface.Manager<SpeechRecognitionRecognizerClient, SpeechRecognitionRecognizerClient.Proxy>() {
        @Override
        public String getName() {
            return "media.mojom.SpeechRecognitionRecognizerClient";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with every VERSION_ARRAY below, each of which lists only a
            // version-0 header.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechRecognitionRecognizerClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public SpeechRecognitionRecognizerClient[] buildArray(int size) {
            return new SpeechRecognitionRecognizerClient[size];
        }
    };

    /**
     * Ordinals are the message type numbers written into headers and switched on in Stub, so each
     * one must be identical on both ends; ordinal 0 is the only method that expects a reply.
     */
    private static final int ON_SPEECH_RECOGNITION_ERROR_ORDINAL = 2;

    private static final int ON_SPEECH_RECOGNITION_RECOGNITION_EVENT_ORDINAL = 0;

    private static final int ON_SPEECH_RECOGNITION_STOPPED_ORDINAL = 1;

    private static final int ON_LANGUAGE_IDENTIFICATION_EVENT_ORDINAL = 3;

    /**
     * Params for the one-way language-identification call; its single field is a pointer to a
     * nested struct.
     */
    static final class SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams
            extends Struct {

        /**
         * 16 bytes is the 8-byte struct header plus one 8-byte pointer slot at offset 8 that holds
         * event.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only the size-16, version-0 header is listed, so readAndValidateDataHeader rejects a
         * header that does not fit it.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LanguageIdentificationEvent event;

        private SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * The public constructor always builds a version-0 struct for sending; decode uses the
         * private one to record the version read from the wire.
         */
        public SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams() {
            this(0);
        }

        public static SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static
                SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams deserialize(
                        ByteBuffer data) {
            // The message is built with an empty handle list, which is enough because this struct
            // has no handle fields.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static
                SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams decode(
                        Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // The depth is raised before reading nested data and lowered in the finally block, so
            // it stays balanced even when a DeserializationException escapes.
            decoder.increaseStackDepth();
            SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The header's version, or element count, is kept on the new struct through the
                // Struct constructor.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams(
                                elementsOrVersion);
                // The false argument makes the pointer non-nullable, so a payload without an event
                // fails decoding instead of giving a struct with a null event.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.event = LanguageIdentificationEvent.decode(decoder1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the version-0 header and returns an encoder positioned on the data section,
            // where field offsets are counted from the header start.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: the event goes into the pointer slot at offset 8 and is not allowed
            // to be null.
            encoder0.encode(event, 8, false);
        }
    }

    /**
     * Params for the one-way error call, which carries no arguments.
     */
    static final class SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams
            extends Struct {

        /**
         * 8 bytes is just the struct header; there are no fields.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams() {
            this(0);
        }

        public static SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Nothing follows the header, so decoding checks the header and records its
                // version.
                result =
                        new SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams(
                                elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not needed because there is
            // nothing to put after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for the one-way stopped call; like the error params it is a bare 8-byte header.
     */
    static final class SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams
            extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams() {
            this(0);
        }

        public static SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams decode(
                        Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // As with the error params, the decoded struct has no content and serves only to
                // validate the payload.
                result =
                        new SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams(
                                elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes just the header, as for the error params.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Given to the implementation as the reply callback for a recognition event; it remembers the
     * responder and request id from the incoming message so the reply can be routed back to the
     * caller.
     */
    static class SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsProxyToResponder
            implements SpeechRecognitionRecognizerClient.OnSpeechRecognitionRecognitionEvent_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header; echoing it in the reply is how the other end matches the
         * reply to its pending call.
         */
        private final long mRequestId;

        SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean continueRecognition) {
            // Each call builds and sends one reply message.
            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams _response =
                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams();
            _response.continueRecognition = continueRecognition;
            // Flag 2 marks the message as a response.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(ON_SPEECH_RECOGNITION_RECOGNITION_EVENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sends the reply through the responder that was handed to Stub.acceptWithResponder.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy as the receiver for the reply to a recognition event; it decodes that
     * reply and passes the flag to the caller's callback.
     */
    static class SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        private final SpeechRecognitionRecognizerClient.OnSpeechRecognitionRecognitionEvent_Response
                mCallback;

        SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsForwardToCallback(
                SpeechRecognitionRecognizerClient.OnSpeechRecognitionRecognitionEvent_Response
                        callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose type is not ordinal 0 or that lacks the response flag is refused
                // without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(ON_SPEECH_RECOGNITION_RECOGNITION_EVENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                        response =
                                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                        .deserialize(messageWithHeader.getPayload());
                // Example: a reply whose payload has the bit at offset 8 set makes the callback
                // receive true.
                mCallback.call(response.continueRecognition);
                return true;
            } catch (DeserializationException e) {
                // Undecodable replies are reported as not accepted, and the callback is not
                // called.
                return false;
            }
        }
    }

    /**
     * Reply payload for the recognition event: one boolean telling the sender whether to keep
     * recognizing.
     */
    static final class SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
            extends Struct {

        /**
         * 16 bytes is the 8-byte header plus an 8-byte slot at offset 8 whose bit 0 holds
         * continueRecognition.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean continueRecognition;

        private SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams() {
            this(0);
        }

        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                        deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                        deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                        decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams
                    result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParams(
                                elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the same place encode writes it.
                result.continueRecognition = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use the same offset and bit as decode, or the flag would be read back from the
            // wrong place.
            encoder0.encode(continueRecognition, 8, 0);
        }
    }

    /**
     * Request payload for the recognition event, holding one non-nullable pointer to the
     * recognition result.
     */
    static final class SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
            extends Struct {

        /**
         * Same layout as the language-identification params: the header plus one pointer slot at
         * offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SpeechRecognitionResult result;

        private SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams() {
            this(0);
        }

        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
                        deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
                        deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static
                SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
                        decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams(
                                elementsOrVersion);
                // Non-nullable pointer, so a request without a result fails decoding.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.result = SpeechRecognitionResult.decode(decoder1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null result is rejected here, matching the non-nullable read in decode.
            encoder0.encode(result, 8, false);
        }
    }

    /**
     * Receiving end: turns incoming messages into calls on the implementation returned by
     * getImpl().
     */
    static final class Stub
            extends Interface.Stub<SpeechRecognitionRecognizerClient> {

        Stub(Core core, SpeechRecognitionRecognizerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags and adds the sync flag only if the header carries it, so a
                // sync call is still accepted.
                int flags = MessageHeader.NO_FLAG;
                // Flag 4 marks a sync message.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // The header must carry exactly the computed flags, so a message asking for a
                // reply is rejected here and can only be handled by acceptWithResponder.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Dispatches on the message type; ordinal 0 is absent because it needs a
                // responder.
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SpeechRecognitionRecognizerClient_Internal.MANAGER, messageWithHeader);
                    case SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_STOPPED_ORDINAL:
                        {
                            // The decoded struct is discarded; decoding runs only so that a bad
                            // payload throws before the implementation is called.
                            SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams
                            .deserialize(messageWithHeader.getPayload());
                            getImpl().onSpeechRecognitionStopped();
                            return true;
                        }
                    case SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_ERROR_ORDINAL:
                        {
                            SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams
                            .deserialize(messageWithHeader.getPayload());
                            getImpl().onSpeechRecognitionError();
                            return true;
                        }
                    case SpeechRecognitionRecognizerClient_Internal.ON_LANGUAGE_IDENTIFICATION_EVENT_ORDINAL:
                        {
                            SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams
                                    data =
                                            SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams
                            .deserialize(messageWithHeader.getPayload());
                            // The decoded event is passed straight to the implementation.
                            getImpl().onLanguageIdentificationEvent(data.event);
                            return true;
                        }
                    // Unknown types, including ordinal 0 sent without a responder, are refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error, and false is returned so the
                // message counts as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1: the message expects a response; flag 4: sync message.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // Here the expects-response flag is required, so a one-way message fails this
                // check.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface-control run requests are answered by the shared helper, which
                        // uses MANAGER and replies through the responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                SpeechRecognitionRecognizerClient_Internal.MANAGER, messageWithHeader, responder);
                    // The only application method handled here, since it is the only one with a
                    // reply.
                    case SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_RECOGNITION_EVENT_ORDINAL:
                        {
                            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
                                    data =
                                            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams
                            .deserialize(messageWithHeader.getPayload());
                            // The implementation gets the result and a reply callback bound to
                            // this responder and to the request id from the header; the reply is
                            // sent whenever the implementation calls it.
                            getImpl().onSpeechRecognitionRecognitionEvent(data.result,
                                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsProxyToResponder(
                                    getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    // Every other type, including the one-way ordinals, is refused on this path.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are treated the same way as in accept.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling end: each method serializes its arguments and sends them over the proxy handler's
     * message receiver.
     */
    static final class Proxy
            extends Interface.AbstractProxy
            implements SpeechRecognitionRecognizerClient.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSpeechRecognitionRecognitionEvent(
                SpeechRecognitionResult result,
                SpeechRecognitionRecognizerClient.OnSpeechRecognitionRecognitionEvent_Response callback) {
            // The request struct is built fresh for each call and filled from the arguments.
            SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams _message =
                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventParams();
            // Example: sending a result builds a message with type 0, the expects-response flag
            // and request id 0 in its header; the reply is handed to the ForwardToCallback passed
            // with it, which calls callback with the decoded flag.
            _message.result = result;
            // Flag 1: the message expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_RECOGNITION_EVENT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)),
                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionRecognitionEventResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void onSpeechRecognitionStopped() {
            SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams _message =
                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionStoppedParams();
            // One-way call: the header holds only the ordinal, and plain accept is used because no
            // reply is awaited.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_STOPPED_ORDINAL)));
        }

        @Override
        public void onSpeechRecognitionError() {
            SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams _message =
                    new SpeechRecognitionRecognizerClientOnSpeechRecognitionErrorParams();
            // Same one-way pattern as onSpeechRecognitionStopped, using the error ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    SpeechRecognitionRecognizerClient_Internal.ON_SPEECH_RECOGNITION_ERROR_ORDINAL)));
        }

        @Override
        public void onLanguageIdentificationEvent(LanguageIdentificationEvent event) {
            SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams _message =
                    new SpeechRecognitionRecognizerClientOnLanguageIdentificationEventParams();
            // The event must not be null, because encode writes it as a non-nullable pointer.
            _message.event = event;
            // Sent one-way; the receiving Stub decodes it and passes the event to
            // onLanguageIdentificationEvent.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    SpeechRecognitionRecognizerClient_Internal.ON_LANGUAGE_IDENTIFICATION_EVENT_ORDINAL)));
        }
    }
}
