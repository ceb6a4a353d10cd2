/*
 * Carries three one-way calls on object ids across a Mojo pipe. getObject sends an id together
 * with a RemoteObject interface request, and acquireObject and releaseObject each send just an id.
 * Proxy serializes the params struct for the method under its ordinal and sends it through accept.
 * Stub validates the header, decodes by ordinal and calls the implementation. MANAGER names and
 * versions the interface and builds both ends. The acquire and release structs have identical
 * layouts, so only the ordinal tells them apart on the wire.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class RemoteObjectHost_Internal {
    /**
     * Factory for both ends of this interface. Its name and version 0 are what the control-message
     * helpers report, and RemoteObjectGatewayFactory_Internal passes it when encoding and decoding
     * a host handle.
     */
    public static final Interface.Manager<RemoteObjectHost, RemoteObjectHost.Proxy> MANAGER =
            new Interface.Manager<RemoteObjectHost, RemoteObjectHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteObjectHost";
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
                public Stub buildStub(Core core, RemoteObjectHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteObjectHost[] buildArray(int size) {
                    return new RemoteObjectHost[size];
                }
            };

    /**
     * These ordinals are the only thing telling acquireObject from releaseObject, since both
     * payloads are one int at offset 8. Swapping the values would make every acquire arrive as a
     * release.
     */
    private static final int GET_OBJECT_ORDINAL = 0;
    private static final int ACQUIRE_OBJECT_ORDINAL = 1;
    private static final int RELEASE_OBJECT_ORDINAL = 2;

    static final class Stub extends Interface.Stub<RemoteObjectHost> {
        Stub(Core core, RemoteObjectHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags for one-way messages: empty apart from the sync bit, which is
                // copied from the header so it alone never fails validation. A message with the
                // expects-response flag does not pass here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_OBJECT_ORDINAL: {
                        // The interface request is non-nullable, so a missing handle throws during
                        // decoding and getObject is not called.
                        RemoteObjectHostGetObjectParams data = RemoteObjectHostGetObjectParams.deserialize(messageWithHeader.getPayload());
                        // The object id is passed as decoded; no range check is done on it here.
                        getImpl().getObject(data.objectId, data.remoteObject);
                        return true;
                    }
                    case ACQUIRE_OBJECT_ORDINAL: {
                        // The payload is a single int; a truncated or wrongly sized struct fails
                        // validation inside deserialize.
                        RemoteObjectHostAcquireObjectParams data = RemoteObjectHostAcquireObjectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().acquireObject(data.objectId);
                        return true;
                    }
                    case RELEASE_OBJECT_ORDINAL: {
                        // Decoded exactly like acquire; only the case label routes it to
                        // releaseObject.
                        RemoteObjectHostReleaseObjectParams data = RemoteObjectHostReleaseObjectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().releaseObject(data.objectId);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe control messages are handled by the helper with this
                        // interface's MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to stderr and reported as unhandled rather than
                // thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No host method has a reply, so only the control Run message is served with a
                // responder, and it must carry the expects-response flag.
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

    static final class Proxy extends Interface.AbstractProxy implements RemoteObjectHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getObject(int objectId, InterfaceRequest<RemoteObject> remoteObject) {
            RemoteObjectHostGetObjectParams _message = new RemoteObjectHostGetObjectParams();
            _message.objectId = objectId;
            _message.remoteObject = remoteObject;
            // One-way: the header holds just GET_OBJECT_ORDINAL, and the remoteObject request
            // handle moves into the message when it is serialized.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_OBJECT_ORDINAL)));
        }

        @Override
        public void acquireObject(int objectId) {
            RemoteObjectHostAcquireObjectParams _message = new RemoteObjectHostAcquireObjectParams();
            _message.objectId = objectId;
            // Fire-and-forget send of the id under ACQUIRE_OBJECT_ORDINAL; no acknowledgement
            // comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ACQUIRE_OBJECT_ORDINAL)));
        }

        @Override
        public void releaseObject(int objectId) {
            RemoteObjectHostReleaseObjectParams _message = new RemoteObjectHostReleaseObjectParams();
            _message.objectId = objectId;
            // Same layout as acquireObject; only RELEASE_OBJECT_ORDINAL in the header differs.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RELEASE_OBJECT_ORDINAL)));
        }
    }

    static final class RemoteObjectHostGetObjectParams extends Struct {
        /**
         * 16 bytes: the 8-byte header, objectId at offset 8 (4 bytes), and the request handle at
         * offset 12 (4 bytes), which fills exactly 16 with no padding.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int objectId;
        public InterfaceRequest<RemoteObject> remoteObject;

        private RemoteObjectHostGetObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectHostGetObjectParams() {
            this(0);
        }

        public static RemoteObjectHostGetObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectHostGetObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectHostGetObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The nesting depth is raised for this struct and lowered in finally, so an exception
            // does not leave it raised.
            decoder.increaseStackDepth();
            RemoteObjectHostGetObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectHostGetObjectParams(elementsOrVersion);
                // The int occupies bytes 8 to 11, so the handle that follows starts at 12.
                result.objectId = decoder.readInt(8);
                // Passing false makes the request non-nullable, so an invalid handle throws
                // instead of yielding null.
                result.remoteObject = decoder.readInterfaceRequest(12, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header and returns an encoder at the struct start; the offsets below must
            // stay equal to decode's 8 and 12.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.objectId, 8);
            encoder0.encode(this.remoteObject, 12, false);
        }
    }

    static final class RemoteObjectHostAcquireObjectParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus a 4-byte int at offset 8, padded from 12 to 16 for
         * 8-byte alignment.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int objectId;

        private RemoteObjectHostAcquireObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectHostAcquireObjectParams() {
            this(0);
        }

        public static RemoteObjectHostAcquireObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectHostAcquireObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectHostAcquireObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth bookkeeping is balanced by the finally block, whatever the outcome of the
            // read.
            decoder.increaseStackDepth();
            RemoteObjectHostAcquireObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version comes from the validated header, so it is 0 whenever validation
                // passes against the single entry.
                result = new RemoteObjectHostAcquireObjectParams(elementsOrVersion);
                result.objectId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the id into the same offset-8 slot that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.objectId, 8);
        }
    }

    static final class RemoteObjectHostReleaseObjectParams extends Struct {
        /**
         * Same 16-byte layout as the acquire params: the header, then a 4-byte int at offset 8,
         * then padding.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int objectId;

        private RemoteObjectHostReleaseObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectHostReleaseObjectParams() {
            this(0);
        }

        public static RemoteObjectHostReleaseObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectHostReleaseObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectHostReleaseObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth counter handling matches the other decoders in this file.
            decoder.increaseStackDepth();
            RemoteObjectHostReleaseObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectHostReleaseObjectParams(elementsOrVersion);
                // Reads the id from offset 8, exactly as the acquire struct does.
                result.objectId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the id at offset 8; the ordinal in the header is what marks this as a
            // release.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.objectId, 8);
        }
    }
}
