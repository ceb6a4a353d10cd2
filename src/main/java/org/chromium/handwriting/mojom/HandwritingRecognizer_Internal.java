/*
 * Carries one request/response call, getPrediction, over a Mojo message pipe in both directions.
 * On the calling side, Proxy packs strokes and hints into a params struct and serializes it with
 * ordinal 0 and the expects-response flag. It also registers a ForwardToCallback receiver, which
 * decodes the reply and hands the predictions to the caller's callback. On the serving side, Stub
 * validates each incoming header, decodes the params and calls the implementation with a
 * ProxyToResponder, which serializes the predictions back tagged with the original request id.
 * MANAGER ties the interface name and version 0 to these builders, and control messages go to
 * InterfaceControlMessagesHelper.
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

class HandwritingRecognizer_Internal {
    /**
     * Factory given to the bindings layer: the name string identifies the interface on the pipe,
     * and each build method wraps either a pipe receiver in a Proxy or an implementation in a
     * Stub. The same object is passed to the control-message helpers in both Stub methods.
     */
    public static final Interface.Manager<HandwritingRecognizer, HandwritingRecognizer.Proxy> MANAGER =
            new Interface.Manager<HandwritingRecognizer, HandwritingRecognizer.Proxy>() {
                @Override
                public String getName() {
                    return "handwriting.mojom.HandwritingRecognizer";
                }

                @Override
                public int getVersion() {
                    // Version 0 agrees with the single version-0 data header that each params
                    // struct below accepts.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, HandwritingRecognizer impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HandwritingRecognizer[] buildArray(int size) {
                    return new HandwritingRecognizer[size];
                }
            };

    /**
     * Message type for getPrediction. Proxy and the responder write it into headers, and Stub and
     * ForwardToCallback check it, so all four must use the same value.
     */
    private static final int GET_PREDICTION_ORDINAL = 0;

    /**
     * Server side: decodes incoming messages and dispatches them to the wrapped implementation
     * returned by getImpl().
     */
    static final class Stub extends Interface.Stub<HandwritingRecognizer> {
        Stub(Core core, HandwritingRecognizer impl) {
            super(core, impl);
        }

        /**
         * Entry for messages that expect no reply; returning false reports the message as not
         * accepted.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header, so sync and non-sync messages both pass
                // that part of validation. The expected flags never include expects-response,
                // which is why a getPrediction request can only be handled in acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Only the run-or-close-pipe control message is handled one-way; every other type,
                // getPrediction included, returns false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to stderr and reported as not accepted instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry for messages that expect a reply; receiver is where that reply must be written.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start with expects-response, the reverse of accept above.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_PREDICTION_ORDINAL: {
                        // Decoding happens before the implementation runs, so a malformed request
                        // never reaches getPrediction and the catch below turns it into false.
                        HandwritingRecognizerGetPredictionParams data =
                                HandwritingRecognizerGetPredictionParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this message's request id so the reply header can
                        // echo it; returning true only means the request was dispatched, not that
                        // a reply has been sent.
                        getImpl().getPrediction(data.strokes,
                                data.hints,
                                new HandwritingRecognizerGetPredictionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // A run control message gets its reply through the same receiver as a
                        // normal call.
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
     * Client side: each method call becomes one serialized message sent through the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements HandwritingRecognizer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPrediction(HandwritingStroke[] strokes, HandwritingHints hints, HandwritingRecognizer.GetPrediction_Response callback) {
            HandwritingRecognizerGetPredictionParams _message = new HandwritingRecognizerGetPredictionParams();
            _message.strokes = strokes;
            _message.hints = hints;
            // Serialization happens inside this call, so strokes and hints are read now. The
            // header carries request id 0, and the ForwardToCallback passed alongside is what
            // decodes the reply and runs callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_PREDICTION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HandwritingRecognizerGetPredictionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Callback given to the implementation; it turns the predictions into a response message
     * addressed to the request it was created for.
     */
    static class HandwritingRecognizerGetPredictionResponseParamsProxyToResponder implements HandwritingRecognizer.GetPrediction_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id from the incoming header; the reply header carries it so the caller can pair
         * the reply with its request.
         */
        private final long mRequestId;

        HandwritingRecognizerGetPredictionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HandwritingPrediction[] predictions) {
            HandwritingRecognizerGetPredictionResponseParams _response = new HandwritingRecognizerGetPredictionResponseParams();
            _response.predictions = predictions;
            // The response reuses ordinal 0 and sets the response flag, which is exactly what
            // ForwardToCallback checks on the other end.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_PREDICTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with plain accept because a response expects no further reply.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply to one getPrediction request; it unpacks the predictions
     * and passes them to the caller's callback.
     */
    static class HandwritingRecognizerGetPredictionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HandwritingRecognizer.GetPrediction_Response mCallback;

        HandwritingRecognizerGetPredictionResponseParamsForwardToCallback(HandwritingRecognizer.GetPrediction_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the response flag is refused, and the
                // callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_PREDICTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HandwritingRecognizerGetPredictionResponseParams response = HandwritingRecognizerGetPredictionResponseParams.deserialize(messageWithHeader.getPayload());
                // predictions may be null here, because the response struct decodes that field as
                // nullable.
                mCallback.call(response.predictions);
                return true;
            } catch (DeserializationException e) {
                // Unlike in Stub, decode failures are not logged; the callback is simply not run
                // for this reply.
                return false;
            }
        }
    }

    /**
     * Wire form of the request: an 8-byte data header, the strokes pointer at offset 8 and the
     * hints pointer at offset 16, for 24 bytes in all.
     */
    static final class HandwritingRecognizerGetPredictionParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks each incoming header
         * against this one entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HandwritingStroke[] strokes;
        public HandwritingHints hints;

        private HandwritingRecognizerGetPredictionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognizerGetPredictionParams() {
            this(0);
        }

        public static HandwritingRecognizerGetPredictionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognizerGetPredictionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null instead of a struct.
         */
        public static HandwritingRecognizerGetPredictionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before nested data is read and lowered in finally, so the
            // count stays balanced even when a DeserializationException escapes.
            decoder.increaseStackDepth();
            HandwritingRecognizerGetPredictionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct keeps the version read from the wire header, not the 0 used by the
                // public constructor.
                result = new HandwritingRecognizerGetPredictionParams(elementsOrVersion);
                {
                    // strokes is read as a non-nullable pointer array; -1 puts no fixed length on
                    // it.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.strokes = new HandwritingStroke[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; i1 += 1) {
                        // Element pointers are 8 bytes each and follow the 8-byte array header:
                        // element 0 sits at 8, element 1 at 16 and element 3 at 32.
                        Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                        result.strokes[i1] = HandwritingStroke.decode(decoder2);
                    }
                }
                // hints is a non-nullable struct pointer at offset 16, right after the strokes
                // pointer.
                result.hints = HandwritingHints.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Encoding uses the same offsets as decode, so a change on one side must be matched on
            // the other or the two stop agreeing on the wire format.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.strokes == null) {
                // A null strokes array is written as a null pointer with the non-nullable marker,
                // the same setting decode uses when reading it.
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(this.strokes.length, 8, -1);
                for (int i0 = 0; i0 < this.strokes.length; i0 += 1) {
                    encoder1.encode(this.strokes[i0], (i0 * 8) + 8, false);
                }
            }
            encoder0.encode(this.hints, 16, false);
        }
    }

    /**
     * Wire form of the reply: an 8-byte header plus one pointer to the predictions array, so 16
     * bytes.
     */
    static final class HandwritingRecognizerGetPredictionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HandwritingPrediction[] predictions;

        private HandwritingRecognizerGetPredictionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HandwritingRecognizerGetPredictionResponseParams() {
            this(0);
        }

        public static HandwritingRecognizerGetPredictionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HandwritingRecognizerGetPredictionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HandwritingRecognizerGetPredictionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HandwritingRecognizerGetPredictionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HandwritingRecognizerGetPredictionResponseParams(elementsOrVersion);
                {
                    // Nullable here, unlike strokes: a null pointer leaves predictions null and
                    // skips the array, while a present but empty array yields a zero-length Java
                    // array because the loop runs zero times.
                    Decoder decoder1 = decoder.readPointer(8, true);
                    if (decoder1 != null) {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.predictions = new HandwritingPrediction[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; i1 += 1) {
                            Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                            result.predictions[i1] = HandwritingPrediction.decode(decoder2);
                        }
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.predictions == null) {
                // Null predictions are written as a null pointer, which decode above turns back
                // into null.
                encoder0.encodeNullPointer(8, true);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(this.predictions.length, 8, -1);
                for (int i0 = 0; i0 < this.predictions.length; i0 += 1) {
                    encoder1.encode(this.predictions[i0], (i0 * 8) + 8, false);
                }
            }
        }
    }
}
