/*
 * Moves onResult calls across a message pipe. The Proxy packs its three arguments into the params
 * struct, serializes it under ordinal 0 and sends it without expecting a reply. On the receiving
 * side the Stub checks the header, decodes the same struct and calls the bound implementation.
 * MANAGER ties the interface name, version and these two classes together so the bindings library
 * can build either end. encode and decode must keep identical field offsets, or each side will
 * misread the other.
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

class TranslationManagerCreateTranslatorClient_Internal {
    /**
     * Message type shared by the Proxy header and the Stub switch; changing it on one side only
     * makes the Stub reject onResult.
     */
    private static final int ON_RESULT_ORDINAL = 0;
    public static final Interface.Manager<TranslationManagerCreateTranslatorClient, TranslationManagerCreateTranslatorClient.Proxy> MANAGER = new Interface.Manager<TranslationManagerCreateTranslatorClient, TranslationManagerCreateTranslatorClient.Proxy>() {
        @Override
        public String getName() {
            // Qualified interface name the bindings library reports for this pipe.
            return "blink.mojom.TranslationManagerCreateTranslatorClient";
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
        public Stub buildStub(Core core, TranslationManagerCreateTranslatorClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public TranslationManagerCreateTranslatorClient[] buildArray(int size) {
            return new TranslationManagerCreateTranslatorClient[size];
        }
    };

    /**
     * Wire layout of onResult is 40 bytes: the 8-byte struct header, 16 bytes for result at offset
     * 8, then one 8-byte pointer each for sourceLang at 24 and targetLang at 32.
     */
    static final class TranslationManagerCreateTranslatorClientOnResultParams extends Struct {

        private static final int STRUCT_SIZE = 40;

        /**
         * Versions known to decode; the header read in decode is validated against this list, and
         * encode always writes entry 0.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CreateTranslatorResult result;

        public TranslatorLanguageCode sourceLang;

        public TranslatorLanguageCode targetLang;

        private TranslationManagerCreateTranslatorClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TranslationManagerCreateTranslatorClientOnResultParams() {
            this(0 /* version */);
        }

        public static TranslationManagerCreateTranslatorClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TranslationManagerCreateTranslatorClientOnResultParams deserialize(ByteBuffer data) {
            // The Message built here holds only the buffer and an empty handle list.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TranslationManagerCreateTranslatorClientOnResultParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in the finally block, so it stays
            // balanced even when a read throws DeserializationException.
            decoder.increaseStackDepth();
            TranslationManagerCreateTranslatorClientOnResultParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct keeps the version read from the wire, not the 0 used by the public
                // constructor.
                result = new TranslationManagerCreateTranslatorClientOnResultParams(elementsOrVersion);

                
                // result is decoded in place at offset 8 rather than through a pointer, which is
                // why the first pointer sits 16 bytes later at 24.
                result.result = CreateTranslatorResult.decode(decoder, 8);
                
                // true marks the pointer as nullable, so sourceLang and targetLang can reach
                // onResult as null.
                Decoder sourceLangDecoder = decoder.readPointer(24, true);
                result.sourceLang = TranslatorLanguageCode.decode(sourceLangDecoder);
                
                Decoder targetLangDecoder = decoder.readPointer(32, true);
                result.targetLang = TranslatorLanguageCode.decode(targetLangDecoder);
                
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            // Writes at the same offsets decode reads; result is written as non-nullable while
            // both language codes stay nullable.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            structEncoder.encode(result, 8, false);
            
            structEncoder.encode(sourceLang, 24, true);
            
            structEncoder.encode(targetLang, 32, true);
            
        }
    }

    /**
     * Receiving end: turns incoming messages into onResult calls on the bound implementation and
     * answers pipe control messages.
     */
    static final class Stub extends Interface.Stub<TranslationManagerCreateTranslatorClient> {
        Stub(Core core, TranslationManagerCreateTranslatorClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that want no reply; beyond no flags, the header may carry only the sync
         * flag, otherwise it is rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control message for the pipe itself, handled by the library helper
                        // rather than the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_RESULT_ORDINAL:

                        // A malformed payload throws DeserializationException, caught below, so
                        // onResult is never called with partly decoded data.
                        TranslationManagerCreateTranslatorClientOnResultParams data = TranslationManagerCreateTranslatorClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResult(data.result, data.sourceLang, data.targetLang);
                        return true;
                    // Unknown ordinals are rejected with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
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
     * Sending end built by MANAGER.buildProxy; each call becomes one message on the pipe.
     */
    static final class Proxy extends Interface.AbstractProxy implements TranslationManagerCreateTranslatorClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResult(CreateTranslatorResult result, TranslatorLanguageCode sourceLang, TranslatorLanguageCode targetLang) {

            TranslationManagerCreateTranslatorClientOnResultParams _message = new TranslationManagerCreateTranslatorClientOnResultParams();
            
            _message.result = result;
            
            _message.sourceLang = sourceLang;
            
            _message.targetLang = targetLang;
            
            // Sent through accept rather than acceptWithResponder because onResult has no reply,
            // so the header carries only the ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_RESULT_ORDINAL)));
        }
    }
}
