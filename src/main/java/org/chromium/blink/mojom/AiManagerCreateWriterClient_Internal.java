/*
 * Connects the AiManagerCreateWriterClient interface to mojo messages. Proxy turns each onResult
 * or onError call into a params struct, serializes it behind a header naming the method ordinal,
 * and sends it without waiting for a reply. Stub does the reverse: it reads the ordinal from an
 * incoming header, decodes the matching params struct and calls the implementation. Proxy and Stub
 * share the ordinals and the field offsets used by encode and decode, so changing one side alone
 * breaks the wire format. MANAGER ties them together and names the interface.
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

class AiManagerCreateWriterClient_Internal {
    /**
     * Factory the bindings use to wrap an outgoing receiver in a Proxy or a local implementation
     * in a Stub. getName returns the string identifying the interface and getVersion reports 0.
     */
    public static final Interface.Manager<AiManagerCreateWriterClient, AiManagerCreateWriterClient.Proxy> MANAGER =
            new Interface.Manager<AiManagerCreateWriterClient, AiManagerCreateWriterClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AiManagerCreateWriterClient";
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
                public Stub buildStub(Core core, AiManagerCreateWriterClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AiManagerCreateWriterClient[] buildArray(int size) {
                    return new AiManagerCreateWriterClient[size];
                }
            };

    /**
     * Message type numbers that Proxy writes and Stub switches on: onResult is 0 and onError is 1.
     * Renumbering either one on one side only sends calls to the wrong method.
     */
    private static final int ON_RESULT_ORDINAL = 0;
    private static final int ON_ERROR_ORDINAL = 1;

    static final class Stub extends Interface.Stub<AiManagerCreateWriterClient> {
        Stub(Core core, AiManagerCreateWriterClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The sync bit is copied from the header itself, so whether a message is sync does
                // not by itself cause a mismatch with the expected flags.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_RESULT_ORDINAL: {
                        // The payload is decoded before the implementation is called, so a
                        // malformed payload throws out of this case and onResult is never invoked.
                        AiManagerCreateWriterClientOnResultParams data = AiManagerCreateWriterClientOnResultParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResult(data.writer);
                        return true;
                    }
                    case ON_ERROR_ORDINAL: {
                        AiManagerCreateWriterClientOnErrorParams data = AiManagerCreateWriterClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onError(data.error, data.quotaErrorInfo);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and turned into a false return
                // instead of propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // Messages that expect a response are handled only for the run control message. Both
            // interface methods are sent one-way, so their ordinals fall to the default case and
            // return false here.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags start from the expects-response bit, with the sync bit
                // again mirrored from the header.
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

    static final class Proxy extends Interface.AbstractProxy implements AiManagerCreateWriterClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResult(AiWriter writer) {
            AiManagerCreateWriterClientOnResultParams _message = new AiManagerCreateWriterClientOnResultParams();
            _message.writer = writer;
            // serializeWithHeader places the params after a header carrying ON_RESULT_ORDINAL,
            // which Stub.accept matches in order to call onResult.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_RESULT_ORDINAL)));
        }

        @Override
        public void onError(int error, QuotaErrorInfo quotaErrorInfo) {
            AiManagerCreateWriterClientOnErrorParams _message = new AiManagerCreateWriterClientOnErrorParams();
            _message.error = error;
            _message.quotaErrorInfo = quotaErrorInfo;
            // Both arguments travel in one struct, and the Stub reads them back from offsets 8 and
            // 16.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ERROR_ORDINAL)));
        }
    }

    /**
     * Payload for onResult: a 16-byte struct made of the 8-byte header followed by the writer
     * interface at offset 8.
     */
    static final class AiManagerCreateWriterClientOnResultParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AiWriter writer;

        private AiManagerCreateWriterClientOnResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateWriterClientOnResultParams() {
            this(0);
        }

        public static AiManagerCreateWriterClientOnResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateWriterClientOnResultParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AiManagerCreateWriterClientOnResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AiManagerCreateWriterClientOnResultParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateWriterClientOnResultParams(elementsOrVersion);
                // The false argument marks the writer as non-nullable, so a message without one
                // fails to decode.
                result.writer = decoder.readServiceInterface(8, false, AiWriter.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offset 8 and the non-nullable flag here must match decode, or a round trip
            // misreads the field.
            encoder0.encode(this.writer, 8, false, AiWriter.MANAGER);
        }
    }

    /**
     * Payload for onError, 24 bytes in all. The header fills bytes 0 to 7, the int error fills 8
     * to 11, and the 8-byte pointer to QuotaErrorInfo sits at 16, so bytes 12 to 15 are padding
     * that keeps the pointer 8-byte aligned.
     */
    static final class AiManagerCreateWriterClientOnErrorParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public QuotaErrorInfo quotaErrorInfo;

        private AiManagerCreateWriterClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiManagerCreateWriterClientOnErrorParams() {
            this(0);
        }

        public static AiManagerCreateWriterClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiManagerCreateWriterClientOnErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AiManagerCreateWriterClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and restored in finally, even when the nested
            // QuotaErrorInfo decode throws.
            decoder.increaseStackDepth();
            AiManagerCreateWriterClientOnErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiManagerCreateWriterClientOnErrorParams(elementsOrVersion);
                result.error = decoder.readInt(8);
                // readPointer follows the non-nullable pointer at offset 16 and hands the data it
                // points to to QuotaErrorInfo.decode.
                result.quotaErrorInfo = QuotaErrorInfo.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
            // Offsets 8 and 16 mirror decode; moving either one on only one side corrupts the
            // other field.
            encoder0.encode(this.quotaErrorInfo, 16, false);
        }
    }
}
