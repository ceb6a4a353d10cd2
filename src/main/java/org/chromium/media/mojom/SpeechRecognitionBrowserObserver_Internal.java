/*
 * Carries three one-way speech recognition notifications across a message pipe. On the sending
 * side, Proxy puts each argument into a small params struct, serializes it with a header whose
 * type is that call's ordinal, and hands it to the message receiver without waiting for a reply.
 * On the receiving side, Stub validates the header, picks the params struct by ordinal, decodes
 * the payload and calls the matching method on the implementation. MANAGER ties the two ends
 * together, and the interface control helpers use it for the interface name and version.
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
import org.chromium.mojo.system.Handle;

class SpeechRecognitionBrowserObserver_Internal {
    /**
     * Describes this interface to the bindings: getName and getVersion identify it, buildProxy
     * wraps an outgoing receiver, buildStub wraps a local implementation, and buildArray makes
     * typed arrays.
     */
    public static final Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy> MANAGER = new Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy>() {
        @Override
        public String getName() { return "media.mojom.SpeechRecognitionBrowserObserver"; }

        @Override
        public int getVersion() { return 2; }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechRecognitionBrowserObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public SpeechRecognitionBrowserObserver[] buildArray(int size) {
            return new SpeechRecognitionBrowserObserver[size];
        }
    };

    /**
     * Ordinals are the message type values on the wire. Proxy writes them into each MessageHeader
     * and Stub.accept switches on them, so both ends must agree and an existing value must not
     * change.
     */
    private static final int SPEECH_RECOGNITION_AVAILABILITY_CHANGED_ORDINAL = 0;

    private static final int SPEECH_RECOGNITION_LANGUAGE_CHANGED_ORDINAL = 1;

    private static final int SPEECH_RECOGNITION_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL = 2;

    /**
     * Params for the availability notification. It is 16 bytes: an 8-byte data header, then one
     * 8-byte body slot whose bit 0 at offset 8 holds the flag.
     */
    static final class SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * The only known layout is version 0 at 16 bytes. decode checks incoming headers against
         * this table, and encode writes this header.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean isSpeechRecognitionAvailable;

        /**
         * Keeps the version read from the wire on the decoded struct. The public constructor
         * passes 0.
         */
        private SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams() {
            this(0);
        }

        /**
         * Stub passes the payload Message here, so any handles received with the payload stay with
         * it.
         */
        public static SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message with an empty handle list, so this path suits payloads
         * that carry no handles.
         */
        public static SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is read and validated first, and then
         * the flag is read.
         */
        public static SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The stack depth is raised before reading and lowered in finally, so nesting stays
            // balanced even when validation throws DeserializationException.
            decoder0.increaseStackDepth();
            SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the first byte after the 8-byte header.
                result.isSpeechRecognitionAvailable = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            // Writes the 16-byte header and returns an encoder positioned at the struct start, so
            // offset 8 falls just past the header.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.isSpeechRecognitionAvailable, 8, 0);
        }
    }

    /**
     * Params for the language notification. The 8-byte body slot at offset 8 holds a pointer to
     * the string data.
     */
    static final class SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String language;

        private SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams() {
            this(0);
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams(elementsOrVersion);
                // false marks the string as non-nullable, so a null pointer on the wire fails
                // decoding instead of giving a null language.
                result.language = decoder0.readString(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The string is non-nullable here as well, so language must be non-null for encoding
            // to succeed.
            encoder1.encode(this.language, 8, false);
        }
    }

    /**
     * Uses the same layout as the availability params: the flag sits in bit 0 at offset 8.
     */
    static final class SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean maskOffensiveWords;

        private SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams() {
            this(0);
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams(elementsOrVersion);
                result.maskOffensiveWords = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.maskOffensiveWords, 8, 0);
        }
    }

    /**
     * The receiving end. It turns incoming messages into calls on the wrapped implementation.
     */
    static final class Stub extends Interface.Stub<SpeechRecognitionBrowserObserver> {
        Stub(Core core, SpeechRecognitionBrowserObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
    
                MessageHeader header = messageWithHeader.getHeader();
    
                // None of the three methods replies, so the expects-response flag is not allowed
                // here; only the sync bit is carried over. A message that asks for a response
                // fails validation and returns false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
    
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The shared helper answers control messages using MANAGER, and its
                        // boolean becomes this method's result.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SpeechRecognitionBrowserObserver_Internal.MANAGER, messageWithHeader);

                    case SPEECH_RECOGNITION_AVAILABILITY_CHANGED_ORDINAL:
                    {
                        SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams data =
                                SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams.deserialize(messageWithHeader.getPayload());
                        // Returning true signals that the message was consumed after the
                        // implementation was called.
                        getImpl().speechRecognitionAvailabilityChanged(data.isSpeechRecognitionAvailable);
                        return true;
                    }

                    case SPEECH_RECOGNITION_LANGUAGE_CHANGED_ORDINAL:
                    {
                        SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams data =
                                SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().speechRecognitionLanguageChanged(data.language);
                        return true;
                    }

                    case SPEECH_RECOGNITION_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL:
                    {
                        SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams data =
                                SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().speechRecognitionMaskOffensiveWordsChanged(data.maskOffensiveWords);
                        return true;
                    }
                    // An unknown ordinal returns false instead of throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and reported as false instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
    
                MessageHeader header = messageWithHeader.getHeader();
    
                // Only messages that expect a response reach this path. None of the three methods
                // replies, so the RUN control message is the only type accepted.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
    
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), SpeechRecognitionBrowserObserver_Internal.MANAGER, messageWithHeader, receiver);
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
     * The sending end. Each method encodes its argument and posts a one-way message without
     * waiting for any reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionBrowserObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void speechRecognitionAvailabilityChanged(boolean isSpeechRecognitionAvailable) {
            // A new params struct is built for each call, so no state is shared between calls.
            SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams _message = new SpeechRecognitionBrowserObserverSpeechRecognitionAvailabilityChangedParams();
            _message.isSpeechRecognitionAvailable = isSpeechRecognitionAvailable;
            // accept is used rather than acceptWithResponder because these calls have no reply,
            // and its boolean result is ignored.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SPEECH_RECOGNITION_AVAILABILITY_CHANGED_ORDINAL)));
        }

        @Override
        public void speechRecognitionLanguageChanged(String language) {
            SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams _message = new SpeechRecognitionBrowserObserverSpeechRecognitionLanguageChangedParams();
            _message.language = language;
            // language must be non-null, since the params struct encodes it as a non-nullable
            // string.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SPEECH_RECOGNITION_LANGUAGE_CHANGED_ORDINAL)));
        }

        @Override
        public void speechRecognitionMaskOffensiveWordsChanged(boolean maskOffensiveWords) {
            SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams _message = new SpeechRecognitionBrowserObserverSpeechRecognitionMaskOffensiveWordsChangedParams();
            _message.maskOffensiveWords = maskOffensiveWords;
            // The flag is sent under ordinal 2, which Stub.accept maps back to
            // speechRecognitionMaskOffensiveWordsChanged.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SPEECH_RECOGNITION_MASK_OFFENSIVE_WORDS_CHANGED_ORDINAL)));
        }

    }
}
