/*
 * Carries the RendererAudioInputStreamFactoryClient interface over a Mojo message pipe; its one
 * method, streamCreated, is one-way. Proxy packs the stream, client request, data pipe, mute state
 * and stream id into RendererAudioInputStreamFactoryClientStreamCreatedParams and sends them under
 * STREAM_CREATED_ORDINAL. Stub validates the header, decodes that struct and calls streamCreated
 * on the implementation. Since no method replies, the stub's reply path serves only interface
 * control messages. Sender and receiver must agree on the ordinal and on each field's offset in
 * the 40-byte struct.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.media.mojom.AudioInputStream;
import org.chromium.media.mojom.AudioInputStreamClient;
import org.chromium.media.mojom.ReadWriteAudioDataPipe;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioInputStreamFactoryClient_Internal {
    /**
     * Factory the bindings use to name the interface, report version 0, and build proxies, stubs
     * and arrays. The stub also passes it to the interface control helpers.
     */
    public static final Interface.Manager<RendererAudioInputStreamFactoryClient, RendererAudioInputStreamFactoryClient.Proxy> MANAGER =
            new Interface.Manager<RendererAudioInputStreamFactoryClient, RendererAudioInputStreamFactoryClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RendererAudioInputStreamFactoryClient";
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
                public Stub buildStub(Core core, RendererAudioInputStreamFactoryClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RendererAudioInputStreamFactoryClient[] buildArray(int size) {
                    return new RendererAudioInputStreamFactoryClient[size];
                }
            };

    /**
     * Sole method ordinal: the proxy writes it into each header and the stub matches on it.
     */
    private static final int STREAM_CREATED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<RendererAudioInputStreamFactoryClient> {
        Stub(Core core, RendererAudioInputStreamFactoryClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied so validation accepts it either way. A message asking for
                // a reply still fails, because that flag is not expected here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case STREAM_CREATED_ORDINAL: {
                        RendererAudioInputStreamFactoryClientStreamCreatedParams data = RendererAudioInputStreamFactoryClientStreamCreatedParams.deserialize(messageWithHeader.getPayload());
                        // This call runs only after the header check and a full decode of every
                        // field. A payload that fails partway throws before the implementation is
                        // reached.
                        getImpl().streamCreated(data.stream, data.client, data.data_pipe, data.initially_muted, data.stream_id);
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

        /**
         * No method of this interface replies, so only the control RUN message is handled here and
         * every other type is refused.
         */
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

    /**
     * Sending end: streamCreated returns once its message is handed to the receiver; no reply
     * comes back.
     */
    static final class Proxy extends Interface.AbstractProxy implements RendererAudioInputStreamFactoryClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void streamCreated(AudioInputStream stream, InterfaceRequest<AudioInputStreamClient> client, ReadWriteAudioDataPipe data_pipe, boolean initially_muted, UnguessableToken stream_id) {
            RendererAudioInputStreamFactoryClientStreamCreatedParams _message = new RendererAudioInputStreamFactoryClientStreamCreatedParams();
            _message.stream = stream;
            _message.client = client;
            _message.data_pipe = data_pipe;
            _message.initially_muted = initially_muted;
            _message.stream_id = stream_id;
            // One-way header carrying only the ordinal, so the stub's accept path handles it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STREAM_CREATED_ORDINAL)));
        }
    }

    /**
     * Wire form of streamCreated, 40 bytes. The stream interface fills bytes 8 to 15 and the
     * client request handle sits at 16. initially_muted is packed into bit 0 of byte 20, in the
     * gap after that handle. The data_pipe pointer is at 24 and the stream_id pointer at 32.
     */
    static final class RendererAudioInputStreamFactoryClientStreamCreatedParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AudioInputStream stream;
        public InterfaceRequest<AudioInputStreamClient> client;
        public ReadWriteAudioDataPipe data_pipe;
        public boolean initially_muted;
        public UnguessableToken stream_id;

        private RendererAudioInputStreamFactoryClientStreamCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererAudioInputStreamFactoryClientStreamCreatedParams() {
            this(0);
        }

        public static RendererAudioInputStreamFactoryClientStreamCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioInputStreamFactoryClientStreamCreatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even when a field fails to decode.
         */
        public static RendererAudioInputStreamFactoryClientStreamCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererAudioInputStreamFactoryClientStreamCreatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererAudioInputStreamFactoryClientStreamCreatedParams(elementsOrVersion);
                // The stream is read as a service interface, with AudioInputStream.MANAGER passed
                // so the decoder can produce an AudioInputStream from it. The false argument marks
                // it as not nullable, as with every field here.
                result.stream = decoder.readServiceInterface(8, false, AudioInputStream.MANAGER);
                result.client = decoder.readInterfaceRequest(16, false);
                result.data_pipe = ReadWriteAudioDataPipe.decode(decoder.readPointer(24, false));
                // Fields are read by offset, so reading byte 20 after offset 24 is harmless. What
                // matters is that each offset and bit index match encode.
                result.initially_muted = decoder.readBoolean(20, 0);
                result.stream_id = UnguessableToken.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets mirror decode. The boolean is written to bit 0 of byte 20, which is why it
            // can share the 8-byte slot that begins with the 4-byte client request at 16.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The stream goes out with the same manager decode uses, so both ends treat the field
            // as an AudioInputStream interface.
            encoder0.encode(this.stream, 8, false, AudioInputStream.MANAGER);
            encoder0.encode(this.client, 16, false);
            encoder0.encode(this.data_pipe, 24, false);
            encoder0.encode(this.initially_muted, 20, 0);
            encoder0.encode(this.stream_id, 32, false);
        }
    }
}
