/*
 * Java bindings for the AILanguageModel Mojo interface. Proxy packs each call's arguments into a
 * params struct, serializes it behind a MessageHeader whose type is the method's ordinal, and
 * hands it to the proxy handler's message receiver. Stub does the reverse: it checks the header
 * flags, decodes the payload for that ordinal and calls the matching method on the implementation.
 * measureInputUsage is the only call with a reply, so it alone uses acceptWithResponder and the
 * two responder classes. Each params struct reads and writes fields at fixed byte offsets after an
 * 8-byte data header, and encode and decode must use the same offsets.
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
import org.chromium.on_device_model.mojom.ResponseConstraint;

class AiLanguageModel_Internal {
    /**
     * Message type ids written into outgoing headers and matched by the Stub's switch statements;
     * both ends of the pipe must agree on them, so a changed number sends a call to a different
     * method or makes it get rejected. The values run prompt 0, append 1, fork 2, destroy 3,
     * measureInputUsage 4, not in the order declared here.
     */
    private static final int APPEND_ORDINAL = 1;
    private static final int DESTROY_ORDINAL = 3;
    private static final int FORK_ORDINAL = 2;
    private static final int MEASURE_INPUT_USAGE_ORDINAL = 4;
    private static final int PROMPT_ORDINAL = 0;

    /**
     * Links the interface name and version to factories for the client-side Proxy and the
     * service-side Stub. The Stub also passes this object to the interface-control helpers.
     */
    public static final Interface.Manager<AiLanguageModel, AiLanguageModel.Proxy> MANAGER = new Interface.Manager<AiLanguageModel, AiLanguageModel.Proxy>() {
        public String getName() {
            return "blink.mojom.AILanguageModel";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, AiLanguageModel impl) {
            return new Stub(core, impl);
        }

        public AiLanguageModel[] buildArray(int size) {
            return new AiLanguageModel[size];
        }
    };

    static final class Proxy extends Interface.AbstractProxy implements AiLanguageModel.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel
        public void prompt(AiLanguageModelPrompt[] prompts, ResponseConstraint constraint, ModelStreamingResponder pendingResponder) {
            AiLanguageModelPromptParams _message = new AiLanguageModelPromptParams();
            _message.prompts = prompts;
            _message.constraint = constraint;
            _message.pendingResponder = pendingResponder;
            // Sent with a plain header and no expects-response flag through accept, so the call is
            // fire-and-forget; any streamed output has to come back through pendingResponder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PROMPT_ORDINAL)));
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel
        public void append(AiLanguageModelPrompt[] prompts, ModelStreamingResponder client) {
            AiLanguageModelAppendParams _message = new AiLanguageModelAppendParams();
            _message.prompts = prompts;
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(APPEND_ORDINAL)));
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel
        public void fork(AiManagerCreateLanguageModelClient client) {
            AiLanguageModelForkParams _message = new AiLanguageModelForkParams();
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FORK_ORDINAL)));
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel
        public void destroy() {
            AiLanguageModelDestroyParams _message = new AiLanguageModelDestroyParams();
            // destroy has no arguments, so the message carries only the 8-byte header of an empty
            // struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DESTROY_ORDINAL)));
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel
        public void measureInputUsage(AiLanguageModelPrompt[] input, AiLanguageModel.MeasureInputUsage_Response callback) {
            AiLanguageModelMeasureInputUsageParams _message = new AiLanguageModelMeasureInputUsageParams();
            _message.input = input;
            // The expects-response flag and a request id of 0 go into the header, and a
            // ForwardToCallback receiver is registered to decode the matching reply and pass
            // numberOfTokens to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MEASURE_INPUT_USAGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new AiLanguageModelMeasureInputUsageResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side callback given to the implementation's measureInputUsage. It keeps the core,
     * the reply receiver and the request id from the incoming header so that a later call can
     * address the reply to the right request.
     */
    static class AiLanguageModelMeasureInputUsageResponseParamsProxyToResponder implements AiLanguageModel.MeasureInputUsage_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        AiLanguageModelMeasureInputUsageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.AiLanguageModel.MeasureInputUsage_Response
        public void call(Integer numberOfTokens) {
            AiLanguageModelMeasureInputUsageResponseParams _response = new AiLanguageModelMeasureInputUsageResponseParams();
            _response.numberOfTokens = numberOfTokens;
            // The reply reuses the request's ordinal and request id and sets the is-response flag.
            // ForwardToCallback checks the same ordinal and flag before it decodes.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(MEASURE_INPUT_USAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the measureInputUsage reply. It turns the response message back
     * into the caller's callback invocation.
     */
    static class AiLanguageModelMeasureInputUsageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final AiLanguageModel.MeasureInputUsage_Response mCallback;

        AiLanguageModelMeasureInputUsageResponseParamsForwardToCallback(AiLanguageModel.MeasureInputUsage_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong type or flags returns false and the callback is not
                // called.
                if (!messageWithHeader.getHeader().validateHeader(MEASURE_INPUT_USAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiLanguageModelMeasureInputUsageResponseParams response = AiLanguageModelMeasureInputUsageResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.numberOfTokens);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class Stub extends Interface.Stub<AiLanguageModel> {
        Stub(Core core, AiLanguageModel impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply: the fire-and-forget methods and the
         * run-or-close-pipe control message.
         */
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so
                // validateHeader compares the header against NO_FLAG, or against NO_FLAG plus the
                // sync bit when the message is sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.NO_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Interface-control message; the helper handles it using this interface's
                        // MANAGER instead of the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AiLanguageModel_Internal.MANAGER, messageWithHeader);
                    case PROMPT_ORDINAL:
                        AiLanguageModelPromptParams data = AiLanguageModelPromptParams.deserialize(messageWithHeader.getPayload());
                        getImpl().prompt(data.prompts, data.constraint, data.pendingResponder);
                        return true;
                    case APPEND_ORDINAL:
                        AiLanguageModelAppendParams data2 = AiLanguageModelAppendParams.deserialize(messageWithHeader.getPayload());
                        getImpl().append(data2.prompts, data2.client);
                        return true;
                    case FORK_ORDINAL:
                        AiLanguageModelForkParams data3 = AiLanguageModelForkParams.deserialize(messageWithHeader.getPayload());
                        getImpl().fork(data3.client);
                        return true;
                    case DESTROY_ORDINAL:
                        // The decoded struct is discarded; decoding still runs so that a malformed
                        // payload throws DeserializationException before destroy is called.
                        AiLanguageModelDestroyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().destroy();
                        return true;
                    default:
                        // Unknown ordinals return false, and so does MEASURE_INPUT_USAGE_ORDINAL,
                        // because it is only served by acceptWithResponder.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and the message is rejected by returning
                // false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. The expects-response flag is required, plus the
         * sync bit when the header carries it.
         */
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // RUN interface-control requests are answered by the helper through the
                        // same reply receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AiLanguageModel_Internal.MANAGER, messageWithHeader, receiver);
                    case MEASURE_INPUT_USAGE_ORDINAL:
                        AiLanguageModelMeasureInputUsageParams data = AiLanguageModelMeasureInputUsageParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id goes into the responder so that the reply header
                        // can echo it.
                        getImpl().measureInputUsage(data.input, new AiLanguageModelMeasureInputUsageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        // Ordinals of the fire-and-forget methods arrive here when they were sent
                        // with the expects-response flag, and they are rejected.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire layout after the 8-byte header: the prompts array pointer at 8, the ResponseConstraint
     * at 16 to 31, and the ModelStreamingResponder handle at 32. That is 8 + 8 + 16 + 8 = 40
     * bytes, matching STRUCT_SIZE.
     */
    static final class AiLanguageModelPromptParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ResponseConstraint constraint;
        public ModelStreamingResponder pendingResponder;
        public AiLanguageModelPrompt[] prompts;

        private AiLanguageModelPromptParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelPromptParams() {
            this(0);
        }

        public static AiLanguageModelPromptParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelPromptParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelPromptParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before nested decoding and lowered in the finally block,
            // so it stays balanced even when a DeserializationException escapes.
            decoder.increaseStackDepth();
            try {
                // The header must match a known size and version from VERSION_ARRAY. Its
                // elementsOrVersion becomes the struct's version.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                AiLanguageModelPromptParams result = new AiLanguageModelPromptParams(elementsOrVersion);
                // Non-nullable pointer: a null prompts array is not accepted when decoding.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // -1 means no fixed array length is expected, so the element count is taken from
                // the array's own header.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.prompts = new AiLanguageModelPrompt[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element pointers follow the array's 8-byte header at 8 bytes each, so
                    // element i sits at 8 + 8*i; for example, element 2 is read at offset 24.
                    Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                    result.prompts[i] = AiLanguageModelPrompt.decode(elementDecoder);
                }
                // The constraint is read from the 16 bytes at offset 16; encode writes it as
                // nullable at the same offset.
                result.constraint = ResponseConstraint.decode(decoder, 16);
                // The responder is a required interface handle at offset 32, bound through
                // ModelStreamingResponder.MANAGER.
                result.pendingResponder = decoder.readServiceInterface(32, false, ModelStreamingResponder.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null prompts array takes this branch and is written as a null pointer at offset 8
            // with the non-nullable flag.
            if (this.prompts == null) {
                structEncoder.encodeNullPointer(8, false);
            } else {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.prompts.length, 8, -1);
                for (int i = 0; i < this.prompts.length; i++) {
                    // Each element goes into the pointer slot at 8 + 8*i, the same offset decode
                    // reads it from.
                    arrayEncoder.encode(this.prompts[i], (i * 8) + 8, false);
                }
            }
            structEncoder.encode(this.constraint, 16, true);
            structEncoder.encode(this.pendingResponder, 32, false, ModelStreamingResponder.MANAGER);
        }
    }

    /**
     * Layout after the 8-byte header: the prompts array pointer at 8 and the
     * ModelStreamingResponder handle at 16, giving 24 bytes.
     */
    static final class AiLanguageModelAppendParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ModelStreamingResponder client;
        public AiLanguageModelPrompt[] prompts;

        private AiLanguageModelAppendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelAppendParams() {
            this(0);
        }

        public static AiLanguageModelAppendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelAppendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelAppendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                AiLanguageModelAppendParams result = new AiLanguageModelAppendParams(elementsOrVersion);
                // Same array decoding as the prompt params: a required pointer at 8 and element i
                // at array offset 8 + 8*i.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.prompts = new AiLanguageModelPrompt[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                    result.prompts[i] = AiLanguageModelPrompt.decode(elementDecoder);
                }
                // The client handle is required and read at offset 16, matching the offset used by
                // encode.
                result.client = decoder.readServiceInterface(16, false, ModelStreamingResponder.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.prompts == null) {
                structEncoder.encodeNullPointer(8, false);
            } else {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.prompts.length, 8, -1);
                for (int i = 0; i < this.prompts.length; i++) {
                    arrayEncoder.encode(this.prompts[i], (i * 8) + 8, false);
                }
            }
            structEncoder.encode(this.client, 16, false, ModelStreamingResponder.MANAGER);
        }
    }

    /**
     * Only a required AiManagerCreateLanguageModelClient handle at offset 8 follows the header,
     * for 16 bytes in all.
     */
    static final class AiLanguageModelForkParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiManagerCreateLanguageModelClient client;

        private AiLanguageModelForkParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelForkParams() {
            this(0);
        }

        public static AiLanguageModelForkParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelForkParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelForkParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                AiLanguageModelForkParams result = new AiLanguageModelForkParams(elementsOrVersion);
                result.client = decoder.readServiceInterface(8, false, AiManagerCreateLanguageModelClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(this.client, 8, false, AiManagerCreateLanguageModelClient.MANAGER);
        }
    }

    /**
     * Empty parameter struct: just the 8-byte header, with no fields.
     */
    static final class AiLanguageModelDestroyParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private AiLanguageModelDestroyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelDestroyParams() {
            this(0);
        }

        public static AiLanguageModelDestroyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelDestroyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelDestroyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // After the header check there is nothing to read, so the result carries only the
                // version.
                return new AiLanguageModelDestroyParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            // Reserving space for the header is all the encoding needed; the returned encoder is
            // not used.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Layout after the header: a single required pointer at offset 8 to the array of prompts to
     * measure, for 16 bytes.
     */
    static final class AiLanguageModelMeasureInputUsageParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiLanguageModelPrompt[] input;

        private AiLanguageModelMeasureInputUsageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelMeasureInputUsageParams() {
            this(0);
        }

        public static AiLanguageModelMeasureInputUsageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelMeasureInputUsageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelMeasureInputUsageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                AiLanguageModelMeasureInputUsageParams result = new AiLanguageModelMeasureInputUsageParams(elementsOrVersion);
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                // The array length comes from the array header, so an empty array yields a
                // zero-length result and the loop below does not run.
                result.input = new AiLanguageModelPrompt[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    Decoder elementDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                    result.input[i] = AiLanguageModelPrompt.decode(elementDecoder);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.input == null) {
                structEncoder.encodeNullPointer(8, false);
            } else {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.input.length, 8, -1);
                for (int i = 0; i < this.input.length; i++) {
                    arrayEncoder.encode(this.input[i], (i * 8) + 8, false);
                }
            }
        }
    }

    /**
     * Reply struct. The optional int numberOfTokens is stored as a presence bit at byte 8, bit 0,
     * and a 4-byte value at offset 12, for 16 bytes in total.
     */
    static final class AiLanguageModelMeasureInputUsageResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Integer numberOfTokens;

        private AiLanguageModelMeasureInputUsageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiLanguageModelMeasureInputUsageResponseParams() {
            this(0);
        }

        public static AiLanguageModelMeasureInputUsageResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiLanguageModelMeasureInputUsageResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AiLanguageModelMeasureInputUsageResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                AiLanguageModelMeasureInputUsageResponseParams result = new AiLanguageModelMeasureInputUsageResponseParams(elementsOrVersion);
                // If the presence bit is clear, the result is null whatever value sits at offset
                // 12.
                if (decoder.readBoolean(8, 0)) {
                    result.numberOfTokens = Integer.valueOf(decoder.readInt(12));
                } else {
                    result.numberOfTokens = null;
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null count is written as presence false with value 0. For example, 42 becomes
            // presence true with 42 at offset 12, while null becomes false and 0, and decode turns
            // that back into null.
            boolean numberOfTokensPresent = this.numberOfTokens != null;
            int numberOfTokensValue = numberOfTokensPresent ? this.numberOfTokens.intValue() : 0;
            structEncoder.encode(numberOfTokensPresent, 8, 0);
            structEncoder.encode(numberOfTokensValue, 12);
        }
    }
}
