/*
 * Binds the proofreader creation callback to a message pipe. Calls on the Proxy become one-way
 * messages whose header type is the method ordinal. The Stub validates header flags, decodes the
 * params struct matching that ordinal and invokes the same method on the wrapped implementation.
 * Each params struct fixes the byte layout both peers rely on, so encode and decode must keep
 * identical offsets. MANAGER builds proxies and stubs and is handed to the helpers that answer
 * interface control messages.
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

class AiManagerCreateProofreaderClient_Internal {



    /**
     * Shared descriptor: buildProxy serves the calling side, buildStub wraps a local
     * implementation, and the Stub passes this object to the control-message helpers.
     */
    public static final Interface.Manager<AiManagerCreateProofreaderClient, AiManagerCreateProofreaderClient.Proxy> MANAGER =
            new Interface.Manager<AiManagerCreateProofreaderClient, AiManagerCreateProofreaderClient.Proxy>() {


        @Override
        public String getName() {
            // The mojom name spells the prefix as AI, unlike the Java type name's Ai.
            return "blink.mojom.AIManagerCreateProofreaderClient";
        }

        @Override
        public int getVersion() {
            // Interface version reported by the manager; only version 0 exists for this interface.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AiManagerCreateProofreaderClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public AiManagerCreateProofreaderClient[] buildArray(int size) {
            return new AiManagerCreateProofreaderClient[size];
        }
    };

    /**
     * Header type values used by both the Proxy and the Stub; 0 routes to onResult.
     */
    private static final int ON_RESULT_ORDINAL = 0;

    /**
     * 1 routes to onError; any other type that is not a handled control message makes the Stub
     * return false.
     */
    private static final int ON_ERROR_ORDINAL = 1;

    /**
     * Caller side: serializes each method's arguments into a params struct and sends it without
     * expecting a response.
     */
    static final class Proxy extends Interface.AbstractProxy implements AiManagerCreateProofreaderClient.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void onResult(AiProofreader proofreader) {

            AiManagerCreateProofreaderClientOnResultParams _message = new AiManagerCreateProofreaderClientOnResultParams();

            _message.proofreader = proofreader;
            // A MessageHeader built from the ordinal alone has no expects-response flag, so the
            // send is fire-and-forget, and the result of accept is ignored.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_RESULT_ORDINAL)));
        }


        @Override
        public void onError(int error, QuotaErrorInfo quotaErrorInfo) {

            AiManagerCreateProofreaderClientOnErrorParams _message = new AiManagerCreateProofreaderClientOnErrorParams();

            _message.error = error;

            _message.quotaErrorInfo = quotaErrorInfo;
            // Tagged with ordinal 1 so the Stub reaches onError; a null quotaErrorInfo is allowed
            // because the params struct encodes that pointer as nullable.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_ERROR_ORDINAL)));
        }


    }

    /**
     * Dispatches decoded messages to the wrapped implementation; a false result from either accept
     * method means the message was not handled.
     */
    static final class Stub extends Interface.Stub<AiManagerCreateProofreaderClient> {

        Stub(Core core, AiManagerCreateProofreaderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) is allowed on messages without a responder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // The expected flags include the sync bit only if the header already has it; a
                // header that fails the check is dropped before its payload is touched.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message rather than a method call, handled with this
                    // interface's MANAGER.
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AiManagerCreateProofreaderClient_Internal.MANAGER, messageWithHeader);

                    case ON_RESULT_ORDINAL: {

                        // A DeserializationException here skips the call to onResult and falls
                        // through to the catch, which returns false.
                        AiManagerCreateProofreaderClientOnResultParams data =
                                AiManagerCreateProofreaderClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        // The proofreader remote was decoded as non-nullable before this call.
                        getImpl().onResult(data.proofreader);
                        return true;
                    }

                    case ON_ERROR_ORDINAL: {

                        AiManagerCreateProofreaderClientOnErrorParams data =
                                AiManagerCreateProofreaderClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        // data.error already holds the value returned by
                        // AiManagerCreateClientError.toKnownValue during decoding.
                        getImpl().onError(data.error, data.quotaErrorInfo);
                        return true;
                    }

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The decoding failure is printed to stderr and swallowed; the caller only sees
                // false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; since neither method returns anything, only the
         * run control message is accepted.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response flag (1) is required; the sync flag (4) is allowed.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                AiManagerCreateProofreaderClient_Internal.MANAGER, messageWithHeader,
                                receiver);

                    // onResult or onError messages sent with the expects-response flag land here
                    // and are refused.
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
     * Wire form of onResult's argument, 16 bytes in total: an 8-byte data header, then the
     * proofreader interface in the 8 bytes at offset 8.
     */
    static final class AiManagerCreateProofreaderClientOnResultParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * The single known layout is version 0 at 16 bytes; incoming data headers are validated
         * against it.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AiProofreader proofreader;

        private AiManagerCreateProofreaderClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Sender-side constructor, always version 0.
         */
        public AiManagerCreateProofreaderClientOnResultParams() {
            this(0);
        }

        public static AiManagerCreateProofreaderClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        /**
         * Wraps raw bytes in a Message with an empty handle list before decoding.
         */
        public static AiManagerCreateProofreaderClientOnResultParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        /**
         * A null decoder yields a null struct rather than an exception.
         */
        public static AiManagerCreateProofreaderClientOnResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raises the nesting depth for this struct; the finally block restores it on every
            // exit, including when a read throws.
            decoder.increaseStackDepth();
            AiManagerCreateProofreaderClientOnResultParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Records the sender's version from the incoming header on the new struct.
                result = new AiManagerCreateProofreaderClientOnResultParams(elementsOrVersion);

                // Non-nullable interface at offset 8, typed through AiProofreader.MANAGER; this
                // must match encode.
                result.proofreader = decoder.readServiceInterface(8, false, AiProofreader.MANAGER);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Emits the 16-byte header and returns an encoder for the body, where the offset below
            // is measured.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and the non-nullable flag mirror decode; changing only one side breaks
            // messages between the peers.
            encoder0.encode(this.proofreader, 8, false, AiProofreader.MANAGER);

        }
    }

    /**
     * Wire form of onError's arguments, 24 bytes in total: an 8-byte header, the 4-byte error at
     * offset 8 padded to 16, and a nullable quota pointer at offset 16.
     */
    static final class AiManagerCreateProofreaderClientOnErrorParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;

        public QuotaErrorInfo quotaErrorInfo;

        private AiManagerCreateProofreaderClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateProofreaderClientOnErrorParams() {
            this(0);
        }

        public static AiManagerCreateProofreaderClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static AiManagerCreateProofreaderClientOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        public static AiManagerCreateProofreaderClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateProofreaderClientOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateProofreaderClientOnErrorParams(elementsOrVersion);


                // The raw int goes through AiManagerCreateClientError.validate, and the value kept
                // is the one toKnownValue returns.
                result.error = decoder.readInt(8);
                AiManagerCreateClientError.validate(result.error);

                result.error = AiManagerCreateClientError.toKnownValue(result.error);

                // true makes the pointer nullable, so quota details may be absent from an error.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.quotaErrorInfo = QuotaErrorInfo.decode(decoder1);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The error is written as a plain int, with no call into AiManagerCreateClientError on
            // the sending side.
            encoder0.encode(this.error, 8);

            // Nullability and offset 16 match decode, so a null quotaErrorInfo can be sent.
            encoder0.encode(this.quotaErrorInfo, 16, true);

        }
    }
}
