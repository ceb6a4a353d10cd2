/*
 * Connects the Translator interface to mojo messaging: MANAGER names it and builds proxies and
 * stubs, Proxy turns a translate call into a message, and Stub turns incoming messages back into
 * calls on an implementation. translate sends its input and a streaming responder in a
 * TranslatorTranslateParams struct tagged with ordinal 0 and expects no reply, so results reach
 * the caller only through that responder. On the receiving side accept handles translate and
 * pipe-close control, acceptWithResponder handles only control run messages, and a bad header,
 * unknown ordinal or decode failure makes either return false.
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

class Translator_Internal {

    /**
     * The name and version 0 returned here are what the control-message helpers in Stub use to
     * answer for this interface.
     */
    public static final Interface.Manager<Translator, Translator.Proxy> MANAGER =
            new Interface.Manager<Translator, Translator.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.Translator";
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
        public Stub buildStub(Core core, Translator impl) {
            return new Stub(core, impl);
        }

        @Override
        public Translator[] buildArray(int size) {
            return new Translator[size];
        }
    };

    /**
     * Proxy writes this ordinal into the header and Stub switches on it, so both sides depend on
     * the same value.
     */
    private static final int TRANSLATE_ORDINAL = 0;

    static final class TranslatorTranslateParams extends Struct {

        /**
         * The 8-byte header, an 8-byte string pointer at offset 8 and an 8-byte interface slot at
         * 16 add up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String input;
        public org.chromium.blink.mojom.ModelStreamingResponder pendingResponder;

        private TranslatorTranslateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TranslatorTranslateParams() {
            this(0);
        }

        public static TranslatorTranslateParams deserialize(Message message) {
            return TranslatorTranslateParams.decode(new Decoder(message));
        }

        public static TranslatorTranslateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static TranslatorTranslateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            TranslatorTranslateParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new TranslatorTranslateParams(elementsOrVersion);

                {

                    // Non-nullable, so a message with no input string fails to decode.
                    result.input = decoder0.readString(8, false);
                }

                {

                    // Also non-nullable: a translate request without a responder is rejected
                    // during decoding.
                    result.pendingResponder = (org.chromium.blink.mojom.ModelStreamingResponder)
                            decoder0.readServiceInterface(16, false, org.chromium.blink.mojom.ModelStreamingResponder.MANAGER);
                }

            }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            {

                encoder1.encode(input, 8, false);
            }

            {

                encoder1.encode(pendingResponder, 16, false, org.chromium.blink.mojom.ModelStreamingResponder.MANAGER);
            }

        }
    }

    static final class Proxy extends Interface.AbstractProxy implements Translator.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void translate(String input, org.chromium.blink.mojom.ModelStreamingResponder pendingResponder) {

            // The header built below carries no expects-response flag, which routes the message to
            // the receiver's accept rather than acceptWithResponder.
            TranslatorTranslateParams _message = new TranslatorTranslateParams();

            _message.input = input;

            _message.pendingResponder = pendingResponder;

            // Sent with plain accept and no responder, since translate has no reply message.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(TRANSLATE_ORDINAL)));
        }

    }

    static final class Stub extends Interface.Stub<Translator> {

        Stub(Core core, Translator impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Builds the expected flags for a message that wants no reply, copying only the
                // sync bit from the incoming header.
                int _flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails the flag check is refused before its payload is read.
                if (!header.validateHeader(_flags)) {
                    return false;
                }
                switch(header.getType()) {

                    case TRANSLATE_ORDINAL: {

                        // A malformed payload throws DeserializationException here, which the
                        // catch below turns into false.
                        TranslatorTranslateParams data =

                                TranslatorTranslateParams.deserialize(messageWithHeader.getPayload());


                        // Returning true reports the message as handled; any output goes through
                        // the responder, not this return value.
                        getImpl().translate(data.input, data.pendingResponder);
                        return true;
                    }

                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        // Pipe-close control requests are handed to the shared helper, which uses
                        // MANAGER to identify the interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                Translator_Internal.MANAGER, messageWithHeader);
                    }

                    default:
                        // Any ordinal other than translate or pipe control is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed and reported as an unhandled message instead of
                // propagating.
                System.err.println(e.toString());  // @IgnoreLint
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, so a translate message, which never
                // sets it, does not pass this check.
                int _flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(_flags)) {
                    return false;
                }
                switch(header.getType()) {

                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        // Only control run requests get an answer, written back through the given
                        // receiver.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), Translator_Internal.MANAGER, messageWithHeader, receiver);
                    }

                    default:
                        // Translate and any other ordinal are refused on this path.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());  // @IgnoreLint
                return false;
            }
        }
    }
}
