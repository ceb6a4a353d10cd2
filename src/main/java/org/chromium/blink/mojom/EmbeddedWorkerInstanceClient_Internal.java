/*
 * Carries two one-way calls of EmbeddedWorkerInstanceClient over a message pipe: startWorker with
 * a nested EmbeddedWorkerStartParams struct and stopWorker with no arguments. Each call has its
 * own ordinal and params struct; the Proxy serializes the struct under that ordinal and sends it
 * without a responder. The Stub validates the header, switches on the ordinal, decodes the
 * matching struct and calls the implementation. Because stopWorker still sends an empty struct,
 * its payload is checked like any other before the call runs. MANAGER builds either side for a
 * Core and is passed to InterfaceControlMessagesHelper for control messages.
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

class EmbeddedWorkerInstanceClient_Internal {
    /**
     * Factory the bindings use to build a Proxy or Stub for this interface; the Stub also gives it
     * to the control helpers so they can work with its name and version 0.
     */
    public static final Interface.Manager<EmbeddedWorkerInstanceClient, EmbeddedWorkerInstanceClient.Proxy> MANAGER =
            new Interface.Manager<EmbeddedWorkerInstanceClient, EmbeddedWorkerInstanceClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.EmbeddedWorkerInstanceClient";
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
                public Stub buildStub(Core core, EmbeddedWorkerInstanceClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public EmbeddedWorkerInstanceClient[] buildArray(int size) {
                    return new EmbeddedWorkerInstanceClient[size];
                }
            };

    /**
     * startWorker is 0 and stopWorker is 1; the Proxy writes these into headers and the Stub's
     * switch reads them, so the two must match.
     */
    private static final int START_WORKER_ORDINAL = 0;
    private static final int STOP_WORKER_ORDINAL = 1;

    static final class Stub extends Interface.Stub<EmbeddedWorkerInstanceClient> {
        Stub(Core core, EmbeddedWorkerInstanceClient impl) {
            super(core, impl);
        }

        /**
         * One-way path: dispatches both worker calls and run-or-close-pipe control messages; an
         * invalid header, an unknown type or a payload that fails to decode all return false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none plus the header's own sync bit, so a message flagged as
                // expecting a response is rejected instead of dispatched.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case START_WORKER_ORDINAL: {
                        // The nested start params are read as non-nullable, so a payload without
                        // them throws and startWorker is not called.
                        EmbeddedWorkerInstanceClientStartWorkerParams data = EmbeddedWorkerInstanceClientStartWorkerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startWorker(data.embeddedWorkerStartParams);
                        return true;
                    }
                    case STOP_WORKER_ORDINAL: {
                        // The decoded struct is discarded, but decoding still checks that the
                        // payload is a well-formed 8-byte version-0 struct; a malformed one throws
                        // and stopWorker is not called.
                        EmbeddedWorkerInstanceClientStopWorkerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stopWorker();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are logged and reported as an unhandled message by returning
                // false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Responder path: neither call has a reply, so only the run control message is dispatched;
         * expected flags are EXPECTS_RESPONSE plus the header's sync bit.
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

    static final class Proxy extends Interface.AbstractProxy implements EmbeddedWorkerInstanceClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startWorker(EmbeddedWorkerStartParams embeddedWorkerStartParams) {
            // The nested struct is encoded as part of this message in the same call, before accept
            // sends it with no responder.
            EmbeddedWorkerInstanceClientStartWorkerParams _message = new EmbeddedWorkerInstanceClientStartWorkerParams();
            _message.embeddedWorkerStartParams = embeddedWorkerStartParams;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_WORKER_ORDINAL)));
        }

        @Override
        public void stopWorker() {
            // An empty struct is still serialized so the payload carries a valid header the Stub
            // can validate.
            EmbeddedWorkerInstanceClientStopWorkerParams _message = new EmbeddedWorkerInstanceClientStopWorkerParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_WORKER_ORDINAL)));
        }
    }

    /**
     * Wire form of startWorker's argument: 16 bytes, an 8-byte DataHeader followed by one
     * reference at offset 8 to the nested start params.
     */
    static final class EmbeddedWorkerInstanceClientStartWorkerParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public EmbeddedWorkerStartParams embeddedWorkerStartParams;

        private EmbeddedWorkerInstanceClientStartWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public EmbeddedWorkerInstanceClientStartWorkerParams() {
            this(0);
        }

        public static EmbeddedWorkerInstanceClientStartWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static EmbeddedWorkerInstanceClientStartWorkerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; the nested struct is decoded while the depth is raised,
         * and finally lowers it again even when decoding throws.
         */
        public static EmbeddedWorkerInstanceClientStartWorkerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            EmbeddedWorkerInstanceClientStartWorkerParams result;
            try {
                // Only size 16 version 0 is known; the version read is stored on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new EmbeddedWorkerInstanceClientStartWorkerParams(elementsOrVersion);
                // readPointer follows the reference at offset 8 and returns a decoder for the
                // nested struct; false makes a missing struct a decode error.
                result.embeddedWorkerStartParams = EmbeddedWorkerStartParams.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Same offset and non-nullable flag as decode, so a null start params value cannot be
            // sent as valid.
            encoder0.encode(this.embeddedWorkerStartParams, 8, false);
        }
    }

    /**
     * Wire form of stopWorker's empty argument list: an 8-byte block holding only the DataHeader.
     */
    static final class EmbeddedWorkerInstanceClientStopWorkerParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private EmbeddedWorkerInstanceClientStopWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public EmbeddedWorkerInstanceClientStopWorkerParams() {
            this(0);
        }

        public static EmbeddedWorkerInstanceClientStopWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static EmbeddedWorkerInstanceClientStopWorkerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise reads and checks only the header, since there
         * are no fields.
         */
        public static EmbeddedWorkerInstanceClientStopWorkerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            EmbeddedWorkerInstanceClientStopWorkerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new EmbeddedWorkerInstanceClientStopWorkerParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes just the header; the returned encoder is not kept because there are no fields
            // to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
