/*
 * Moves the two one-way callbacks, onResult and onError, across a Mojo message pipe. Proxy turns a
 * call into a params struct, serializes it with the method ordinal as the message type and passes
 * it on without waiting for a reply. Stub validates each incoming header, picks the params struct
 * by that ordinal, decodes it and invokes the wrapped implementation, or hands pipe-control
 * messages to a helper. Sender and receiver must agree on the ordinals, flag rules and each
 * struct's fixed byte layout, and MANAGER bundles the name, version and factories.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.Handle;

class AiManagerCreateSummarizerClient_Internal {
    /**
     * Reports the interface name and version and creates a Proxy around an outgoing receiver, a
     * Stub around a local implementation, or a typed array; the Stub's control handling also uses
     * this object.
     */
    public static final Interface.Manager<AiManagerCreateSummarizerClient, AiManagerCreateSummarizerClient.Proxy> MANAGER = new Interface.Manager<AiManagerCreateSummarizerClient, AiManagerCreateSummarizerClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AIManagerCreateSummarizerClient";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the lone version-0 entry in each params struct's
            // VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AiManagerCreateSummarizerClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public AiManagerCreateSummarizerClient[] buildArray(int size) {
            return new AiManagerCreateSummarizerClient[size];
        }
    };

    /**
     * Ordinals shared by both directions: Proxy stamps them into headers and Stub.accept
     * dispatches on them, so renumbering one side alone breaks dispatch.
     */
    private static final int ON_RESULT_ORDINAL = 0;

    private static final int ON_ERROR_ORDINAL = 1;

    /**
     * Outgoing side: each method sends one message and returns at once, since no response is
     * requested.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiManagerCreateSummarizerClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResult(AiSummarizer summarizer) {
            // The summarizer argument is stored in the struct, and encode later writes it at
            // offset 8.
            AiManagerCreateSummarizerClientOnResultParams _message = new AiManagerCreateSummarizerClientOnResultParams();
            _message.summarizer = summarizer;
            // The MessageHeader carries just the ordinal with no response flag, matching the
            // no-responder accept call.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ON_RESULT_ORDINAL)));
        }


        @Override
        public void onError(int error, QuotaErrorInfo quotaErrorInfo) {
            // The int code and the possibly null quotaErrorInfo are stored as given; the pointer
            // for quotaErrorInfo is nullable.
            AiManagerCreateSummarizerClientOnErrorParams _message = new AiManagerCreateSummarizerClientOnErrorParams();
            _message.error = error;
            _message.quotaErrorInfo = quotaErrorInfo;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ON_ERROR_ORDINAL)));
        }

    }

    /**
     * Incoming side: decodes messages and calls the matching method on getImpl().
     */
    static final class Stub extends Interface.Stub<AiManagerCreateSummarizerClient> {
        Stub(Core core, AiManagerCreateSummarizerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags: none for a one-way call, plus the sync flag only if the header
                // already sets it. validateHeader then rejects any header that asks for a
                // response.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Each case fully decodes its payload before calling the implementation, so a bad
                // payload throws and the call is skipped.
                switch(header.getType()) {
                    case ON_RESULT_ORDINAL: {
                        AiManagerCreateSummarizerClientOnResultParams data = 
                                AiManagerCreateSummarizerClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResult(
                                data.summarizer);
                        return true;
                    }
                    case ON_ERROR_ORDINAL: {
                        AiManagerCreateSummarizerClientOnErrorParams data = 
                                AiManagerCreateSummarizerClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onError(
                                data.error, data.quotaErrorInfo);
                        return true;
                    }
                    // A pipe-control message is handled by the helper with MANAGER rather than by
                    // the implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AiManagerCreateSummarizerClient_Internal.MANAGER, messageWithHeader);
                    // Any other type falls through to false, so the message counts as not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error, and false reports the message as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * With no reply-bearing methods, only the RUN control message is served here, and it is
         * answered through receiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path needs the expects-response flag, and the sync flag is kept if the
                // header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AiManagerCreateSummarizerClient_Internal.MANAGER, messageWithHeader, receiver);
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
     * Wire form of onResult's summarizer argument.
     */
    static final class AiManagerCreateSummarizerClientOnResultParams extends Struct {

        /**
         * 16 bytes: the 8-byte header plus an 8-byte interface slot (handle and version) at offset
         * 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * The single accepted header is size 16, version 0, and it is checked on decode.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AiSummarizer summarizer;

        /**
         * The version read from the header is kept here, and the public constructor passes 0.
         */
        private AiManagerCreateSummarizerClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateSummarizerClientOnResultParams() {
            this(0);
        }

        public static AiManagerCreateSummarizerClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Puts the raw buffer into a Message with an empty handle list and then decodes it.
         */
        public static AiManagerCreateSummarizerClientOnResultParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static AiManagerCreateSummarizerClientOnResultParams decode(Decoder decoder) {
            // Returns null for a null decoder rather than throwing.
            if (decoder == null) {
                return null;
            }
            // The depth increase is paired with the decrease in finally, so a failed read still
            // leaves the count balanced.
            decoder.increaseStackDepth();
            AiManagerCreateSummarizerClientOnResultParams result;
            try {
                // Validates the header against VERSION_ARRAY before touching any field.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateSummarizerClientOnResultParams(elementsOrVersion);

                {
                    // Reads the interface right after the 8-byte header; false means a missing
                    // interface is a decoding error.
                    result.summarizer = (AiSummarizer) decoder.readServiceInterface(8, false, AiSummarizer.MANAGER);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) { 
            // The body encoder is placed after a version-0, 16-byte header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The offset and required-ness match decode, and the manager tells the encoder how to
            // handle the interface.
            encoder0.encode(this.summarizer, 8, false, (Interface.Manager<AiSummarizer, ?>) AiSummarizer.MANAGER);

        }
    }

    /**
     * Wire form of onError's code and optional quota info.
     */
    static final class AiManagerCreateSummarizerClientOnErrorParams extends Struct {

        /**
         * 24 bytes: an 8-byte header, the 4-byte int at 8, 4 bytes of padding to align the
         * pointer, then the 8-byte pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;
        public QuotaErrorInfo quotaErrorInfo;

        private AiManagerCreateSummarizerClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateSummarizerClientOnErrorParams() {
            this(0);
        }

        public static AiManagerCreateSummarizerClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateSummarizerClientOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static AiManagerCreateSummarizerClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateSummarizerClientOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateSummarizerClientOnErrorParams(elementsOrVersion);

                {
                    result.error = decoder.readInt(8);
                    // validate checks the raw value, then toKnownValue's result replaces it before
                    // dispatch.
                    AiManagerCreateClientError.validate(result.error);
                    result.error = AiManagerCreateClientError.toKnownValue(result.error);
                }
                {
                    // The nullable pointer at offset 16 lets quotaErrorInfo be absent, and its
                    // contents are decoded from the returned sub-decoder.
                    Decoder decoder1 = decoder.readPointer(16, true);
                    result.quotaErrorInfo = QuotaErrorInfo.decode(decoder1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) { 
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The int goes at offset 8 and the nullable pointer at offset 16, the same positions
            // decode reads.
            encoder0.encode(this.error, 8);

            encoder0.encode(this.quotaErrorInfo, 16, true);

        }
    }

}
