/*
 * Java bindings that carry the blink.mojom.AISummarizer interface over a Mojo message pipe. On the
 * calling side, Proxy packs each call's arguments into a params struct, serializes it behind a
 * header whose type is the method ordinal, and hands it to the pipe's receiver. For measureUsage
 * it also registers a ForwardToCallback that decodes the reply and invokes the caller's callback.
 * On the implementing side, Stub validates each incoming header, decodes the params chosen by
 * ordinal and calls the implementation. For measureUsage it passes a ProxyToResponder that
 * serializes the result back under the original request id, while summarize sends no reply
 * message.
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

class AiSummarizer_Internal {
    /**
     * Factory the bindings use to build proxies, stubs and arrays for this interface; the name and
     * version 0 returned here are also what InterfaceControlMessagesHelper receives when the stub
     * hands it control messages.
     */
    public static final Interface.Manager<AiSummarizer, AiSummarizer.Proxy> MANAGER =
            new Interface.Manager<AiSummarizer, AiSummarizer.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AISummarizer";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AiSummarizer.Proxy buildProxy(Core core,
                        MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, AiSummarizer impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AiSummarizer[] buildArray(int size) {
                    return new AiSummarizer[size];
                }
            };

    /**
     * Ordinals are written as the message type in every header and pick the branch in Stub.accept
     * or Stub.acceptWithResponder, so both ends must agree on them; renumbering one breaks the
     * wire format.
     */
    private static final int SUMMARIZE_ORDINAL = 0;

    private static final int MEASURE_USAGE_ORDINAL = 1;

    /**
     * Implementation-side receiver: turns incoming messages back into calls on the wrapped
     * AiSummarizer and reports through its boolean result whether the message was handled.
     */
    static final class Stub extends Interface.Stub<AiSummarizer> {
        Stub(Core core, AiSummarizer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags copy only the sync bit from the header itself, so sync and async
                // sends of the same call both pass validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handleRunOrClosePipe;
                switch (header.getType()) {
                    // Control messages use reserved ids rather than interface ordinals; the helper
                    // gets MANAGER so it can act on this interface's behalf.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        handleRunOrClosePipe =
                                InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                        AiSummarizer_Internal.MANAGER, messageWithHeader);
                        break;
                    case SUMMARIZE_ORDINAL:
                        {
                            AiSummarizerSummarizeParams data =
                                    AiSummarizerSummarizeParams.deserialize(
                                            messageWithHeader.getPayload());
                            // The decoded responder is handed to the implementation as is; the
                            // method returns true immediately after dispatch.
                            getImpl().summarize(data.input, data.context, data.pendingResponder);
                            return true;
                        }
                    default:
                        return false;
                }
                return handleRunOrClosePipe;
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
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handleRun;
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        handleRun =
                                InterfaceControlMessagesHelper.handleRun(
                                        getCore(), AiSummarizer_Internal.MANAGER, messageWithHeader, receiver);
                        break;
                    case MEASURE_USAGE_ORDINAL:
                        {
                            AiSummarizerMeasureUsageParams data =
                                    AiSummarizerMeasureUsageParams.deserialize(
                                            messageWithHeader.getPayload());
                            // The request id from the incoming header is stored in the responder
                            // so the reply it later sends carries the same id as the request.
                            getImpl()
                                    .measureUsage(
                                            data.input,
                                            data.context,
                                            new AiSummarizerMeasureUsageResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    default:
                        return false;
                }
                return handleRun;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements AiSummarizer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void summarize(String input, String context, ModelStreamingResponder pendingResponder) {
            AiSummarizerSummarizeParams _message = new AiSummarizerSummarizeParams();
            _message.input = input;
            _message.context = context;
            _message.pendingResponder = pendingResponder;
            // Sent with plain accept and a header holding only the ordinal, so nothing waits for a
            // reply; any results must travel through pendingResponder.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(SUMMARIZE_ORDINAL)));
        }

        @Override
        public void measureUsage(String input, String context, AiSummarizer.MeasureUsage_Response callback) {
            AiSummarizerMeasureUsageParams _message = new AiSummarizerMeasureUsageParams();
            _message.input = input;
            _message.context = context;
            // Header sets expects-response with request id 0, and acceptWithResponder pairs the
            // message with a ForwardToCallback that will receive the reply.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            MEASURE_USAGE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0L)),
                            new AiSummarizerMeasureUsageResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Caller-side reply handler for measureUsage: checks the response header, decodes the token
     * count and passes it to the caller's callback.
     */
    static class AiSummarizerMeasureUsageResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final AiSummarizer.MeasureUsage_Response mCallback;

        AiSummarizerMeasureUsageResponseParamsForwardToCallback(
                AiSummarizer.MeasureUsage_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry the MEASURE_USAGE ordinal and the is-response flag;
                // anything else returns false without invoking the callback.
                if (!messageWithHeader.getHeader().validateHeader(
                            MEASURE_USAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiSummarizerMeasureUsageResponseParams response =
                        AiSummarizerMeasureUsageResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // numberOfTokens may be null when the sender encoded it as absent, so the callback
                // must accept null.
                mCallback.call(response.numberOfTokens);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure the callback is never called and false is returned, without
                // logging.
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for measureUsage: each call serializes the given count into a
     * response tagged with the request id captured by the stub and sends it through the stored
     * receiver.
     */
    static class AiSummarizerMeasureUsageResponseParamsProxyToResponder
            implements AiSummarizer.MeasureUsage_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiSummarizerMeasureUsageResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer numberOfTokens) {
            AiSummarizerMeasureUsageResponseParams _response =
                    new AiSummarizerMeasureUsageResponseParams();
            _response.numberOfTokens = numberOfTokens;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    MEASURE_USAGE_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Wire form of summarize's arguments: 32 bytes made of the 8-byte data header, string pointers
     * at offsets 8 and 16, and the 8-byte responder interface at 24.
     */
    static final class AiSummarizerSummarizeParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String input;
        public String context;
        public ModelStreamingResponder pendingResponder;

        private AiSummarizerSummarizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiSummarizerSummarizeParams() {
            this(0);
        }

        public static AiSummarizerSummarizeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiSummarizerSummarizeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Stack depth is raised before reading and lowered in
         * finally, so a thrown DeserializationException still restores it. Both strings and the
         * responder are read as non-nullable.
         */
        public static AiSummarizerSummarizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiSummarizerSummarizeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct's version comes from the validated header rather than from this
                // class.
                result = new AiSummarizerSummarizeParams(elementsOrVersion);

                result.input = decoder.readString(8, false);
                result.context = decoder.readString(16, false);

                result.pendingResponder =
                        decoder.readServiceInterface(24, false, ModelStreamingResponder.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the same offsets decode reads; changing one side without the other corrupts
            // the message.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(input, 8, false);
            encoder0.encode(context, 16, false);

            encoder0.encode(pendingResponder, 24, false, ModelStreamingResponder.MANAGER);
        }
    }

    /**
     * Wire form of measureUsage's arguments: 24 bytes made of the 8-byte header and non-nullable
     * string pointers at offsets 8 and 16.
     */
    static final class AiSummarizerMeasureUsageParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String input;
        public String context;

        private AiSummarizerMeasureUsageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiSummarizerMeasureUsageParams() {
            this(0);
        }

        public static AiSummarizerMeasureUsageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiSummarizerMeasureUsageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; the finally block restores stack depth even when
         * reading a string throws.
         */
        public static AiSummarizerMeasureUsageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiSummarizerMeasureUsageParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiSummarizerMeasureUsageParams(elementsOrVersion);

                result.input = decoder.readString(8, false);
                result.context = decoder.readString(16, false);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(input, 8, false);
            encoder0.encode(context, 16, false);

        }
    }

    /**
     * Wire form of measureUsage's reply: 16 bytes made of the 8-byte header, a presence bit at
     * byte 8 bit 0 and the int value at byte 12, which is how the nullable Integer is carried.
     */
    static final class AiSummarizerMeasureUsageResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Integer numberOfTokens;

        private AiSummarizerMeasureUsageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiSummarizerMeasureUsageResponseParams() {
            this(0);
        }

        public static AiSummarizerMeasureUsageResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiSummarizerMeasureUsageResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AiSummarizerMeasureUsageResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiSummarizerMeasureUsageResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiSummarizerMeasureUsageResponseParams(elementsOrVersion);

                // The int at 12 is read only when the presence bit is set; otherwise the field
                // decodes as null.
                if (decoder.readBoolean(8, 0)) {
                    result.numberOfTokens = new Integer(decoder.readInt(12));
                } else {
                    result.numberOfTokens = null;
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Example: numberOfTokens null writes presence false and value 0; numberOfTokens 42
            // writes presence true and value 42.
            boolean hasNumberOfTokens = numberOfTokens != null;
            int numberOfTokensValue = hasNumberOfTokens ? (int) numberOfTokens : 0;
            encoder0.encode(hasNumberOfTokens, 8, 0);
            encoder0.encode(numberOfTokensValue, 12);
        }
    }
}
