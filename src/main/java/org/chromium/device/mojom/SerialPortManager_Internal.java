/*
 * Binds SerialPortManager to Mojo messages for three operations: listing ports, opening a port,
 * and registering a client for port notifications. getDevices and openPort expect replies. Proxy
 * sends them through acceptWithResponder together with a ForwardToCallback receiver, which decodes
 * the reply and calls the caller's callback. setClient is one-way. Stub routes setClient through
 * accept and the two reply-bearing calls through acceptWithResponder. It hands the implementation
 * a ProxyToResponder that turns its answer into a response message carrying the original request
 * id. The params structs fix the wire layouts that both directions share.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class SerialPortManager_Internal {
    /**
     * Used by Stub for control messages, under the name device.mojom.SerialPortManager at version
     * 0.
     */
    public static final Interface.Manager<SerialPortManager, SerialPortManager.Proxy> MANAGER =
            new Interface.Manager<SerialPortManager, SerialPortManager.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SerialPortManager";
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
                public Stub buildStub(Core core, SerialPortManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SerialPortManager[] buildArray(int size) {
                    return new SerialPortManager[size];
                }
            };

    /**
     * Message types for the three calls. A response reuses its request's ordinal, and the
     * ForwardToCallback receivers check that ordinal before decoding.
     */
    private static final int GET_DEVICES_ORDINAL = 0;
    private static final int OPEN_PORT_ORDINAL = 1;
    private static final int SET_CLIENT_ORDINAL = 2;

    static final class Stub extends Interface.Stub<SerialPortManager> {
        Stub(Core core, SerialPortManager impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages, and only setClient among the ordinals. A getDevices or
         * openPort message that reaches this path falls to default and returns false.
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
                    case SET_CLIENT_ORDINAL: {
                        // _in_client is read as a service interface at offset 8, so the
                        // implementation receives a SerialPortManagerClient it can send port
                        // notifications to.
                        SerialPortManagerSetClientParams data = SerialPortManagerSetClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setClient(data._in_client);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry the expects-response flag. getDevices, openPort and the run
         * control message are answered here, and every other type returns false.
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
                    case GET_DEVICES_ORDINAL: {
                        // The request struct has no fields. Decoding it still reads and checks its
                        // header, so a malformed payload throws before getDevices is reached.
                        SerialPortManagerGetDevicesParams data =
                                SerialPortManagerGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures receiver and this message's request id, so the
                        // implementation's later answer is sent back as the matching response.
                        getImpl().getDevices(new SerialPortManagerGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case OPEN_PORT_ORDINAL: {
                        SerialPortManagerOpenPortParams data =
                                SerialPortManagerOpenPortParams.deserialize(messageWithHeader.getPayload());
                        // The five decoded fields are passed in declaration order, followed by a
                        // responder that carries this message's request id.
                        getImpl().openPort(data._in_token, data._in_useAlternatePath, data._in_options, data._in_client, data._in_connectionWatcher, new SerialPortManagerOpenPortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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

    static final class Proxy extends Interface.AbstractProxy implements SerialPortManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends an empty request whose header carries the expects-response flag and request id 0.
         * The reply goes to ForwardToCallback, which calls callback with the decoded ports.
         */
        @Override
        public void getDevices(SerialPortManager.GetDevices_Response callback) {
            SerialPortManagerGetDevicesParams _message = new SerialPortManagerGetDevicesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SerialPortManagerGetDevicesResponseParamsForwardToCallback(callback));
        }

        /**
         * Copies every argument into the params struct. The struct's encode places them at offsets
         * 8 through 40 before the request is sent with a responder for the reply.
         */
        @Override
        public void openPort(UnguessableToken _in_token, boolean _in_useAlternatePath, SerialConnectionOptions _in_options, SerialPortClient _in_client, SerialPortConnectionWatcher _in_connectionWatcher, SerialPortManager.OpenPort_Response callback) {
            SerialPortManagerOpenPortParams _message = new SerialPortManagerOpenPortParams();
            _message._in_token = _in_token;
            _message._in_useAlternatePath = _in_useAlternatePath;
            _message._in_options = _in_options;
            _message._in_client = _in_client;
            _message._in_connectionWatcher = _in_connectionWatcher;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_PORT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SerialPortManagerOpenPortResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way: the client is written as an interface at offset 8, and accept is used because
         * no reply comes back.
         */
        @Override
        public void setClient(SerialPortManagerClient _in_client) {
            SerialPortManagerSetClientParams _message = new SerialPortManagerSetClientParams();
            _message._in_client = _in_client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_CLIENT_ORDINAL)));
        }
    }

    /**
     * Implementation-side callback for getDevices. It keeps the core, the receiver the reply must
     * go to, and the request id from the incoming header.
     */
    static class SerialPortManagerGetDevicesResponseParamsProxyToResponder implements SerialPortManager.GetDevices_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SerialPortManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPortInfo[] ports) {
            SerialPortManagerGetDevicesResponseParams _response = new SerialPortManagerGetDevicesResponseParams();
            _response.ports = ports;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getDevices reply. It takes only a header with
     * GET_DEVICES_ORDINAL and the response flag. On a match it decodes the ports and calls the
     * callback. On a mismatch or a decode failure it returns false without calling it, and unlike
     * the stubs it prints nothing.
     */
    static class SerialPortManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialPortManager.GetDevices_Response mCallback;

        SerialPortManagerGetDevicesResponseParamsForwardToCallback(SerialPortManager.GetDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SerialPortManagerGetDevicesResponseParams response = SerialPortManagerGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.ports);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request body for getDevices: only the 8-byte header.
     */
    static final class SerialPortManagerGetDevicesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SerialPortManagerGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerGetDevicesParams() {
            this(0);
        }

        public static SerialPortManagerGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerGetDevicesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads and validates the header only; no field follows it.
         */
        public static SerialPortManagerGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerGetDevicesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerGetDevicesParams(elementsOrVersion);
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

    /**
     * getDevices reply layout: an 8-byte header and one pointer at offset 8 to an array of
     * pointers to SerialPortInfo structs, 16 bytes in all.
     */
    static final class SerialPortManagerGetDevicesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortInfo[] ports;

        private SerialPortManagerGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerGetDevicesResponseParams() {
            this(0);
        }

        public static SerialPortManagerGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerGetDevicesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SerialPortManagerGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerGetDevicesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerGetDevicesResponseParams(elementsOrVersion);
                {
                    // Follows the pointer at offset 8 to the array. The array header's element
                    // count sets both the Java array length and the loop bound. Decode and encode
                    // both pass -1 as the array's expected length.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.ports = new SerialPortInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // After the array's 8-byte header, each element is an 8-byte pointer, so
                        // element i sits at 8 + 8 * i; for i = 2 that gives 24. Each pointer leads
                        // to its own SerialPortInfo.
                        result.ports[i1] = SerialPortInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null ports array writes a null pointer at offset 8. Otherwise a pointer array of
            // ports.length entries is built and filled at the same 8 + 8 * i offsets that decode
            // reads.
            if (this.ports == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.ports.length, 8, -1);
                for (int i2 = 0; i2 < this.ports.length; ++i2) {
                    encoder2.encode(this.ports[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Implementation-side callback for openPort. It sends the opened SerialPort back as a response
     * with OPEN_PORT_ORDINAL and the request id saved from the incoming message.
     */
    static class SerialPortManagerOpenPortResponseParamsProxyToResponder implements SerialPortManager.OpenPort_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SerialPortManagerOpenPortResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPort port) {
            SerialPortManagerOpenPortResponseParams _response = new SerialPortManagerOpenPortResponseParams();
            _response.port = port;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_PORT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the openPort reply. It checks for OPEN_PORT_ORDINAL and the
     * response flag, then decodes the port and calls the callback. Any mismatch or decode failure
     * returns false and skips the callback.
     */
    static class SerialPortManagerOpenPortResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialPortManager.OpenPort_Response mCallback;

        SerialPortManagerOpenPortResponseParamsForwardToCallback(SerialPortManager.OpenPort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(OPEN_PORT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SerialPortManagerOpenPortResponseParams response = SerialPortManagerOpenPortResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.port);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * openPort request layout, 48 bytes: header 0 to 8, token pointer at 8, the boolean in bit 0
     * of the byte at 16, options pointer at 24, client interface at 32, and watcher interface at
     * 40. The last slot ends at 40 + 8 = 48.
     */
    static final class SerialPortManagerOpenPortParams extends Struct {
        private static final int STRUCT_SIZE = 48;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken _in_token;
        public boolean _in_useAlternatePath;
        public SerialConnectionOptions _in_options;
        public SerialPortClient _in_client;
        public SerialPortConnectionWatcher _in_connectionWatcher;

        private SerialPortManagerOpenPortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerOpenPortParams() {
            this(0);
        }

        public static SerialPortManagerOpenPortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerOpenPortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SerialPortManagerOpenPortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerOpenPortParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerOpenPortParams(elementsOrVersion);
                // The token and the options are nested structs, each reached through a pointer
                // with nullable false and decoded by its own type.
                result._in_token = UnguessableToken.decode(decoder.readPointer(8, false));
                // Bit 0 of the byte at offset 16 holds the flag. The remaining bytes up to 24 are
                // padding before the next pointer.
                result._in_useAlternatePath = decoder.readBoolean(16, 0);
                result._in_options = SerialConnectionOptions.decode(decoder.readPointer(24, false));
                // The client and watcher are read as service interfaces through their types'
                // MANAGER objects, each taking one 8-byte slot.
                result._in_client = decoder.readServiceInterface(32, false, SerialPortClient.MANAGER);
                result._in_connectionWatcher = decoder.readServiceInterface(40, false, SerialPortConnectionWatcher.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes each field at the same offset, bit and nullability that decode reads, so the
            // two methods must change together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_token, 8, false);
            encoder0.encode(this._in_useAlternatePath, 16, 0);
            encoder0.encode(this._in_options, 24, false);
            encoder0.encode(this._in_client, 32, false, SerialPortClient.MANAGER);
            encoder0.encode(this._in_connectionWatcher, 40, false, SerialPortConnectionWatcher.MANAGER);
        }
    }

    /**
     * openPort reply layout: an 8-byte header and the SerialPort interface at offset 8, 16 bytes
     * in all.
     */
    static final class SerialPortManagerOpenPortResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPort port;

        private SerialPortManagerOpenPortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerOpenPortResponseParams() {
            this(0);
        }

        public static SerialPortManagerOpenPortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerOpenPortResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the header, then the port interface at offset 8 through SerialPort.MANAGER.
         */
        public static SerialPortManagerOpenPortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerOpenPortResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerOpenPortResponseParams(elementsOrVersion);
                result.port = decoder.readServiceInterface(8, false, SerialPort.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.port, 8, false, SerialPort.MANAGER);
        }
    }

    /**
     * setClient request layout: an 8-byte header and the client interface at offset 8, 16 bytes in
     * all.
     */
    static final class SerialPortManagerSetClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortManagerClient _in_client;

        private SerialPortManagerSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerSetClientParams() {
            this(0);
        }

        public static SerialPortManagerSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialPortManagerSetClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the header, then the client interface at offset 8 through
         * SerialPortManagerClient.MANAGER, which encode also uses.
         */
        public static SerialPortManagerSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SerialPortManagerSetClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialPortManagerSetClientParams(elementsOrVersion);
                result._in_client = decoder.readServiceInterface(8, false, SerialPortManagerClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_client, 8, false, SerialPortManagerClient.MANAGER);
        }
    }
}
