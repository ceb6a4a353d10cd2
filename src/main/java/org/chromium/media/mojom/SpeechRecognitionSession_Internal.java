/*
 * Java side of a Mojo interface with three one-way calls. Proxy turns each call into a params
 * struct and sends it with a message header whose type is that call's ordinal. Stub takes incoming
 * messages, checks the header flags and switches on the ordinal. It then deserializes the matching
 * params struct and invokes the implementation. MANAGER holds the interface name and version 0 and
 * builds proxies, stubs and arrays. Proxy and Stub must agree on the ordinals and on each params
 * layout.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class SpeechRecognitionSession_Internal {
    /**
     * Besides building proxies and stubs, this object is passed to the interface-control helpers
     * so they can answer control messages for this interface.
     */
    public static final Interface.Manager<SpeechRecognitionSession, SpeechRecognitionSession.Proxy> MANAGER =
            new Interface.Manager<SpeechRecognitionSession, SpeechRecognitionSession.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.SpeechRecognitionSession";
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
                public Stub buildStub(Core core, SpeechRecognitionSession impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SpeechRecognitionSession[] buildArray(int size) {
                    return new SpeechRecognitionSession[size];
                }
            };

    /**
     * These are the message type values: Proxy writes them into headers and Stub dispatches on
     * them. Renumbering one breaks compatibility with peers built against the old numbers.
     */
    private static final int ABORT_ORDINAL = 0;
    private static final int UPDATE_RECOGNITION_CONTEXT_ORDINAL = 1;
    private static final int STOP_CAPTURE_ORDINAL = 2;

    static final class Stub extends Interface.Stub<SpeechRecognitionSession> {
        Stub(Core core, SpeechRecognitionSession impl) {
            super(core, impl);
        }

        /**
         * Handles messages sent without expecting a reply, which is how all three calls are sent.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start as none and copy the sync bit only when the header has
                // it. A sync message therefore passes on that bit, while any other flag, such as
                // expects-response, makes validation fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ABORT_ORDINAL: {
                        // The params have no fields, but they are still decoded, so a bad header
                        // throws before abort runs and the message is refused.
                        SpeechRecognitionSessionAbortParams.deserialize(messageWithHeader.getPayload());
                        getImpl().abort();
                        return true;
                    }
                    case UPDATE_RECOGNITION_CONTEXT_ORDINAL: {
                        SpeechRecognitionSessionUpdateRecognitionContextParams data = SpeechRecognitionSessionUpdateRecognitionContextParams.deserialize(messageWithHeader.getPayload());
                        // The context was read as a non-nullable pointer during decoding.
                        getImpl().updateRecognitionContext(data.recognitionContext);
                        return true;
                    }
                    case STOP_CAPTURE_ORDINAL: {
                        SpeechRecognitionSessionStopCaptureParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stopCapture();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share the message stream with the interface calls;
                        // MANAGER supplies what the helper needs to run or close the pipe.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // An unknown ordinal returns false, reporting that the message was not
                        // accepted.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages that expect a reply reach here. None of the three calls has a
                // reply, so the only case handled is the run control message.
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

    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionSession.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Each proxy call is fire-and-forget. It sends through accept with no responder, and
         * nothing waits for the other side.
         */
        @Override
        public void abort() {
            SpeechRecognitionSessionAbortParams _message = new SpeechRecognitionSessionAbortParams();
            // The header's type is the ordinal that Stub.accept switches on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ABORT_ORDINAL)));
        }

        @Override
        public void updateRecognitionContext(SpeechRecognitionRecognitionContext recognitionContext) {
            SpeechRecognitionSessionUpdateRecognitionContextParams _message = new SpeechRecognitionSessionUpdateRecognitionContextParams();
            _message.recognitionContext = recognitionContext;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_RECOGNITION_CONTEXT_ORDINAL)));
        }

        @Override
        public void stopCapture() {
            SpeechRecognitionSessionStopCaptureParams _message = new SpeechRecognitionSessionStopCaptureParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_CAPTURE_ORDINAL)));
        }
    }

    /**
     * Empty params for abort: 8 bytes, header only.
     */
    static final class SpeechRecognitionSessionAbortParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSessionAbortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSessionAbortParams() {
            this(0);
        }

        public static SpeechRecognitionSessionAbortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSessionAbortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same pattern as the other decoders: null in gives null out, and the depth counter is
         * restored in finally.
         */
        public static SpeechRecognitionSessionAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSessionAbortParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionSessionAbortParams(elementsOrVersion);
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

    static final class SpeechRecognitionSessionUpdateRecognitionContextParams extends Struct {
        /**
         * 16 bytes are the 8-byte header plus one 8-byte pointer slot for the context.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SpeechRecognitionRecognitionContext recognitionContext;

        private SpeechRecognitionSessionUpdateRecognitionContextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSessionUpdateRecognitionContextParams() {
            this(0);
        }

        public static SpeechRecognitionSessionUpdateRecognitionContextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSessionUpdateRecognitionContextParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSessionUpdateRecognitionContextParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSessionUpdateRecognitionContextParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionSessionUpdateRecognitionContextParams(elementsOrVersion);
                // Offset 8 is the slot right after the header, the same one encode writes. False
                // means the pointer is not nullable.
                result.recognitionContext = SpeechRecognitionRecognitionContext.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the context at offset 8 as non-nullable, mirroring decode; changing either
            // side alone would misread the message.
            encoder0.encode(this.recognitionContext, 8, false);
        }
    }

    /**
     * Empty params for stopCapture, laid out like the abort params: header only, version 0.
     */
    static final class SpeechRecognitionSessionStopCaptureParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSessionStopCaptureParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSessionStopCaptureParams() {
            this(0);
        }

        public static SpeechRecognitionSessionStopCaptureParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSessionStopCaptureParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSessionStopCaptureParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSessionStopCaptureParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionSessionStopCaptureParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Nothing follows the header, so the returned encoder is unused.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
