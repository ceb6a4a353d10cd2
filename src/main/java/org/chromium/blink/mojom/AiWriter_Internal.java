/*
 * Serializes and dispatches the two AIWriter Mojo messages: a one-way write carrying input,
 * optional context and a streaming responder handle, and a measureUsage request answered with an
 * optional token count. On the calling side Proxy fills a params struct, serializes it with a
 * header carrying the method ordinal, and hands it to the message receiver. For measureUsage it
 * also registers a ForwardToCallback that decodes the reply and invokes the caller's callback. On
 * the receiving side Stub validates header flags, switches on the ordinal, decodes the payload and
 * calls the implementation. For measureUsage it passes a ProxyToResponder that sends the result
 * back under the original request id.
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

class AiWriter_Internal {
    /**
     * Factory and metadata the bindings use to build proxies, stubs and arrays for this interface;
     * the same manager is passed to the control-message helpers in the stub.
     */
    public static final Interface.Manager<AiWriter, AiWriter.Proxy> MANAGER = new Interface.Manager<AiWriter, AiWriter.Proxy>() {
        public String getName() {
            return "blink.mojom.AIWriter";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, AiWriter impl) {
            return new Stub(core, impl);
        }

        public AiWriter[] buildArray(int size) {
            return new AiWriter[size];
        }
    };
    /**
     * Ordinals are the message type numbers written into each header: write is 0 and measureUsage
     * is 1. Proxy and stub both switch on these values, so changing one breaks compatibility with
     * the other end.
     */
    private static final int MEASURE_USAGE_ORDINAL = 1;
    private static final int WRITE_ORDINAL = 0;

    /**
     * Request payload for write: an 8-byte header, then input at offset 8, context at 16 and the
     * responder interface handle at 24, giving 32 bytes.
     */
    static final class AiWriterWriteParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String context;
        public String input;
        public ModelStreamingResponder pendingResponder;

        private AiWriterWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiWriterWriteParams() {
            this(0);
        }

        public static AiWriterWriteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiWriterWriteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiWriterWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth counter guards nested decoding; the finally block lowers it again even when
            // decoding throws.
            decoder.increaseStackDepth();
            try {
                // Only version 0 is listed, so the header must describe the 32-byte layout; the
                // version read from it is kept on the struct.
                AiWriterWriteParams result = new AiWriterWriteParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.input = decoder.readString(8, false);
                // Context is read as nullable, while input and the responder are required, so
                // write accepts a null context.
                result.context = decoder.readString(16, true);
                result.pendingResponder = decoder.readServiceInterface(24, false, ModelStreamingResponder.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Fields are written at the same offsets and with the same nullability that decode
            // reads them, keeping the two directions symmetric.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.input, 8, false);
            encoder0.encode(this.context, 16, true);
            encoder0.encode(this.pendingResponder, 24, false, ModelStreamingResponder.MANAGER);
        }
    }

    /**
     * Request payload for measureUsage: input at 8 and context at 16 in 24 bytes. Unlike in write,
     * context is declared non-nullable here.
     */
    static final class AiWriterMeasureUsageParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String context;
        public String input;

        private AiWriterMeasureUsageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiWriterMeasureUsageParams() {
            this(0);
        }

        public static AiWriterMeasureUsageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiWriterMeasureUsageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiWriterMeasureUsageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                AiWriterMeasureUsageParams result = new AiWriterMeasureUsageParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.input = decoder.readString(8, false);
                result.context = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.input, 8, false);
            encoder0.encode(this.context, 16, false);
        }
    }

    /**
     * Reply payload: a 16-byte struct with a presence bit at byte 8 and a 32-bit token count at
     * byte 12, which together express the optional Integer.
     */
    static final class AiWriterMeasureUsageResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Integer numberOfTokens;

        private AiWriterMeasureUsageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiWriterMeasureUsageResponseParams() {
            this(0);
        }

        public static AiWriterMeasureUsageResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiWriterMeasureUsageResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiWriterMeasureUsageResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                AiWriterMeasureUsageResponseParams result = new AiWriterMeasureUsageResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Bit 0 of byte 8 says whether a count was sent; when it is clear, the int at
                // offset 12 is ignored and the field becomes null.
                if (decoder.readBoolean(8, 0)) {
                    result.numberOfTokens = new Integer(decoder.readInt(12));
                } else {
                    result.numberOfTokens = null;
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null count encodes as flag false with value 0. For example, null gives (false, 0)
            // and 42 gives (true, 42), and decode maps each pair back to the original value.
            boolean hasNumberOfTokens = this.numberOfTokens != null;
            int numberOfTokensValue = 0;
            if (hasNumberOfTokens) {
                numberOfTokensValue = this.numberOfTokens.intValue();
            }
            encoder0.encode(hasNumberOfTokens, 8, 0);
            encoder0.encode(numberOfTokensValue, 12);
        }
    }

    /**
     * Caller-side implementation: each method builds its params struct and sends it through the
     * proxy handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiWriter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void write(String input, String context, ModelStreamingResponder pendingResponder) {
            AiWriterWriteParams _message = new AiWriterWriteParams();
            _message.input = input;
            _message.context = context;
            _message.pendingResponder = pendingResponder;
            // Write is one-way: the header carries only the ordinal, so no response is expected or
            // routed back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(WRITE_ORDINAL)));
        }

        @Override
        public void measureUsage(String input, String context, AiWriter.MeasureUsage_Response callback) {
            AiWriterMeasureUsageParams _message = new AiWriterMeasureUsageParams();
            _message.input = input;
            _message.context = context;
            // The header sets the expects-response flag with request id 0 as written here. The
            // receiver also gets a ForwardToCallback, which decodes the matching reply and invokes
            // the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MEASURE_USAGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new AiWriterMeasureUsageResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side callback handed to the implementation; each call sends one reply message tagged
     * with the request id captured from the incoming request.
     */
    static class AiWriterMeasureUsageResponseParamsProxyToResponder implements AiWriter.MeasureUsage_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiWriterMeasureUsageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer numberOfTokens) {
            AiWriterMeasureUsageResponseParams _response = new AiWriterMeasureUsageResponseParams();
            _response.numberOfTokens = numberOfTokens;
            // The response flag and the stored request id let the caller's side match this reply
            // to the request that produced it.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(MEASURE_USAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the measureUsage reply; it checks the header, decodes the payload
     * and passes the optional count to the caller's callback.
     */
    static class AiWriterMeasureUsageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final AiWriter.MeasureUsage_Response mCallback;

        AiWriterMeasureUsageResponseParamsForwardToCallback(AiWriter.MeasureUsage_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message that is not a measureUsage response is refused with false, and the
                // callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(MEASURE_USAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiWriterMeasureUsageResponseParams response = AiWriterMeasureUsageResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.numberOfTokens);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload likewise returns false without calling the callback.
                return false;
            }
        }
    }

    /**
     * Service-side dispatcher: accept handles one-way messages and acceptWithResponder handles
     * those that need a reply. Each forwards the decoded arguments to the implementation.
     */
    static final class Stub extends Interface.Stub<AiWriter> {
        Stub(Core core, AiWriter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            int flags;
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags follow the incoming sync bit, so both sync and non-sync
                // one-way messages can pass validation.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.NO_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                } else {
                    flags = MessageHeader.NO_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control messages are handled by the shared helper, using this
                    // interface's manager.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AiWriter_Internal.MANAGER, messageWithHeader);
                    case WRITE_ORDINAL:
                        AiWriterWriteParams data = AiWriterWriteParams.deserialize(messageWithHeader.getPayload());
                        getImpl().write(data.input, data.context, data.pendingResponder);
                        return true;
                    // Unknown ordinals, including a measureUsage sent without a responder, are
                    // refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to stderr and reported as false rather than thrown
                // to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, with the sync bit added when the
                // incoming header carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AiWriter_Internal.MANAGER, messageWithHeader, receiver);
                    case MEASURE_USAGE_ORDINAL:
                        AiWriterMeasureUsageParams data = AiWriterMeasureUsageParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured in the responder, so
                        // the reply can be matched to this request.
                        getImpl().measureUsage(data.input, data.context, new AiWriterMeasureUsageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
