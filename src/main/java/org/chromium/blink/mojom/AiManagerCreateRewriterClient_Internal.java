/*
 * Carries two one-way calls, onResult and onError, over a Mojo message pipe in both directions. On
 * the sending side, Proxy copies the arguments into a params struct, serializes it under a header
 * whose type is the method ordinal, and passes the message to the pipe's receiver. On the
 * receiving side, Stub checks the header flags, switches on that ordinal, decodes the matching
 * params struct and calls the local implementation. Both sides depend on the same ordinals and
 * byte layouts, and MANAGER ties the name, version and the two factories together.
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

class AiManagerCreateRewriterClient_Internal {
    /**
     * Supplies the interface name and version and builds a Proxy, a Stub or an array of the
     * interface type; the Stub also passes this same object to the control-message helper.
     */
    public static final Interface.Manager<AiManagerCreateRewriterClient, AiManagerCreateRewriterClient.Proxy> MANAGER = new Interface.Manager<AiManagerCreateRewriterClient, AiManagerCreateRewriterClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AIManagerCreateRewriterClient";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 header that each params struct lists in its
            // VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AiManagerCreateRewriterClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public AiManagerCreateRewriterClient[] buildArray(int size) {
            return new AiManagerCreateRewriterClient[size];
        }
    };

    /**
     * Message type ids. Proxy writes them into each header and Stub.accept switches on them, so
     * both sides must keep these exact values: onResult is 0 and onError is 1.
     */
    private static final int ON_RESULT_ORDINAL = 0;

    private static final int ON_ERROR_ORDINAL = 1;

    /**
     * Sending side: each method becomes a one-way message, and nothing waits for or reads a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiManagerCreateRewriterClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResult(AiRewriter rewriter) {
            // The struct field takes the method argument directly, and the struct's encode writes
            // it at its fixed offset.
            AiManagerCreateRewriterClientOnResultParams _message = new AiManagerCreateRewriterClientOnResultParams();
            _message.rewriter = rewriter;
            // The header holds only the ordinal and no expects-response flag, so the message goes
            // through plain accept with no responder.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ON_RESULT_ORDINAL)));
        }


        @Override
        public void onError(int error, QuotaErrorInfo quotaErrorInfo) {
            // error travels as a raw int, and quotaErrorInfo may be null because encode writes it
            // as a nullable pointer.
            AiManagerCreateRewriterClientOnErrorParams _message = new AiManagerCreateRewriterClientOnErrorParams();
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
     * Receiving side: turns incoming messages back into calls on the implementation returned by
     * getImpl().
     */
    static final class Stub extends Interface.Stub<AiManagerCreateRewriterClient> {
        Stub(Core core, AiManagerCreateRewriterClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // flags is what the header must carry. It asks for no response, and the sync flag
                // is added only when the header already has it, so sync and async one-way messages
                // both pass while a mismatch makes accept return false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Each case decodes the payload into its params struct before calling the
                // implementation, so a malformed payload throws and no method is called.
                switch(header.getType()) {
                    case ON_RESULT_ORDINAL: {
                        AiManagerCreateRewriterClientOnResultParams data = 
                                AiManagerCreateRewriterClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResult(
                                data.rewriter);
                        return true;
                    }
                    case ON_ERROR_ORDINAL: {
                        AiManagerCreateRewriterClientOnErrorParams data = 
                                AiManagerCreateRewriterClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onError(
                                data.error, data.quotaErrorInfo);
                        return true;
                    }
                    // A pipe-control message is passed to the helper along with MANAGER, not to
                    // the implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AiManagerCreateRewriterClient_Internal.MANAGER, messageWithHeader);
                    // For an unknown type, returning false reports the message as not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and turned into false instead of
                // being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Neither method has a reply, so this path answers only the RUN control message, through
         * receiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the header must carry the expects-response flag, again with the sync flag
                // allowed when present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AiManagerCreateRewriterClient_Internal.MANAGER, messageWithHeader, receiver);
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
     * Wire form of onResult's single interface argument.
     */
    static final class AiManagerCreateRewriterClientOnResultParams extends Struct {

        /**
         * 16 bytes: an 8-byte struct header, then the 8-byte interface field (handle plus version)
         * at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 of size 16 is listed, and readAndValidateDataHeader checks incoming
         * headers against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AiRewriter rewriter;

        /**
         * The decoded header supplies the version, while the public constructor uses 0 for
         * outgoing structs.
         */
        private AiManagerCreateRewriterClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateRewriterClientOnResultParams() {
            this(0);
        }

        public static AiManagerCreateRewriterClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message whose handle list starts empty, then decodes as the
         * Message overload does.
         */
        public static AiManagerCreateRewriterClientOnResultParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static AiManagerCreateRewriterClientOnResultParams decode(Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when a read throws.
            decoder.increaseStackDepth();
            AiManagerCreateRewriterClientOnResultParams result;
            try {
                // The header is read and checked before any field, so a wrong size or version
                // stops decoding here.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateRewriterClientOnResultParams(elementsOrVersion);

                {
                    // Offset 8 is the first byte after the header, and false marks the interface
                    // as required, so an absent one fails decoding.
                    result.rewriter = (AiRewriter) decoder.readServiceInterface(8, false, AiRewriter.MANAGER);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) { 
            // Writes a version-0, 16-byte header and returns an encoder for the struct body, so
            // the offsets below count from the struct start.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Uses the same offset and non-null rule as decode, and passes the manager so the
            // encoder can handle the interface value.
            encoder0.encode(this.rewriter, 8, false, (Interface.Manager<AiRewriter, ?>) AiRewriter.MANAGER);

        }
    }

    /**
     * Wire form of onError's two arguments.
     */
    static final class AiManagerCreateRewriterClientOnErrorParams extends Struct {

        /**
         * 24 bytes: 8 for the header, the 4-byte int error at offset 8 plus 4 bytes of padding,
         * then the 8-byte quotaErrorInfo pointer at offset 16 (8 + 4 + 4 + 8).
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;
        public QuotaErrorInfo quotaErrorInfo;

        private AiManagerCreateRewriterClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateRewriterClientOnErrorParams() {
            this(0);
        }

        public static AiManagerCreateRewriterClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateRewriterClientOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static AiManagerCreateRewriterClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateRewriterClientOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateRewriterClientOnErrorParams(elementsOrVersion);

                {
                    result.error = decoder.readInt(8);
                    // The raw int is checked by validate and then replaced by toKnownValue's
                    // result before it reaches the implementation.
                    AiManagerCreateClientError.validate(result.error);
                    result.error = AiManagerCreateClientError.toKnownValue(result.error);
                }
                {
                    // true makes the pointer nullable, so quotaErrorInfo may be absent, and the
                    // nested struct is decoded from the sub-decoder that readPointer returns.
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

            // The offsets here must match decode: the int at 8 and the nullable pointer at 16.
            encoder0.encode(this.error, 8);

            encoder0.encode(this.quotaErrorInfo, 16, true);

        }
    }

}
