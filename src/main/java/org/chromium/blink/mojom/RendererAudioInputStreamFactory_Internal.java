/*
 * Mojo bindings for the one-way interface named "blink.mojom.RendererAudioInputStreamFactory". The
 * Proxy turns each call into a params struct, serializes it behind a MessageHeader that carries
 * that method's ordinal, and hands it to the message receiver. The Stub validates an incoming
 * header, picks the params type by that ordinal, decodes the payload and calls the matching method
 * on the implementation. Neither method sends a reply, so both go out through accept rather than
 * acceptWithResponder. The ordinals and the byte offsets used in each struct's encode and decode
 * form the wire contract, and both sides must agree on them.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.AudioProcessingConfig;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioInputStreamFactory_Internal {
    /**
     * Shared descriptor that the binding layer uses to build proxies, stubs and arrays for this
     * interface; the Stub also passes it to the control-message helpers. The returned name and
     * version 0 are what this side reports for the interface.
     */
    public static final Interface.Manager<RendererAudioInputStreamFactory, RendererAudioInputStreamFactory.Proxy> MANAGER =
            new Interface.Manager<RendererAudioInputStreamFactory, RendererAudioInputStreamFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RendererAudioInputStreamFactory";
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
                public Stub buildStub(Core core, RendererAudioInputStreamFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RendererAudioInputStreamFactory[] buildArray(int size) {
                    return new RendererAudioInputStreamFactory[size];
                }
            };

    /**
     * Message type values that the Proxy writes into the header and that Stub.accept switches on;
     * changing one value without the other breaks dispatch.
     */
    private static final int CREATE_STREAM_ORDINAL = 0;
    private static final int ASSOCIATE_INPUT_AND_OUTPUT_FOR_AEC_ORDINAL = 1;

    static final class Stub extends Interface.Stub<RendererAudioInputStreamFactory> {
        Stub(Core core, RendererAudioInputStreamFactory impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages. A failed header check, an unknown type or a payload that fails
         * to decode all return false instead of throwing, and only the two method ordinals reach
         * the implementation.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start at NO_FLAG because neither method expects a response; the
                // sync bit is copied from the header itself, so that bit alone does not make
                // validation fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_STREAM_ORDINAL: {
                        RendererAudioInputStreamFactoryCreateStreamParams data = RendererAudioInputStreamFactoryCreateStreamParams.deserialize(messageWithHeader.getPayload());
                        // The fields are passed on exactly as decoded; every pointer and the
                        // client interface were read with nullable set to false.
                        getImpl().createStream(data.client, data.session_id, data.params, data.enable_agc, data.shared_memory_count, data.processing_config);
                        return true;
                    }
                    case ASSOCIATE_INPUT_AND_OUTPUT_FOR_AEC_ORDINAL: {
                        RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams data = RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams.deserialize(messageWithHeader.getPayload());
                        getImpl().associateInputAndOutputForAec(data.input_stream_id, data.output_device_id);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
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

    static final class Proxy extends Interface.AbstractProxy implements RendererAudioInputStreamFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createStream(RendererAudioInputStreamFactoryClient client, UnguessableToken session_id, AudioParameters params, boolean enable_agc, int shared_memory_count, AudioProcessingConfig processing_config) {
            RendererAudioInputStreamFactoryCreateStreamParams _message = new RendererAudioInputStreamFactoryCreateStreamParams();
            _message.client = client;
            _message.session_id = session_id;
            _message.params = params;
            _message.enable_agc = enable_agc;
            _message.shared_memory_count = shared_memory_count;
            _message.processing_config = processing_config;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_STREAM_ORDINAL)));
        }

        @Override
        public void associateInputAndOutputForAec(UnguessableToken input_stream_id, String output_device_id) {
            RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams _message = new RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams();
            _message.input_stream_id = input_stream_id;
            _message.output_device_id = output_device_id;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ASSOCIATE_INPUT_AND_OUTPUT_FOR_AEC_ORDINAL)));
        }
    }

    /**
     * Wire layout, 48 bytes: an 8-byte data header, the client interface at offset 8, the session
     * token pointer at 16, the audio parameters pointer at 24, enable_agc as bit 0 of byte 32,
     * shared_memory_count as a 4-byte int at 36 sharing that 8-byte slot, and the processing
     * config pointer at 40. That gives 40 + 8 = 48.
     */
    static final class RendererAudioInputStreamFactoryCreateStreamParams extends Struct {
        private static final int STRUCT_SIZE = 48;
        /**
         * Only version 0 with size 48 is listed, so readAndValidateDataHeader checks every
         * incoming header against this single entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RendererAudioInputStreamFactoryClient client;
        public UnguessableToken session_id;
        public AudioParameters params;
        public boolean enable_agc;
        public int shared_memory_count;
        public AudioProcessingConfig processing_config;

        private RendererAudioInputStreamFactoryCreateStreamParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererAudioInputStreamFactoryCreateStreamParams() {
            this(0);
        }

        public static RendererAudioInputStreamFactoryCreateStreamParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message with an empty handle list and decodes them the same way
         * as a received message.
         */
        public static RendererAudioInputStreamFactoryCreateStreamParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even when a read throws DeserializationException. The version
         * from the validated header is stored in the result.
         */
        public static RendererAudioInputStreamFactoryCreateStreamParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererAudioInputStreamFactoryCreateStreamParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererAudioInputStreamFactoryCreateStreamParams(elementsOrVersion);
                result.client = decoder.readServiceInterface(8, false, RendererAudioInputStreamFactoryClient.MANAGER);
                result.session_id = UnguessableToken.decode(decoder.readPointer(16, false));
                result.params = AudioParameters.decode(decoder.readPointer(24, false));
                result.enable_agc = decoder.readBoolean(32, 0);
                result.shared_memory_count = decoder.readInt(36);
                result.processing_config = AudioProcessingConfig.decode(decoder.readPointer(40, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes each field at the same offset that decode reads it from; enable_agc and
            // shared_memory_count share the 8-byte slot at 32, so both offsets must stay in step
            // with decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client, 8, false, RendererAudioInputStreamFactoryClient.MANAGER);
            encoder0.encode(this.session_id, 16, false);
            encoder0.encode(this.params, 24, false);
            encoder0.encode(this.enable_agc, 32, 0);
            encoder0.encode(this.shared_memory_count, 36);
            encoder0.encode(this.processing_config, 40, false);
        }
    }

    /**
     * Wire layout, 24 bytes: an 8-byte data header, the input stream token pointer at offset 8,
     * and the output device id string pointer at 16.
     */
    static final class RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken input_stream_id;
        public String output_device_id;

        private RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams() {
            this(0);
        }

        public static RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Follows the same pattern as the CreateStream decode: a null decoder gives null, the
         * depth counter is restored in finally, and both pointers are read as non-nullable.
         */
        public static RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams(elementsOrVersion);
                result.input_stream_id = UnguessableToken.decode(decoder.readPointer(8, false));
                result.output_device_id = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.input_stream_id, 8, false);
            encoder0.encode(this.output_device_id, 16, false);
        }
    }
}
