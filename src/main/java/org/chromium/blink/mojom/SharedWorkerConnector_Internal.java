/*
 * Carries the one-way Connect call of a shared-worker connector over a Mojo message pipe, in both
 * directions. On the calling side, Proxy copies its six arguments into a
 * SharedWorkerConnectorConnectParams struct. It serializes the struct behind a header whose type
 * is CONNECT_ORDINAL and passes it to the pipe's receiver. On the receiving side, Stub checks the
 * header flags, decodes the same struct from the payload and calls connect on the wrapped
 * implementation; it hands interface-control messages to the shared helper. MANAGER links the two
 * sides by naming the interface, reporting version 0 and building proxies, stubs and arrays. The
 * byte offsets in encode and decode describe one 56-byte layout and must stay identical.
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

class SharedWorkerConnector_Internal {
    /**
     * The bindings use this factory to wrap a pipe either as a Proxy for callers or as a Stub
     * around an implementation; the control-message helpers below also take it, so the name and
     * version they see come from here.
     */
    public static final Interface.Manager<SharedWorkerConnector, SharedWorkerConnector.Proxy> MANAGER =
            new Interface.Manager<SharedWorkerConnector, SharedWorkerConnector.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SharedWorkerConnector";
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
                public Stub buildStub(Core core, SharedWorkerConnector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SharedWorkerConnector[] buildArray(int size) {
                    return new SharedWorkerConnector[size];
                }
            };

    /**
     * Connect's message type: Proxy writes it into the header and Stub switches on it, so the two
     * must agree.
     */
    private static final int CONNECT_ORDINAL = 0;

    /**
     * Turns incoming pipe messages into calls on the implementation; a false return reports the
     * message as not handled.
     */
    static final class Stub extends Interface.Stub<SharedWorkerConnector> {
        Stub(Core core, SharedWorkerConnector impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // accept serves messages that expect no reply, which is the case for Connect
                // because it returns nothing.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the sync bit from the incoming header, so that bit never
                // causes a mismatch by itself; any other flag difference makes validateHeader
                // fail, and the method then returns false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONNECT_ORDINAL: {
                        SharedWorkerConnectorConnectParams data = SharedWorkerConnectorConnectParams.deserialize(messageWithHeader.getPayload());
                        // The arguments are passed in the order the interface declares them; the
                        // struct's field names carry no ordering, so a reorder here would pass
                        // values to the wrong parameters.
                        getImpl().connect(data.info, data.client, data.creationContextType, data.messagePort, data.blobUrlToken, data.appCacheHostId);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and turned into a false return
                // rather than an exception reaching the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, and the only case handled is the
                // control Run message. A Connect that arrives on this path is rejected by the
                // switch's default case.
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

    /**
     * Caller-side implementation: each call becomes one message that is handed to the pipe without
     * waiting for any reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SharedWorkerConnector.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(SharedWorkerInfo info, SharedWorkerClient client, @SharedWorkerCreationContextType.EnumType int creationContextType, MessagePortDescriptor messagePort, BlobUrlToken blobUrlToken, long appCacheHostId) {
            SharedWorkerConnectorConnectParams _message = new SharedWorkerConnectorConnectParams();
            _message.info = info;
            _message.client = client;
            _message.creationContextType = creationContextType;
            _message.messagePort = messagePort;
            _message.blobUrlToken = blobUrlToken;
            _message.appCacheHostId = appCacheHostId;
            // The boolean result of accept is ignored, so a failed send is not reported to the
            // caller of connect.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL)));
        }
    }

    /**
     * Wire form of Connect's arguments. After the 8-byte data header, the body holds pointer info
     * at 8, interface client at 16, int at 24, pointer messagePort at 32, interface blobUrlToken
     * at 40 and the long at 48. That ends at byte 56, which is STRUCT_SIZE.
     */
    static final class SharedWorkerConnectorConnectParams extends Struct {
        private static final int STRUCT_SIZE = 56;
        /**
         * Only version 0 at 56 bytes is known; readAndValidateDataHeader checks the incoming
         * header against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SharedWorkerInfo info;
        public SharedWorkerClient client;
        public int creationContextType;
        public MessagePortDescriptor messagePort;
        public BlobUrlToken blobUrlToken;
        public long appCacheHostId;

        /**
         * Keeps the version read from the incoming data header; the public constructor always uses
         * 0.
         */
        private SharedWorkerConnectorConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerConnectorConnectParams() {
            this(0);
        }

        public static SharedWorkerConnectorConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerConnectorConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. The stack-depth counter bounds nesting while the struct's own
         * pointers are decoded, and the finally block lowers it again even when decoding throws.
         */
        public static SharedWorkerConnectorConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerConnectorConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerConnectorConnectParams(elementsOrVersion);
                // The false argument marks each field as non-nullable, so a null pointer or handle
                // in the data fails decoding instead of producing a null field.
                result.info = SharedWorkerInfo.decode(decoder.readPointer(8, false));
                result.client = decoder.readServiceInterface(16, false, SharedWorkerClient.MANAGER);
                result.creationContextType = decoder.readInt(24);
                // An out-of-range integer is checked by the enum type's validate, and toKnownValue
                // normalizes it before it is stored.
                SharedWorkerCreationContextType.validate(result.creationContextType);
                result.creationContextType = SharedWorkerCreationContextType.toKnownValue(result.creationContextType);
                result.messagePort = MessagePortDescriptor.decode(decoder.readPointer(32, false));
                result.blobUrlToken = decoder.readServiceInterface(40, false, BlobUrlToken.MANAGER);
                result.appCacheHostId = decoder.readLong(48);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes at the same offsets that decode reads, within the body that follows the
            // 56-byte header described by DEFAULT_STRUCT_INFO.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.info, 8, false);
            encoder0.encode(this.client, 16, false, SharedWorkerClient.MANAGER);
            encoder0.encode(this.creationContextType, 24);
            encoder0.encode(this.messagePort, 32, false);
            encoder0.encode(this.blobUrlToken, 40, false, BlobUrlToken.MANAGER);
            encoder0.encode(this.appCacheHostId, 48);
        }
    }
}
