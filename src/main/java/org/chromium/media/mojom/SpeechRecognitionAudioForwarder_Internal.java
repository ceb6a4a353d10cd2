/*
 * Connects the SpeechRecognitionAudioForwarder interface to Mojo messages. MANAGER builds a Proxy
 * for callers and a Stub around an implementation. The Proxy wraps each addAudioFromRenderer
 * argument in a params struct, serializes it under ordinal 1 and hands it to the message receiver.
 * On the other end, the Stub validates the header, decodes that same struct and calls the
 * implementation. The ordinal and the params struct's layout form the contract both sides share,
 * so they must change together.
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

class SpeechRecognitionAudioForwarder_Internal {

    public static final Interface.Manager<SpeechRecognitionAudioForwarder, SpeechRecognitionAudioForwarder.Proxy> MANAGER =
            new Interface.Manager<SpeechRecognitionAudioForwarder, SpeechRecognitionAudioForwarder.Proxy>() {

                public String getName() {
                    return "media.mojom.SpeechRecognitionAudioForwarder";
                }

                public int getVersion() {
                    // This interface version is reported through MANAGER, which is also passed to
                    // the interface control helpers below.
                    return 6;
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(Core core, SpeechRecognitionAudioForwarder impl) {
                    return new Stub(core, impl);
                }

                // Lets generic binding code allocate a typed array of this interface; its elements
                // start out null.
                public SpeechRecognitionAudioForwarder[] buildArray(int size) {
                    return new SpeechRecognitionAudioForwarder[size];
                }
            };

    /**
     * Message type id shared by Proxy and Stub; the Stub dispatches on it, so a mismatch would
     * make the Stub reject the call.
     */
    private static final int ADD_AUDIO_FROM_RENDERER_ORDINAL = 1;

    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionAudioForwarder.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void addAudioFromRenderer(
        AudioDataS16 buffer) {

            // There is no response callback: the message goes out once through accept instead of
            // with a responder, and its header carries no expects-response flag.
            SpeechRecognitionAudioForwarderAddAudioFromRendererParams _message =
                    new SpeechRecognitionAudioForwarderAddAudioFromRendererParams();

            _message.buffer = buffer;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ADD_AUDIO_FROM_RENDERER_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<SpeechRecognitionAudioForwarder> {

        Stub(Core core, SpeechRecognitionAudioForwarder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // accept handles one-way messages, so only the sync flag may be set; a header that
                // asks for a response fails validation and the message is rejected.
                int flags = MessageHeader.NO_FLAG;

                // Keep the sync flag if the message carries it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                case ADD_AUDIO_FROM_RENDERER_ORDINAL:
                {

                    // A malformed payload throws DeserializationException, which is caught below,
                    // so the implementation is never called with a partly decoded struct.
                    SpeechRecognitionAudioForwarderAddAudioFromRendererParams data =
                            SpeechRecognitionAudioForwarderAddAudioFromRendererParams.deserialize(messageWithHeader.getPayload());

                    getImpl().addAudioFromRenderer(data.buffer);
                    return true;
                }
                // Interface control message: run or close pipe.
                case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                    // Control messages that need no reply go to the shared helper, together with
                    // MANAGER.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionAudioForwarder_Internal.MANAGER, messageWithHeader);

                default:
                    // Unknown ordinals return false instead of throwing, which tells the caller
                    // the message was not accepted.
                    return false;
                }

            } catch (DeserializationException e) {
                // Decoding errors are logged to stderr and reported as a rejection instead of
                // being propagated.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Here the expects-response flag is required; when the sync bit is also copied, a
                // sync request has to carry both flags to pass validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;

                // Keep the sync flag if the message carries it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only the control RUN message is answered here: addAudioFromRenderer has no
                // reply, so it falls to default and is rejected when sent with a responder.
                switch(header.getType()) {
                // Interface control message: run.
                case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                    // The helper gets the responder so it can send the control reply back through
                    // it.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), SpeechRecognitionAudioForwarder_Internal.MANAGER, messageWithHeader, receiver);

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
     * Wire form of the addAudioFromRenderer arguments: 16 bytes, made of the 8-byte header and one
     * required pointer to the AudioDataS16 at offset 8.
     */
    static final class SpeechRecognitionAudioForwarderAddAudioFromRendererParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioDataS16 buffer;

        private SpeechRecognitionAudioForwarderAddAudioFromRendererParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionAudioForwarderAddAudioFromRendererParams() {
            this(0);
        }

        public static SpeechRecognitionAudioForwarderAddAudioFromRendererParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionAudioForwarderAddAudioFromRendererParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        public static SpeechRecognitionAudioForwarderAddAudioFromRendererParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for this nesting level and restored in the finally block, even if
            // reading fails.
            decoder.increaseStackDepth();
            SpeechRecognitionAudioForwarderAddAudioFromRendererParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionAudioForwarderAddAudioFromRendererParams(elementsOrVersion);
                {
                    // false makes the pointer required, so a message with no buffer fails to
                    // decode instead of delivering null to the implementation.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.buffer = AudioDataS16.decode(decoder1);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.buffer, 8, false);
        }
    }
}
