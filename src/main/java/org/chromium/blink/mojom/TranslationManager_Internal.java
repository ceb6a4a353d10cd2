/*
 * Carries TranslationManager calls over a message pipe. createTranslator is one-way: the Proxy
 * serializes the client interface, options and flag under ordinal 0, and the Stub decodes them and
 * calls the implementation. translationAvailable is request and reply: the Proxy sends the two
 * language codes with the expects-response flag and registers ForwardToCallback for the answer.
 * The Stub hands the implementation a ProxyToResponder, which serializes the int result back with
 * the original request id. Each params struct must encode and decode at identical offsets, and
 * each ordinal is accepted only on its matching dispatch path.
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

class TranslationManager_Internal {
    /**
     * Ordinals select the method on the wire; createTranslator at 0 is dispatched only by accept,
     * and translationAvailable at 1 only by acceptWithResponder.
     */
    private static final int CREATE_TRANSLATOR_ORDINAL = 0;
    private static final int TRANSLATION_AVAILABLE_ORDINAL = 1;
    public static final Interface.Manager<TranslationManager, TranslationManager.Proxy> MANAGER = new Interface.Manager<TranslationManager, TranslationManager.Proxy>() {
        @Override
        public String getName() {
            // Qualified interface name the bindings library reports for this pipe.
            return "blink.mojom.TranslationManager";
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
        public Stub buildStub(Core core, TranslationManager impl) {
            return new Stub(core, impl);
        }

        @Override
        public TranslationManager[] buildArray(int size) {
            return new TranslationManager[size];
        }
    };

    /**
     * Stub-side responder given to the implementation: calling it sends the int result back as a
     * reply tagged with the id of the request it answers.
     */
    static class TranslationManagerTranslationAvailableResponseParamsProxyToResponder implements TranslationManager.TranslationAvailable_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Request id copied from the incoming header, so the reply can be matched to the pending
         * request on the calling side.
         */
        private final long mRequestId;

        TranslationManagerTranslationAvailableResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {

            TranslationManagerTranslationAvailableResponseParams _response = new TranslationManagerTranslationAvailableResponseParams();
            
            _response.result = result;
            
            // The reply reuses ordinal 1 and sets the response flag, which is exactly what
            // ForwardToCallback checks on the other end.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            TRANSLATION_AVAILABLE_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    };

    /**
     * Proxy-side receiver registered for the reply; it validates the header, decodes the result
     * and passes it to the caller's callback.
     */
    static class TranslationManagerTranslationAvailableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TranslationManager.TranslationAvailable_Response mCallback;

        TranslationManagerTranslationAvailableResponseParamsForwardToCallback(TranslationManager.TranslationAvailable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything other than a reply with ordinal 1 is refused before the payload is
                // read.
                if (!messageWithHeader.getHeader().validateHeader(
                        TRANSLATION_AVAILABLE_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                TranslationManagerTranslationAvailableResponseParams response = TranslationManagerTranslationAvailableResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path drops decoding failures silently, and the callback is
                // not invoked.
                return false;
            }
        }
    }

    /**
     * Reply layout is 16 bytes: the 8-byte header plus the int result at offset 8, padded out to a
     * full 8-byte slot.
     */
    static final class TranslationManagerTranslationAvailableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        private TranslationManagerTranslationAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TranslationManagerTranslationAvailableResponseParams() {
            this(0 /* version */);
        }

        public static TranslationManagerTranslationAvailableResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TranslationManagerTranslationAvailableResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TranslationManagerTranslationAvailableResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is lowered in the finally block, so it stays balanced when a read or the
            // result check throws.
            decoder.increaseStackDepth();
            TranslationManagerTranslationAvailableResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TranslationManagerTranslationAvailableResponseParams(elementsOrVersion);

                
                result.result = decoder.readInt(8);
                
                // The raw int goes through CanCreateTranslatorResult.validate and then
                // toKnownValue, so the callback receives the value toKnownValue returns rather
                // than the int as read.
                CanCreateTranslatorResult.validate(result.result);
                result.result = CanCreateTranslatorResult.toKnownValue(result.result);
                
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Only the int is written; the sending side does not check it against
            // CanCreateTranslatorResult.
            structEncoder.encode(result, 8);
            
        }
    }

    /**
     * Request layout for translationAvailable is 24 bytes: the header plus two 8-byte pointers at
     * offsets 8 and 16.
     */
    static final class TranslationManagerTranslationAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TranslatorLanguageCode sourceLang;

        public TranslatorLanguageCode targetLang;

        private TranslationManagerTranslationAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TranslationManagerTranslationAvailableParams() {
            this(0 /* version */);
        }

        public static TranslationManagerTranslationAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TranslationManagerTranslationAvailableParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TranslationManagerTranslationAvailableParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TranslationManagerTranslationAvailableParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TranslationManagerTranslationAvailableParams(elementsOrVersion);

                
                // false makes both language codes required, unlike onResult where they are
                // nullable, so a missing code is a decoding error here.
                Decoder sourceLangDecoder = decoder.readPointer(8, false);
                result.sourceLang = TranslatorLanguageCode.decode(sourceLangDecoder);
                
                Decoder targetLangDecoder = decoder.readPointer(16, false);
                result.targetLang = TranslatorLanguageCode.decode(targetLangDecoder);
                
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            // Offsets and nullability must match decode above, or the Stub will reject or misread
            // the request.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            structEncoder.encode(sourceLang, 8, false);
            
            structEncoder.encode(targetLang, 16, false);
            
        }
    }

    /**
     * createTranslator layout is 32 bytes: the header, the client interface at 8, the options
     * pointer at 16, and the boolean in bit 0 of the byte at 24, padded to 32.
     */
    static final class TranslationManagerCreateTranslatorParams extends Struct {

        private static final int STRUCT_SIZE = 32;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TranslationManagerCreateTranslatorClient client;

        public TranslatorCreateOptions options;

        public boolean addFakeDownloadDelay;

        private TranslationManagerCreateTranslatorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TranslationManagerCreateTranslatorParams() {
            this(0 /* version */);
        }

        public static TranslationManagerCreateTranslatorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TranslationManagerCreateTranslatorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TranslationManagerCreateTranslatorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TranslationManagerCreateTranslatorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TranslationManagerCreateTranslatorParams(elementsOrVersion);

                
                // The client arrives as a non-nullable interface and is rebuilt into a usable
                // TranslationManagerCreateTranslatorClient through that interface's MANAGER.
                result.client = decoder.readServiceInterface(8, false, TranslationManagerCreateTranslatorClient.MANAGER);
                
                // options is a required pointer, so a null options value fails decoding instead of
                // reaching createTranslator.
                Decoder optionsDecoder = decoder.readPointer(16, false);
                result.options = TranslatorCreateOptions.decode(optionsDecoder);
                
                // Booleans are packed as bits; this reads bit 0 of byte 24, matching the encode
                // below.
                result.addFakeDownloadDelay = decoder.readBoolean(24, 0);
                
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // The client is written with the same MANAGER used on decode, so the receiving side
            // can rebuild it.
            structEncoder.encode(client, 8, false, TranslationManagerCreateTranslatorClient.MANAGER);
            
            structEncoder.encode(options, 16, false);
            
            structEncoder.encode(addFakeDownloadDelay, 24, 0);
            
        }
    }

    /**
     * Receiving end that decodes requests and calls the bound TranslationManager implementation.
     */
    static final class Stub extends Interface.Stub<TranslationManager> {
        Stub(Core core, TranslationManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages may carry the sync flag but nothing else, so a header with the
                // expects-response flag fails validation here.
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
                    case CREATE_TRANSLATOR_ORDINAL:

                        // If decoding throws, the catch below returns false and createTranslator
                        // is not called.
                        TranslationManagerCreateTranslatorParams data = TranslationManagerCreateTranslatorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createTranslator(data.client, data.options, data.addFakeDownloadDelay);
                        return true;
                    default:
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
                // Requests with replies must carry the expects-response flag, optionally together
                // with sync.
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
                    case TRANSLATION_AVAILABLE_ORDINAL:

                        TranslationManagerTranslationAvailableParams data = TranslationManagerTranslationAvailableParams.deserialize(messageWithHeader.getPayload());
                        // The responder wraps this Stub's core, receiver and request id so the
                        // implementation can reply through it; returning true does not wait for
                        // that reply.
                        getImpl().translationAvailable(data.sourceLang, data.targetLang, new TranslationManagerTranslationAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization errors are printed to stderr and reported as a failed dispatch.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation built by MANAGER.buildProxy; each method call turns into one
     * message on the pipe.
     */
    static final class Proxy extends Interface.AbstractProxy implements TranslationManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createTranslator(TranslationManagerCreateTranslatorClient client, TranslatorCreateOptions options, boolean addFakeDownloadDelay) {

            TranslationManagerCreateTranslatorParams _message = new TranslationManagerCreateTranslatorParams();
            
            _message.client = client;
            
            _message.options = options;
            
            _message.addFakeDownloadDelay = addFakeDownloadDelay;
            
            // Sent with accept and a header holding only the ordinal, so no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(CREATE_TRANSLATOR_ORDINAL)));
        }

        @Override
        public void translationAvailable(TranslatorLanguageCode sourceLang, TranslatorLanguageCode targetLang, TranslationManager.TranslationAvailable_Response callback) {

            TranslationManagerTranslationAvailableParams _message = new TranslationManagerTranslationAvailableParams();
            
            _message.sourceLang = sourceLang;
            
            _message.targetLang = targetLang;
            
            // Sent via acceptWithResponder with the expects-response flag, and the reply is routed
            // to a ForwardToCallback wrapping callback, so callback runs only if a well-formed
            // reply comes back.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    TRANSLATION_AVAILABLE_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)), new TranslationManagerTranslationAvailableResponseParamsForwardToCallback(callback));
        }
    }
}
