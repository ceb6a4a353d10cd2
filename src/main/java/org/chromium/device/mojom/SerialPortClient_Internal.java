/*
 * Connects a SerialPortClient to a Mojo message pipe in both directions, for two one-way
 * notifications, onReadError and onSendError, each carrying one int error. On the sending side,
 * Proxy packs the error into the matching params struct and sends it, using the method's ordinal
 * as the header's message type. On the receiving side, Stub validates the header and picks the
 * params struct by that ordinal. It then decodes the struct and calls the implementation. MANAGER
 * joins both sides under the name device.mojom.SerialPortClient at version 0, and Stub also uses
 * it to answer the library's interface control messages.
 */
package org.chromium.device.mojom;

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

class SerialPortClient_Internal {
    /**
     * Stub passes this object to the control-message helpers, so the name and version those
     * helpers report come from here.
     */
    public static final Interface.Manager<SerialPortClient, SerialPortClient.Proxy> MANAGER =
            new Interface.Manager<SerialPortClient, SerialPortClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SerialPortClient";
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
                public Stub buildStub(Core core, SerialPortClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SerialPortClient[] buildArray(int size) {
                    return new SerialPortClient[size];
                }
            };

    /**
     * These ordinals are the message types in headers. Proxy writes them and Stub switches on
     * them, so both sides must keep the same numbers.
     */
    private static final int ON_READ_ERROR_ORDINAL = 0;
    private static final int ON_SEND_ERROR_ORDINAL = 1;

    static final class Stub extends Interface.Stub<SerialPortClient> {
        Stub(Core core, SerialPortClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. The flags start at NO_FLAG and take the sync flag
         * only when the header already carries it. The check therefore passes whether or not the
         * sender set sync, while the other flags must match NO_FLAG; a message that asks for a
         * response is refused here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_READ_ERROR_ORDINAL: {
                        // A payload that fails to decode throws DeserializationException, which is
                        // caught below, so the implementation is never called with a partly read
                        // struct.
                        SerialPortClientOnReadErrorParams data = SerialPortClientOnReadErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onReadError(data.error);
                        return true;
                    }
                    case ON_SEND_ERROR_ORDINAL: {
                        SerialPortClientOnSendErrorParams data = SerialPortClientOnSendErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSendError(data.error);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // An unknown message type returns false, which reports the message as not
                    // handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry the expects-response flag. Neither client method has a
         * reply, so only the run control message is answered, through receiver. Every other type
         * returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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

    static final class Proxy extends Interface.AbstractProxy implements SerialPortClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way send. The message goes through accept with a header that holds only the ordinal,
         * and no response receiver is registered for it.
         */
        @Override
        public void onReadError(int error) {
            SerialPortClientOnReadErrorParams _message = new SerialPortClientOnReadErrorParams();
            _message.error = error;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_READ_ERROR_ORDINAL)));
        }

        @Override
        public void onSendError(int error) {
            SerialPortClientOnSendErrorParams _message = new SerialPortClientOnSendErrorParams();
            _message.error = error;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SEND_ERROR_ORDINAL)));
        }
    }

    /**
     * Wire layout of onReadError's argument. The 8-byte header comes first, then the int error at
     * offset 8. The struct is padded to 16 bytes: 8 + 4 = 12, rounded up to a multiple of 8.
     */
    static final class SerialPortClientOnReadErrorParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;

        private SerialPortClientOnReadErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortClientOnReadErrorParams() {
            this(0);
        }

        public static SerialPortClientOnReadErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortClientOnReadErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads and validates the header first, then the error from offset 8. The depth counter is
         * restored in finally even if either read throws.
         */
        public static SerialPortClientOnReadErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortClientOnReadErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortClientOnReadErrorParams(elementsOrVersion);
                result.error = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header, then the error at offset 8, the same offset decode reads it from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Same 16-byte layout as the read-error params, used by onSendError. The two structs differ
     * only in the ordinal that carries them.
     */
    static final class SerialPortClientOnSendErrorParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;

        private SerialPortClientOnSendErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortClientOnSendErrorParams() {
            this(0);
        }

        public static SerialPortClientOnSendErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortClientOnSendErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Mirrors the read-error decode: header, then the int at offset 8, with the depth counter
         * restored in finally.
         */
        public static SerialPortClientOnSendErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortClientOnSendErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortClientOnSendErrorParams(elementsOrVersion);
                result.error = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
        }
    }
}
