/*
 * Carries two one-way calls across a Mojo pipe: addNamedObject, which sends a name and an integer
 * object id, and removeNamedObject, which sends a name. Proxy builds the matching params struct,
 * serializes it under the method's ordinal and sends it without expecting a reply. Stub validates
 * the header, picks the struct type by ordinal, decodes it and calls the implementation. MANAGER
 * supplies the interface name and version and builds the Proxy and Stub for each end. Each params
 * struct must keep identical offsets in encode and decode, and both ends must share the ordinals.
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

class RemoteObjectGateway_Internal {
    /**
     * Builds Proxy and Stub instances for this interface and reports its name and version. It is
     * also passed to the control-message helpers in both Stub entry points.
     */
    public static final Interface.Manager<RemoteObjectGateway, RemoteObjectGateway.Proxy> MANAGER =
            new Interface.Manager<RemoteObjectGateway, RemoteObjectGateway.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteObjectGateway";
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
                public Stub buildStub(Core core, RemoteObjectGateway impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteObjectGateway[] buildArray(int size) {
                    return new RemoteObjectGateway[size];
                }
            };

    /**
     * Message types 0 and 1 travel in every header. Renumbering them breaks any peer built with
     * the old values, because removes would be decoded as adds or rejected.
     */
    private static final int ADD_NAMED_OBJECT_ORDINAL = 0;
    private static final int REMOVE_NAMED_OBJECT_ORDINAL = 1;

    static final class Stub extends Interface.Stub<RemoteObjectGateway> {
        Stub(Core core, RemoteObjectGateway impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only one-way messages are valid here. The sync bit is mirrored from the header
                // so it never causes a mismatch, but the expects-response flag must be absent.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_NAMED_OBJECT_ORDINAL: {
                        // The name is a non-nullable string, so a null name pointer throws during
                        // decoding, and addNamedObject is never reached with a null name from this
                        // path.
                        RemoteObjectGatewayAddNamedObjectParams data = RemoteObjectGatewayAddNamedObjectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addNamedObject(data.name, data.objectId);
                        return true;
                    }
                    case REMOVE_NAMED_OBJECT_ORDINAL: {
                        RemoteObjectGatewayRemoveNamedObjectParams data = RemoteObjectGatewayRemoveNamedObjectParams.deserialize(messageWithHeader.getPayload());
                        // removeNamedObject gets only the name; no object id is sent for removal.
                        getImpl().removeNamedObject(data.name);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The pipe's control messages are served by the helper using MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A failed decode is printed and turned into false, telling the caller the message
                // was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Neither gateway method has a reply, so only the control Run message is accepted
                // on the responder path, and it must carry the expects-response flag.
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

    static final class Proxy extends Interface.AbstractProxy implements RemoteObjectGateway.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addNamedObject(String name, int objectId) {
            RemoteObjectGatewayAddNamedObjectParams _message = new RemoteObjectGatewayAddNamedObjectParams();
            _message.name = name;
            _message.objectId = objectId;
            // One-way send: the header holds only ADD_NAMED_OBJECT_ORDINAL and there is no request
            // id or response callback.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_NAMED_OBJECT_ORDINAL)));
        }

        @Override
        public void removeNamedObject(String name) {
            RemoteObjectGatewayRemoveNamedObjectParams _message = new RemoteObjectGatewayRemoveNamedObjectParams();
            _message.name = name;
            // Same one-way pattern as addNamedObject, with the removal ordinal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_NAMED_OBJECT_ORDINAL)));
        }
    }

    static final class RemoteObjectGatewayAddNamedObjectParams extends Struct {
        /**
         * 24 bytes: the 8-byte header, the name string pointer at offset 8 (8 bytes), and the
         * objectId int at offset 16 (4 bytes). That makes 20 bytes, rounded up to 24 for 8-byte
         * alignment.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String name;
        public int objectId;

        private RemoteObjectGatewayAddNamedObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectGatewayAddNamedObjectParams() {
            this(0);
        }

        public static RemoteObjectGatewayAddNamedObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectGatewayAddNamedObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectGatewayAddNamedObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth tracking surrounds the reads, and finally restores it even when a read throws.
            decoder.increaseStackDepth();
            RemoteObjectGatewayAddNamedObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectGatewayAddNamedObjectParams(elementsOrVersion);
                // Follows the pointer at offset 8 to the string data; false rejects a null
                // pointer.
                result.name = decoder.readString(8, false);
                // The int sits at offset 16, right after the pointer, where encode also writes it.
                result.objectId = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 24-byte struct header and returns an encoder based at the struct start.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.name, 8, false);
            encoder0.encode(this.objectId, 16);
        }
    }

    static final class RemoteObjectGatewayRemoveNamedObjectParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte string pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String name;

        private RemoteObjectGatewayRemoveNamedObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectGatewayRemoveNamedObjectParams() {
            this(0);
        }

        public static RemoteObjectGatewayRemoveNamedObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectGatewayRemoveNamedObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectGatewayRemoveNamedObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Same depth bookkeeping as the other decoders; the counter drops back even on
            // failure.
            decoder.increaseStackDepth();
            RemoteObjectGatewayRemoveNamedObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectGatewayRemoveNamedObjectParams(elementsOrVersion);
                // A null name pointer throws DeserializationException, which the Stub turns into a
                // rejected message.
                result.name = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The name pointer goes to offset 8, the same slot decode reads.
            encoder0.encode(this.name, 8, false);
        }
    }
}
