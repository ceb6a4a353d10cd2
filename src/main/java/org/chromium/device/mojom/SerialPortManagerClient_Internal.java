/*
 * Binds SerialPortManagerClient to Mojo messages for three one-way notifications: a port was
 * added, a port's connected state changed, and a port was removed. Each notification carries one
 * SerialPortInfo. Proxy wraps the port in the params struct for its ordinal and sends it without
 * expecting a reply. Stub validates the header, decodes the params chosen by the ordinal, and
 * calls the matching implementation method. All three params structs share one layout: a header,
 * then a pointer at offset 8 to the nested port struct. MANAGER ties both sides together under the
 * name device.mojom.SerialPortManagerClient at version 0.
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

class SerialPortManagerClient_Internal {
    /**
     * Also serves as the manager Stub hands to the control-message helpers, and SerialPortManager
     * uses it when reading and writing a client interface in setClient.
     */
    public static final Interface.Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy> MANAGER =
            new Interface.Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SerialPortManagerClient";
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
                public Stub buildStub(Core core, SerialPortManagerClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SerialPortManagerClient[] buildArray(int size) {
                    return new SerialPortManagerClient[size];
                }
            };

    /**
     * Message types for the three notifications. Proxy writes them and Stub's switch reads them,
     * so they must match on both ends.
     */
    private static final int ON_PORT_ADDED_ORDINAL = 0;
    private static final int ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL = 1;
    private static final int ON_PORT_REMOVED_ORDINAL = 2;

    static final class Stub extends Interface.Stub<SerialPortManagerClient> {
        Stub(Core core, SerialPortManagerClient impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages. Only the sync flag is tolerated in the header, so a
         * notification sent with the expects-response flag fails validation and returns false.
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
                    case ON_PORT_ADDED_ORDINAL: {
                        // The port struct is decoded fully before onPortAdded runs. A malformed
                        // payload throws and is caught below, and the implementation is not
                        // called.
                        SerialPortManagerClientOnPortAddedParams data = SerialPortManagerClientOnPortAddedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPortAdded(data._in_port);
                        return true;
                    }
                    case ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL: {
                        // Same steps as the added case. Only the struct type and the method called
                        // differ.
                        SerialPortManagerClientOnPortConnectedStateChangedParams data = SerialPortManagerClientOnPortConnectedStateChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPortConnectedStateChanged(data._in_port);
                        return true;
                    }
                    case ON_PORT_REMOVED_ORDINAL: {
                        // Same steps again, for removal.
                        SerialPortManagerClientOnPortRemovedParams data = SerialPortManagerClientOnPortRemovedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPortRemoved(data._in_port);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // An unrecognised message type is reported as not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No notification here expects a reply. This path only answers the run control message,
         * and every other type returns false.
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

    /**
     * Each method sends one message through accept, with a header that holds only the ordinal, and
     * registers nothing for a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SerialPortManagerClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onPortAdded(SerialPortInfo _in_port) {
            SerialPortManagerClientOnPortAddedParams _message = new SerialPortManagerClientOnPortAddedParams();
            _message._in_port = _in_port;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_PORT_ADDED_ORDINAL)));
        }

        @Override
        public void onPortConnectedStateChanged(SerialPortInfo _in_port) {
            SerialPortManagerClientOnPortConnectedStateChangedParams _message = new SerialPortManagerClientOnPortConnectedStateChangedParams();
            _message._in_port = _in_port;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL)));
        }

        @Override
        public void onPortRemoved(SerialPortInfo _in_port) {
            SerialPortManagerClientOnPortRemovedParams _message = new SerialPortManagerClientOnPortRemovedParams();
            _message._in_port = _in_port;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_PORT_REMOVED_ORDINAL)));
        }
    }

    /**
     * Wire layout for onPortAdded: an 8-byte header, then an 8-byte pointer at offset 8 to the
     * port struct, 16 bytes in all. The port's own bytes are not counted in this size.
     */
    static final class SerialPortManagerClientOnPortAddedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortInfo _in_port;

        private SerialPortManagerClientOnPortAddedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerClientOnPortAddedParams() {
            this(0);
        }

        public static SerialPortManagerClientOnPortAddedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerClientOnPortAddedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the header, then follows the pointer at offset 8 with nullable set to false. The
         * port is decoded from where the pointer leads, and SerialPortInfo.decode reads its own
         * header there.
         */
        public static SerialPortManagerClientOnPortAddedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerClientOnPortAddedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerClientOnPortAddedParams(elementsOrVersion);
                result._in_port = SerialPortInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the port as a pointer at offset 8 with nullable false, the same offset and
            // nullability that decode uses.
            encoder0.encode(this._in_port, 8, false);
        }
    }

    /**
     * Same 16-byte pointer layout as the added params, sent for a connected-state change.
     */
    static final class SerialPortManagerClientOnPortConnectedStateChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortInfo _in_port;

        private SerialPortManagerClientOnPortConnectedStateChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerClientOnPortConnectedStateChangedParams() {
            this(0);
        }

        public static SerialPortManagerClientOnPortConnectedStateChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerClientOnPortConnectedStateChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the header, then the port through the pointer at offset 8, and restores the depth
         * counter in finally.
         */
        public static SerialPortManagerClientOnPortConnectedStateChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerClientOnPortConnectedStateChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerClientOnPortConnectedStateChangedParams(elementsOrVersion);
                result._in_port = SerialPortInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_port, 8, false);
        }
    }

    /**
     * Same 16-byte pointer layout, sent when a port is removed.
     */
    static final class SerialPortManagerClientOnPortRemovedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortInfo _in_port;

        private SerialPortManagerClientOnPortRemovedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerClientOnPortRemovedParams() {
            this(0);
        }

        public static SerialPortManagerClientOnPortRemovedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerClientOnPortRemovedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the header, then follows the pointer at offset 8 to decode the removed port.
         */
        public static SerialPortManagerClientOnPortRemovedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerClientOnPortRemovedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerClientOnPortRemovedParams(elementsOrVersion);
                result._in_port = SerialPortInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_port, 8, false);
        }
    }
}
