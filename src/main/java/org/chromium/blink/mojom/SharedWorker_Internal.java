/*
 * Connects the SharedWorker Mojo interface to message pipes through a Proxy that serializes calls
 * and a Stub that decodes them and calls an implementation. Its two methods, connect and
 * terminate, are one-way: the Proxy sends them with accept, and the Stub dispatches them only in
 * accept, choosing by the ordinal in the message header. Each call travels as a params struct,
 * either SharedWorkerConnectParams with a request id and a message port, or the empty
 * SharedWorkerTerminateParams. The acceptWithResponder path serves only the run control message,
 * so a connect or terminate that expects a reply yields false.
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

class SharedWorker_Internal {
    /**
     * Name and version 0 identify the interface to the control-message helpers; buildProxy and
     * buildStub create this file's Proxy and Stub for each end of a pipe.
     */
    public static final Interface.Manager<SharedWorker, SharedWorker.Proxy> MANAGER =
            new Interface.Manager<SharedWorker, SharedWorker.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SharedWorker";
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
                public Stub buildStub(Core core, SharedWorker impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SharedWorker[] buildArray(int size) {
                    return new SharedWorker[size];
                }
            };

    /**
     * Message type numbers shared by Proxy and Stub: connect is 0 and terminate is 1, and changing
     * either on one side only would route calls to the wrong method.
     */
    private static final int CONNECT_ORDINAL = 0;
    private static final int TERMINATE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<SharedWorker> {
        Stub(Core core, SharedWorker impl) {
            super(core, impl);
        }

        /**
         * Returns true once a connect or terminate has been decoded and passed to the
         * implementation, the helper's result for run-or-close-pipe, and false for unknown types
         * or a header that fails validation.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the header's sync bit, so sync status alone does not
                // decide whether validation passes.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONNECT_ORDINAL: {
                        // Decoding the payload validates it before the implementation sees
                        // anything; a bad payload throws DeserializationException, which is caught
                        // below.
                        SharedWorkerConnectParams data = SharedWorkerConnectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connect(data.connectionRequestId, data.port);
                        return true;
                    }
                    case TERMINATE_ORDINAL: {
                        // Terminate takes no arguments, but the empty payload is still decoded so
                        // a malformed one is rejected before terminate runs.
                        SharedWorkerTerminateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().terminate();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and turned into a false result
                // instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Neither SharedWorker method expects a reply, so this path recognizes only the run
         * control message and returns false for ordinals 0 and 1.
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

    static final class Proxy extends Interface.AbstractProxy implements SharedWorker.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Copies both arguments into a params struct, serializes it behind a header built from
         * CONNECT_ORDINAL alone, and hands it to the proxy's receiver with accept, so no reply is
         * awaited.
         */
        @Override
        public void connect(int connectionRequestId, MessagePortDescriptor port) {
            SharedWorkerConnectParams _message = new SharedWorkerConnectParams();
            _message.connectionRequestId = connectionRequestId;
            _message.port = port;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL)));
        }

        /**
         * Sends an empty params struct under TERMINATE_ORDINAL through the same one-way path as
         * connect.
         */
        @Override
        public void terminate() {
            SharedWorkerTerminateParams _message = new SharedWorkerTerminateParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TERMINATE_ORDINAL)));
        }
    }

    /**
     * Wire layout for connect: the 8-byte header, the int request id in bytes 8 to 11, bytes 12 to
     * 15 unused, and the 8-byte port pointer at offset 16, which ends the struct at 24.
     */
    static final class SharedWorkerConnectParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int connectionRequestId;
        public MessagePortDescriptor port;

        private SharedWorkerConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerConnectParams() {
            this(0);
        }

        public static SharedWorkerConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header against VERSION_ARRAY,
         * then reads each field at the offset encode writes it to.
         */
        public static SharedWorkerConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerConnectParams(elementsOrVersion);
                result.connectionRequestId = decoder.readInt(8);
                // The false argument marks the pointer as non-nullable, so a null port pointer
                // fails decoding rather than producing a null port.
                result.port = MessagePortDescriptor.decode(decoder.readPointer(16, false));
            } finally {
                // Lowered in finally to match the increase above, even when a read throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets here must stay equal to those read in decode, 8 for the id and 16 for the
            // port, which is also encoded as non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.connectionRequestId, 8);
            encoder0.encode(this.port, 16, false);
        }
    }

    /**
     * Payload for terminate: no fields, so its 8 bytes are the data header alone.
     */
    static final class SharedWorkerTerminateParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SharedWorkerTerminateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerTerminateParams() {
            this(0);
        }

        public static SharedWorkerTerminateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerTerminateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Only the header is read and checked; the result keeps the version the header reports.
         */
        public static SharedWorkerTerminateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerTerminateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerTerminateParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
