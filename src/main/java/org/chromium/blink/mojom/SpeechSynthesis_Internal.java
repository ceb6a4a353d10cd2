/*
 * Wires the blink.mojom.SpeechSynthesis interface to Mojo messages. Proxy turns each of its five
 * one-way calls into a message whose header type is one of the ordinal constants. Stub reads that
 * type back, decodes the matching params struct and calls the same method on its implementation.
 * Each nested params struct owns one message layout: encode writes fields at fixed byte offsets
 * after an 8-byte data header, and decode reads them back at the same offsets. MANAGER ties Proxy
 * and Stub together and is also passed to the control-message helpers. No call here expects a
 * reply, so the responder path only serves the interface control run message.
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

class SpeechSynthesis_Internal {
    /**
     * Single factory shared by both ends. The bindings ask it for a Proxy over a pipe or a Stub
     * around a local implementation. Stub passes this same object to both control-message helpers,
     * so its name and version 0 describe this interface there.
     */
    public static final Interface.Manager<SpeechSynthesis, SpeechSynthesis.Proxy> MANAGER =
            new Interface.Manager<SpeechSynthesis, SpeechSynthesis.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SpeechSynthesis";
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
                public Stub buildStub(Core core, SpeechSynthesis impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SpeechSynthesis[] buildArray(int size) {
                    return new SpeechSynthesis[size];
                }
            };

    /**
     * Message type ids. Proxy writes them into outgoing headers and Stub switches on them, so both
     * ends must use the same value for each method. Renumbering one side alone misroutes every
     * call.
     */
    private static final int ADD_VOICE_LIST_OBSERVER_ORDINAL = 0;
    private static final int CANCEL_ORDINAL = 1;
    private static final int PAUSE_ORDINAL = 2;
    private static final int RESUME_ORDINAL = 3;
    private static final int SPEAK_ORDINAL = 4;

    /**
     * Service side: takes messages off the pipe, decodes them and calls the matching method on the
     * implementation returned by getImpl().
     */
    static final class Stub extends Interface.Stub<SpeechSynthesis> {
        Stub(Core core, SpeechSynthesis impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is copied from the message itself, and every other flag must
                // be clear. A message that carries MESSAGE_EXPECTS_RESPONSE_FLAG therefore fails
                // validateHeader here and belongs on the acceptWithResponder path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_VOICE_LIST_OBSERVER_ORDINAL: {
                        // Decoding comes before the call, so a malformed payload throws and the
                        // implementation never sees a half-read observer.
                        SpeechSynthesisAddVoiceListObserverParams data = SpeechSynthesisAddVoiceListObserverParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addVoiceListObserver(data.observer);
                        return true;
                    }
                    case CANCEL_ORDINAL: {
                        // The struct has no fields and is discarded, but decoding it still
                        // validates the payload header. A bad header throws before cancel runs,
                        // and pause and resume below follow the same rule.
                        SpeechSynthesisCancelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancel();
                        return true;
                    }
                    case PAUSE_ORDINAL: {
                        SpeechSynthesisPauseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().pause();
                        return true;
                    }
                    case RESUME_ORDINAL: {
                        SpeechSynthesisResumeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resume();
                        return true;
                    }
                    case SPEAK_ORDINAL: {
                        SpeechSynthesisSpeakParams data = SpeechSynthesisSpeakParams.deserialize(messageWithHeader.getPayload());
                        // Both arguments come from one decoded struct: the utterance from the
                        // pointer at offset 8 and the client from the interface slot at offset 16.
                        getImpl().speak(data.utterance, data.client);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown type ids, including ones from a newer peer, are refused instead
                        // of being silently dropped.
                        return false;
                }
            } catch (DeserializationException e) {
                // Every decode failure is printed to stderr and answered with false, so no method
                // runs with partial arguments.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the response flag is mandatory, with the sync bit again taken from
                // the message. No method of this interface replies, so the control run message is
                // the only type accepted.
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

    /**
     * Client side: each method fills a params struct, serializes it under a header naming its
     * ordinal and hands it to the pipe's receiver. None of them waits for or receives an answer.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechSynthesis.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addVoiceListObserver(SpeechSynthesisVoiceListObserver observer) {
            SpeechSynthesisAddVoiceListObserverParams _message = new SpeechSynthesisAddVoiceListObserverParams();
            _message.observer = observer;
            // The one-argument header has no flags and no request id, which matches the NO_FLAG
            // case that Stub.accept validates.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_VOICE_LIST_OBSERVER_ORDINAL)));
        }

        @Override
        public void cancel() {
            SpeechSynthesisCancelParams _message = new SpeechSynthesisCancelParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_ORDINAL)));
        }

        @Override
        public void pause() {
            SpeechSynthesisPauseParams _message = new SpeechSynthesisPauseParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PAUSE_ORDINAL)));
        }

        @Override
        public void resume() {
            SpeechSynthesisResumeParams _message = new SpeechSynthesisResumeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESUME_ORDINAL)));
        }

        @Override
        public void speak(SpeechSynthesisUtterance utterance, SpeechSynthesisClient client) {
            SpeechSynthesisSpeakParams _message = new SpeechSynthesisSpeakParams();
            _message.utterance = utterance;
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SPEAK_ORDINAL)));
        }
    }

    /**
     * Layout of addVoiceListObserver: the 8-byte data header, then the observer interface in an
     * 8-byte slot at offset 8, giving the 16 bytes of STRUCT_SIZE.
     */
    static final class SpeechSynthesisAddVoiceListObserverParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SpeechSynthesisVoiceListObserver observer;

        private SpeechSynthesisAddVoiceListObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisAddVoiceListObserverParams() {
            this(0);
        }

        public static SpeechSynthesisAddVoiceListObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list before decoding.
         */
        public static SpeechSynthesisAddVoiceListObserverParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisAddVoiceListObserverParams decode(Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // The nesting counter lives on the shared decoder, and the finally block keeps it
            // balanced even when a read throws.
            decoder.increaseStackDepth();
            SpeechSynthesisAddVoiceListObserverParams result;
            try {
                // Validates the incoming size and version against the single version-0 entry, and
                // the version read is stored on the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisAddVoiceListObserverParams(elementsOrVersion);
                // false marks the slot non-nullable, and MANAGER turns the handle at offset 8 into
                // a SpeechSynthesisVoiceListObserver proxy.
                result.observer = decoder.readServiceInterface(8, false, SpeechSynthesisVoiceListObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the data header and returns an encoder based at it, so the field offset 8
            // counts from the struct start, exactly as decode reads it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.observer, 8, false, SpeechSynthesisVoiceListObserver.MANAGER);
        }
    }

    /**
     * Cancel takes no arguments, so its 8 bytes are the data header alone. The pause and resume
     * structs below share this shape.
     */
    static final class SpeechSynthesisCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechSynthesisCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisCancelParams() {
            this(0);
        }

        public static SpeechSynthesisCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechSynthesisCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisCancelParams(elementsOrVersion);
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

    static final class SpeechSynthesisPauseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechSynthesisPauseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisPauseParams() {
            this(0);
        }

        public static SpeechSynthesisPauseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisPauseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisPauseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechSynthesisPauseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisPauseParams(elementsOrVersion);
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

    static final class SpeechSynthesisResumeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechSynthesisResumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisResumeParams() {
            this(0);
        }

        public static SpeechSynthesisResumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisResumeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisResumeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechSynthesisResumeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisResumeParams(elementsOrVersion);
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

    /**
     * Layout of speak: the data header, a pointer to the utterance struct at offset 8 and the
     * client interface at offset 16. These three 8-byte slots make 24 bytes.
     */
    static final class SpeechSynthesisSpeakParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SpeechSynthesisUtterance utterance;
        public SpeechSynthesisClient client;

        private SpeechSynthesisSpeakParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechSynthesisSpeakParams() {
            this(0);
        }

        public static SpeechSynthesisSpeakParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisSpeakParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechSynthesisSpeakParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechSynthesisSpeakParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechSynthesisSpeakParams(elementsOrVersion);
                // readPointer follows the pointer to the nested utterance and decodes it there.
                // Because the pointer is non-nullable, a null utterance pointer fails the whole
                // decode.
                result.utterance = SpeechSynthesisUtterance.decode(decoder.readPointer(8, false));
                result.client = decoder.readServiceInterface(16, false, SpeechSynthesisClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets must match decode exactly. The false flags mean a null utterance or client
            // cannot be encoded.
            encoder0.encode(this.utterance, 8, false);
            encoder0.encode(this.client, 16, false, SpeechSynthesisClient.MANAGER);
        }
    }
}
