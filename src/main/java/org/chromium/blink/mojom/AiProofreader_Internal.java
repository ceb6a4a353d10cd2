/*
 * Connects the proofreader interface to Mojo messaging. MANAGER builds a Proxy for callers and a
 * Stub around an implementation. The Proxy packs proofread's arguments into
 * AiProofreaderProofreadParams and sends them under message type PROOFREAD_ORDINAL. The Stub
 * validates each incoming header, decodes the same struct and calls the implementation. proofread
 * has no reply, because results go back through the ModelStreamingResponder carried inside the
 * message, so the responder path handles only control messages.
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

class AiProofreader_Internal {

    /**
     * The proxy and stub code share this manager, and the stub passes it to the control-message
     * helpers. Its name and version 0 identify the interface.
     */
    public static final Interface.Manager<AiProofreader, AiProofreader.Proxy> MANAGER =
            new Interface.Manager<AiProofreader, AiProofreader.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.AIProofreader";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AiProofreader.Proxy buildProxy(
                        Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        Core core, AiProofreader impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AiProofreader[] buildArray(int size) {
                    return new AiProofreader[size];
                }
            };

    /**
     * This is the message type id for proofread. The Proxy writes it into the header and the
     * Stub's switch matches on it, so both sides depend on it staying the same.
     */
    private static final int PROOFREAD_ORDINAL = 0;

    /**
     * 24 bytes is the 8-byte header, plus the input string pointer at offset 8 and the responder
     * interface at offset 16.
     */
    static final class AiProofreaderProofreadParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String input;

        public ModelStreamingResponder pendingResponder;

        private AiProofreaderProofreadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiProofreaderProofreadParams() {
            this(0);
        }

        public static AiProofreaderProofreadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AiProofreaderProofreadParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static AiProofreaderProofreadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Raising the stack depth limits nesting, and the finally block restores it even when
            // a read throws.
            decoder0.increaseStackDepth();
            AiProofreaderProofreadParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiProofreaderProofreadParams(elementsOrVersion);
                // Both fields are read as non-nullable.
                result.input = decoder0.readString(8, false);
                // The incoming interface handle is turned into a ModelStreamingResponder through
                // that interface's MANAGER.
                result.pendingResponder = decoder0.readServiceInterface(16, false, ModelStreamingResponder.MANAGER);

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.input, 8, false);
            // These offsets must match decode: the string at 8 and the responder at 16.
            encoder1.encode(this.pendingResponder, 16, false, ModelStreamingResponder.MANAGER);
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements AiProofreader.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void proofread(String input, ModelStreamingResponder pendingResponder) {

            // The arguments are copied into the params struct and serialized with a header built
            // from PROOFREAD_ORDINAL alone. The message is then handed to the receiver without
            // waiting for any reply.
            AiProofreaderProofreadParams _message = new AiProofreaderProofreadParams();
            _message.input = input;
            _message.pendingResponder = pendingResponder;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(PROOFREAD_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<AiProofreader> {

        Stub(Core core, AiProofreader impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is accepted on this path, so a message whose flags differ,
                // such as one expecting a response, fails validateHeader and is refused with
                // false.
                int _flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(_flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control messages that need no reply go to the shared helper
                    // together with MANAGER.
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);

                    case PROOFREAD_ORDINAL: {

                        // A malformed payload throws DeserializationException, which the catch
                        // below prints before returning false.
                        AiProofreaderProofreadParams data =
                                AiProofreaderProofreadParams.deserialize(messageWithHeader.getPayload());
                        // Returning true only means the message was dispatched. The implementation
                        // reports its results through data.pendingResponder.
                        getImpl().proofread(data.input, data.pendingResponder);
                        return true;
                    }


                    // Message types this interface does not know are refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag, optionally with the sync flag.
                int _flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(_flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Only the control RUN message is answered here. A proofread message has no
                    // reply, so its type falls to default and returns false.
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, responder);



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
