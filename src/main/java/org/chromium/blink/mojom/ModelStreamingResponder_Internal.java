/*
 * Connects the blink.mojom.ModelStreamingResponder interface to Mojo messages in both directions.
 * On the sending side, Proxy packs each of its four one-way calls into a params struct, serializes
 * it under a header whose type is that call's ordinal, and hands it to the message receiver. On
 * the receiving side, Stub validates the header, picks the params struct by the ordinal, decodes
 * the payload and calls the matching method on the implementation. MANAGER builds both halves and
 * is also what the control-message helper is given. No call here expects a reply, so the responder
 * path serves only interface control messages.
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
import org.chromium.mojo.system.Handle;

@SuppressWarnings({"unused", "deprecation"})
class ModelStreamingResponder_Internal {

    // Reports the interface name and version 0, builds the Proxy and Stub, and makes typed arrays;
    // Stub also passes it to the control-message helper.
    public static final Interface.Manager<ModelStreamingResponder, ModelStreamingResponder.Proxy>
            MANAGER =
                    new Interface.Manager<ModelStreamingResponder, ModelStreamingResponder.Proxy>() {

                        @Override
                        public String getName() {
                            return "blink.mojom.ModelStreamingResponder";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core, ModelStreamingResponder impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public ModelStreamingResponder[] buildArray(int size) {
                            return new ModelStreamingResponder[size];
                        }
                    };

    // Wire message types shared by Proxy headers and the Stub switch, so both ends must use the
    // same values; OnQuotaOverflow is 3 while OnStreaming is 2, so declaration order does not
    // follow the numbers.
    private static final int ON_COMPLETION_ORDINAL = 0;

    private static final int ON_ERROR_ORDINAL = 1;

    private static final int ON_QUOTA_OVERFLOW_ORDINAL = 3;

    private static final int ON_STREAMING_ORDINAL = 2;

    // Receives messages for a local implementation and turns each valid one into a single call on
    // it.
    static final class Stub extends Interface.Stub<ModelStreamingResponder> {

        Stub(Core core, ModelStreamingResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is copied from the incoming header, so validation passes
                // whether or not the sender marked the message sync, while any other flag it
                // checks must be absent on this no-reply path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handled = false;
                // The header type selects either the pipe control message or one of the four
                // ordinals; any other type leaves handled false.
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are answered by the shared helper, which needs MANAGER
                        // to know this interface's name and version.
                        handled =
                                InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                        ModelStreamingResponder_Internal.MANAGER, messageWithHeader);
                        break;
                    case ON_COMPLETION_ORDINAL:
                        {
                            // A malformed payload throws DeserializationException here, so the
                            // implementation is never called and the catch below returns false.
                            ModelStreamingResponder_Internal
                                            .ModelStreamingResponderOnCompletionParams
                                    data =
                                            ModelStreamingResponder_Internal
                                                    .ModelStreamingResponderOnCompletionParams
                                                    .deserialize(messageWithHeader.getPayload());
                            getImpl().onCompletion(data.contextInfo);
                            // Returns directly rather than through handled, since a decoded and
                            // dispatched message is always accepted.
                            return true;
                        }
                    case ON_ERROR_ORDINAL:
                        {
                            ModelStreamingResponder_Internal.ModelStreamingResponderOnErrorParams
                                    data =
                                            ModelStreamingResponder_Internal
                                                    .ModelStreamingResponderOnErrorParams
                                                    .deserialize(messageWithHeader.getPayload());
                            // status has already been checked and normalized by the params
                            // decoder; quotaErrorInfo may be null because its pointer is decoded
                            // as nullable.
                            getImpl().onError(data.status, data.quotaErrorInfo);
                            return true;
                        }
                    case ON_STREAMING_ORDINAL:
                        {
                            ModelStreamingResponder_Internal.ModelStreamingResponderOnStreamingParams
                                    data =
                                            ModelStreamingResponder_Internal
                                                    .ModelStreamingResponderOnStreamingParams
                                                    .deserialize(messageWithHeader.getPayload());
                            getImpl().onStreaming(data.text);
                            return true;
                        }
                    case ON_QUOTA_OVERFLOW_ORDINAL:
                        {
                            // The struct carries no fields, but decoding still checks its data
                            // header, so a bad payload is rejected before onQuotaOverflow runs.
                            ModelStreamingResponder_Internal
                                            .ModelStreamingResponderOnQuotaOverflowParams
                                    data =
                                            ModelStreamingResponder_Internal
                                                    .ModelStreamingResponderOnQuotaOverflowParams
                                                    .deserialize(messageWithHeader.getPayload());
                            getImpl().onQuotaOverflow();
                            return true;
                        }
                    default:
                        break;
                }
                return handled;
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
                // Messages on this path must carry the expects-response flag; the sync bit is
                // mirrored as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handled = false;
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Only the RUN control message is handled; the helper gets the core and
                        // receiver so it can send the reply, and every interface ordinal falls to
                        // default and is rejected.
                        handled =
                                InterfaceControlMessagesHelper.handleRun(
                                        getCore(),
                                        ModelStreamingResponder_Internal.MANAGER,
                                        messageWithHeader,
                                        receiver);
                        break;
                    default:
                        break;
                }
                return handled;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    // Each method fills a fresh params struct, serializes it with the core under a header of its
    // ordinal, and sends it with accept since none waits for a response.
    static final class Proxy extends Interface.AbstractProxy
            implements ModelStreamingResponder.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCompletion(ModelExecutionContextInfo contextInfo) {

            ModelStreamingResponder_Internal.ModelStreamingResponderOnCompletionParams _message =
                    new ModelStreamingResponder_Internal.ModelStreamingResponderOnCompletionParams();

            _message.contextInfo = contextInfo;

            // The proxy handler supplies both the receiver and the core; the return value of
            // accept is ignored, so a failed send is not reported to the caller.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COMPLETION_ORDINAL)));
        }

        @Override
        public void onError(int status, QuotaErrorInfo quotaErrorInfo) {

            ModelStreamingResponder_Internal.ModelStreamingResponderOnErrorParams _message =
                    new ModelStreamingResponder_Internal.ModelStreamingResponderOnErrorParams();

            _message.status = status;
            _message.quotaErrorInfo = quotaErrorInfo;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ERROR_ORDINAL)));
        }

        @Override
        public void onStreaming(String text) {

            ModelStreamingResponder_Internal.ModelStreamingResponderOnStreamingParams _message =
                    new ModelStreamingResponder_Internal
                            .ModelStreamingResponderOnStreamingParams();

            _message.text = text;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_STREAMING_ORDINAL)));
        }

        @Override
        public void onQuotaOverflow() {

            ModelStreamingResponder_Internal.ModelStreamingResponderOnQuotaOverflowParams _message =
                    new ModelStreamingResponder_Internal
                            .ModelStreamingResponderOnQuotaOverflowParams();

            // Nothing is set on the struct, so only its 8-byte data header is sent.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_QUOTA_OVERFLOW_ORDINAL)));
        }
    }

    // Wire layout of 16 bytes: the 8-byte data header followed by one 8-byte pointer slot at
    // offset 8 for contextInfo.
    static final class ModelStreamingResponderOnCompletionParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only this version-0, 16-byte header is listed, so readAndValidateDataHeader checks
         * incoming headers against it.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ModelExecutionContextInfo contextInfo;

        /**
         * Decoding passes the version read from the header; the public constructor used by Proxy
         * always builds version 0.
         */
        private ModelStreamingResponderOnCompletionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ModelStreamingResponderOnCompletionParams() {
            this(0);
        }

        public static ModelStreamingResponderOnCompletionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ModelStreamingResponderOnCompletionParams deserialize(ByteBuffer data) {
            // Wraps raw bytes with an empty handle list, as these params carry no handles.
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static ModelStreamingResponderOnCompletionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Nesting depth is raised before reading so deeply nested input can be bounded, and
            // the finally block lowers it again even when decoding throws.
            decoder0.increaseStackDepth();
            ModelStreamingResponderOnCompletionParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new ModelStreamingResponderOnCompletionParams(elementsOrVersion);
                {
                    // The pointer at offset 8 is read as nullable, so a null contextInfo is
                    // accepted and decoded as null.
                    Decoder decoder1 = decoder0.readPointer(8, true);
                    result.contextInfo = ModelExecutionContextInfo.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written at the same offset 8 and with the same nullable setting that decode reads,
            // so the two stay symmetric.
            encoder0.encode(contextInfo, 8, true);
        }
    }

    // 24 bytes: 8-byte header, the int status at offset 8 padded to 8 bytes, and the
    // quotaErrorInfo pointer at offset 16.
    static final class ModelStreamingResponderOnErrorParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;
        public QuotaErrorInfo quotaErrorInfo;

        private ModelStreamingResponderOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ModelStreamingResponderOnErrorParams() {
            this(0);
        }

        public static ModelStreamingResponderOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ModelStreamingResponderOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static ModelStreamingResponderOnErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            ModelStreamingResponderOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new ModelStreamingResponderOnErrorParams(elementsOrVersion);
                {
                    result.status = decoder0.readInt(8);
                    // validate can throw DeserializationException for a value the enum rejects,
                    // which the Stub catches; toKnownValue then normalizes what is stored.
                    ModelStreamingResponseStatus.validate(result.status);
                    result.status = ModelStreamingResponseStatus.toKnownValue(result.status);
                }
                {
                    // quotaErrorInfo sits at offset 16, after the padded status slot, and is
                    // nullable.
                    Decoder decoder1 = decoder0.readPointer(16, true);
                    result.quotaErrorInfo = QuotaErrorInfo.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets 8 and 16 must match those read in decode, or the receiver would misread the
            // fields.
            encoder0.encode(status, 8);

            encoder0.encode(quotaErrorInfo, 16, true);
        }
    }

    // 16 bytes: the 8-byte header plus a pointer at offset 8 to the string data.
    static final class ModelStreamingResponderOnStreamingParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String text;

        private ModelStreamingResponderOnStreamingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ModelStreamingResponderOnStreamingParams() {
            this(0);
        }

        public static ModelStreamingResponderOnStreamingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ModelStreamingResponderOnStreamingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static ModelStreamingResponderOnStreamingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            ModelStreamingResponderOnStreamingParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new ModelStreamingResponderOnStreamingParams(elementsOrVersion);
                {
                    // text is read as non-nullable, so a null pointer makes decoding fail rather
                    // than yield a null string.
                    result.text = decoder0.readString(8, false);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written as non-nullable at offset 8, matching decode.
            encoder0.encode(text, 8, false);
        }
    }

    // Carries no fields; its 8 bytes are just the data header.
    static final class ModelStreamingResponderOnQuotaOverflowParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ModelStreamingResponderOnQuotaOverflowParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ModelStreamingResponderOnQuotaOverflowParams() {
            this(0);
        }

        public static ModelStreamingResponderOnQuotaOverflowParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ModelStreamingResponderOnQuotaOverflowParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static ModelStreamingResponderOnQuotaOverflowParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            ModelStreamingResponderOnQuotaOverflowParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Only the version is taken from the header, since there are no fields to read
                // after it.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new ModelStreamingResponderOnQuotaOverflowParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // No fields follow, but this call still writes the data header so the payload is a
            // valid empty struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

}
