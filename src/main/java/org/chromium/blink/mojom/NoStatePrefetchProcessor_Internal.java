/*
 * Binds blink.mojom.NoStatePrefetchProcessor, an interface with two one-way methods: start, which
 * carries PrerenderAttributes, and cancel, which carries nothing. Proxy serializes each call into
 * its own params struct under its own ordinal and posts it without waiting for a reply. Stub
 * validates the header, decodes the matching struct and calls start or cancel on the
 * implementation. MANAGER builds both ends and names the interface for control messages, and since
 * neither method has a response, the response path serves only control messages.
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

class NoStatePrefetchProcessor_Internal {
    /**
     * Factory and descriptor handed to the control-message helpers. It reports the interface name
     * and version 0.
     */
    public static final Interface.Manager<NoStatePrefetchProcessor, NoStatePrefetchProcessor.Proxy> MANAGER =
            new Interface.Manager<NoStatePrefetchProcessor, NoStatePrefetchProcessor.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.NoStatePrefetchProcessor";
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
                public Stub buildStub(Core core, NoStatePrefetchProcessor impl) {
                    return new Stub(core, impl);
                }

                @Override
                public NoStatePrefetchProcessor[] buildArray(int size) {
                    return new NoStatePrefetchProcessor[size];
                }
            };

    /**
     * Ordinals 0 and 1 select start and cancel in the header's type field, and Proxy and Stub must
     * use the same numbers.
     */
    private static final int START_ORDINAL = 0;
    private static final int CANCEL_ORDINAL = 1;

    static final class Stub extends Interface.Stub<NoStatePrefetchProcessor> {
        Stub(Core core, NoStatePrefetchProcessor impl) {
            super(core, impl);
        }

        /**
         * One-way path that serves start, cancel and run-or-close-pipe control messages; an
         * unknown type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is carried over only when present, so validation accepts sync and
                // async one-way messages but rejects those that expect a response.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case START_ORDINAL: {
                        // A failed decode, such as a null attributes pointer, throws. The catch
                        // logs it and returns false before start is called.
                        NoStatePrefetchProcessorStartParams data = NoStatePrefetchProcessorStartParams.deserialize(messageWithHeader.getPayload());
                        getImpl().start(data.attributes);
                        return true;
                    }
                    case CANCEL_ORDINAL: {
                        // The result is discarded, but decoding still runs so that a malformed
                        // payload throws and cancel is not called.
                        NoStatePrefetchProcessorCancelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancel();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is printed and the message is reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Response path. Neither interface method has a reply, so only the run control message is
         * handled here and other types return false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message must expect a response to pass validation on this path.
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

    static final class Proxy extends Interface.AbstractProxy implements NoStatePrefetchProcessor.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void start(PrerenderAttributes attributes) {
            NoStatePrefetchProcessorStartParams _message = new NoStatePrefetchProcessorStartParams();
            _message.attributes = attributes;
            // The header holds only the ordinal, so no reply is expected and none is waited for.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_ORDINAL)));
        }

        @Override
        public void cancel() {
            // cancel has no arguments but still sends an empty 8-byte params struct as its
            // payload.
            NoStatePrefetchProcessorCancelParams _message = new NoStatePrefetchProcessorCancelParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_ORDINAL)));
        }
    }

    /**
     * Wire struct for start: an 8-byte header followed by a pointer to the attributes at offset 8,
     * 16 bytes in total.
     */
    static final class NoStatePrefetchProcessorStartParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PrerenderAttributes attributes;

        private NoStatePrefetchProcessorStartParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NoStatePrefetchProcessorStartParams() {
            this(0);
        }

        public static NoStatePrefetchProcessorStartParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NoStatePrefetchProcessorStartParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header, keeps the wire
         * version, and decodes the attributes from the non-nullable pointer at offset 8.
         */
        public static NoStatePrefetchProcessorStartParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raised before nested data is read and lowered in finally, so the count stays
            // balanced if decoding throws.
            decoder.increaseStackDepth();
            NoStatePrefetchProcessorStartParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NoStatePrefetchProcessorStartParams(elementsOrVersion);
                result.attributes = PrerenderAttributes.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the attributes pointer at offset 8 as non-nullable, matching decode.
            encoder0.encode(this.attributes, 8, false);
        }
    }

    /**
     * Params struct for cancel: just an 8-byte header at version 0, with no fields.
     */
    static final class NoStatePrefetchProcessorCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NoStatePrefetchProcessorCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NoStatePrefetchProcessorCancelParams() {
            this(0);
        }

        public static NoStatePrefetchProcessorCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NoStatePrefetchProcessorCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Only reads and validates the header, since there is nothing else to decode.
         */
        public static NoStatePrefetchProcessorCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NoStatePrefetchProcessorCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NoStatePrefetchProcessorCancelParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writing the header is the whole encoding, so the returned encoder is unused.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
