/*
 * Converts StreamingResponder calls to mojo messages and back. On the sending side, Proxy wraps
 * each argument in a params struct and serializes it behind a header whose type is the method
 * ordinal. It then hands the message to the receiver without waiting for a reply. On the receiving
 * side, Stub checks the header, switches on that ordinal, decodes the matching params struct and
 * calls the implementation. MANAGER ties the two together by building proxies, stubs and arrays,
 * and it is also passed to the control-message helpers.
 */
package org.chromium.on_device_model.mojom;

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

class StreamingResponder_Internal {
    /**
     * The Manager for StreamingResponder. To use this class, you may need the following imports:
     * <pre>
     * {@code
     * import org.chromium.mojo.bindings.Interface.Manager;
     * import org.chromium.mojo.bindings.Interface.Proxy;
     * }
     * </pre>
     */
    public static final Interface.Manager<StreamingResponder, StreamingResponder.Proxy> MANAGER = new Interface.Manager<StreamingResponder, StreamingResponder.Proxy>() {


        @Override
        public String getName() {
            // Fully qualified mojom name of the interface; a peer built from the same mojom uses
            // the same name, so it must not drift from the definition.
            return "on_device_model.mojom.StreamingResponder";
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
        public Stub buildStub(Core core, StreamingResponder impl) {
            return new Stub(core, impl);
        }

        @Override
        public StreamingResponder[] buildArray(int size) {
            // Gives a typed array of the requested length, with every slot null until filled.
            return new StreamingResponder[size];
        }



    };

    /**
     * Message type ids. Proxy stamps them into each MessageHeader and Stub.accept switches on
     * them, so both ends must agree that 0 means onResponse and 1 means onComplete.
     */
    private static final int ON_RESPONSE_ORDINAL = 0;

    private static final int ON_COMPLETE_ORDINAL = 1;

    /**
     * Client side: both methods return nothing, so each call is sent through accept as a one-way
     * message and nothing waits for an answer.
     */
    static final class Proxy extends Interface.AbstractProxy implements StreamingResponder.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResponse(ResponseChunk chunk) {


            // The chunk travels inside the params struct; the Stub on the other end decodes that
            // struct when it sees ON_RESPONSE_ORDINAL.
            StreamingResponderOnResponseParams _message = new StreamingResponderOnResponseParams();

            _message.chunk = chunk;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_RESPONSE_ORDINAL)));
        }

        @Override
        public void onComplete(ResponseSummary summary) {


            // Same path as onResponse, but the summary is packed into the onComplete params and
            // tagged with ON_COMPLETE_ORDINAL.
            StreamingResponderOnCompleteParams _message = new StreamingResponderOnCompleteParams();

            _message.summary = summary;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_COMPLETE_ORDINAL)));
        }

    }



    /**
     * Service side: turns incoming messages back into calls on the wrapped implementation,
     * returning true only when a message was handled.
     */
    static final class Stub extends Interface.Stub<StreamingResponder> {
        Stub(Core core, StreamingResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way calls must not ask for a reply; validateHeader compares the header with
                // these expected flags, so a message marked as expecting a response is rejected
                // here.
                int flags = MessageHeader.NO_FLAG;
                // Keep the sync flag if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean result = false;
                // Any type id not listed falls to default and leaves result false, which reports
                // the message as unhandled.
                switch(header.getType()) {
                    // Control message from the bindings layer, answered by the shared helper
                    // rather than by the implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        result = InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                StreamingResponder_Internal.MANAGER, messageWithHeader);
                        break;

                    case ON_RESPONSE_ORDINAL: {
                        // The payload is fully decoded before the implementation is called, so a
                        // malformed payload throws DeserializationException and the implementation
                        // never sees it.
                        StreamingResponderOnResponseParams data =
                                StreamingResponderOnResponseParams.deserialize(messageWithHeader.getPayload());


                        getImpl().onResponse(data.chunk);
                        result = true;
                        break;
                    }

                    case ON_COMPLETE_ORDINAL: {
                        StreamingResponderOnCompleteParams data =
                                StreamingResponderOnCompleteParams.deserialize(messageWithHeader.getPayload());


                        getImpl().onComplete(data.summary);
                        result = true;
                        break;
                    }

                    default:
                        break;
                }
                return result;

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
                // Messages that expect a reply must carry this flag. Neither StreamingResponder
                // method has a reply, so only the control RUN message can succeed on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                // Keep the sync flag if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean result = false;
                switch(header.getType()) {
                    // The helper answers through receiver; every other type id ends with result
                    // still false.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        result = InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                StreamingResponder_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
                    default:
                        break;
                }
                return result;

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Payload of onResponse: an 8-byte data header followed by one 8-byte pointer slot at offset
     * 8, which gives STRUCT_SIZE 16.
     */
    static final class StreamingResponderOnResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only one known layout, version 0 with size 16, which decode validates incoming headers
         * against.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public  ResponseChunk chunk;

        private StreamingResponderOnResponseParams(int version) {
            super(STRUCT_SIZE, version);

        }
        public StreamingResponderOnResponseParams() {
            this(0);
        }

        public static StreamingResponderOnResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        /**
         * Wraps raw bytes in a Message with an empty handle list, then decodes as usual.
         */
        public static StreamingResponderOnResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header, records the version
         * it carries and follows the pointer at offset 8 to decode the chunk.
         */
        public static StreamingResponderOnResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth goes up before nested decoding and back down in finally, so it stays balanced
            // even when a read throws.
            decoder0.increaseStackDepth();
            StreamingResponderOnResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StreamingResponderOnResponseParams(elementsOrVersion);

            {
                // false marks the pointer as non-nullable, so a null chunk makes decoding fail
                // instead of yielding a null field.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.chunk = ResponseChunk.decode(decoder1);
            }
        }
        finally {
            decoder0.decreaseStackDepth();}
            return result;
        }


        @Override
        protected final void encode(Encoder encoder0) {
            // Writes the header and returns an encoder for the body; chunk is written at offset 8,
            // the same slot decode reads.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(chunk, 8, false);
    }


    }
    /**
     * Payload of onComplete, laid out like the onResponse params: 16 bytes with the summary
     * pointer at offset 8.
     */
    static final class StreamingResponderOnCompleteParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public  ResponseSummary summary;

        private StreamingResponderOnCompleteParams(int version) {
            super(STRUCT_SIZE, version);

        }
        public StreamingResponderOnCompleteParams() {
            this(0);
        }

        public static StreamingResponderOnCompleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        public static StreamingResponderOnCompleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StreamingResponderOnCompleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            StreamingResponderOnCompleteParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StreamingResponderOnCompleteParams(elementsOrVersion);

            {
                // Also non-nullable, so a message without a summary fails decoding.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.summary = ResponseSummary.decode(decoder1);
            }
        }
        finally {
            decoder0.decreaseStackDepth();}
            return result;
        }


        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Offset and nullability must stay in step with the readPointer call in decode.
        encoder1.encode(summary, 8, false);
    }


    }
}
