/*
 * Binds a five-method device-access interface over a message pipe, in both directions. The calling
 * side's Proxy turns each method into a params struct tagged with the method's ordinal; the four
 * methods with replies also register a ForwardToCallback receiver that checks the reply header,
 * decodes the response struct and runs the caller's callback. The serving side's Stub validates
 * incoming headers, decodes the params and calls the implementation, passing a ProxyToResponder
 * that serializes the answer under the same ordinal and request id. registerClient is the one
 * method without a reply, so it alone goes through accept rather than acceptWithResponder. MANAGER
 * links the interface name and version 0 to the proxy and stub builders.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.HidConnection;
import org.chromium.device.mojom.HidConnectionClient;
import org.chromium.device.mojom.HidDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class HidService_Internal {
    /**
     * Reports the interface name and version 0 and builds proxies, stubs and arrays; the Stub
     * passes this object to the control-message helpers.
     */
    public static final Interface.Manager<HidService, HidService.Proxy> MANAGER =
            new Interface.Manager<HidService, HidService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.HidService";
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
                public Stub buildStub(Core core, HidService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HidService[] buildArray(int size) {
                    return new HidService[size];
                }
            };

    /**
     * Ordinals are the message types on the wire: the Stub switches, the Proxy headers, the
     * responder headers and the reply checks all read them, so each value must be identical on
     * both ends of the pipe.
     */
    private static final int CONNECT_ORDINAL = 0;
    private static final int FORGET_ORDINAL = 1;
    private static final int GET_DEVICES_ORDINAL = 2;
    private static final int REGISTER_CLIENT_ORDINAL = 3;
    private static final int REQUEST_DEVICE_ORDINAL = 4;

    /**
     * Server side: validates and decodes incoming messages and forwards them to the wrapped
     * HidService implementation.
     */
    static final class Stub extends Interface.Stub<HidService> {
        Stub(Core core, HidService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A one-way message is expected to carry no expects-response flag; the sync flag
                // is mirrored from the header so the expected set matches either way.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // registerClient is the only method handled here; any other method ordinal
                    // arriving without a reply path returns false.
                    case REGISTER_CLIENT_ORDINAL: {
                        HidServiceRegisterClientParams data = HidServiceRegisterClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().registerClient(data.client);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to stderr and refused with false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Request-reply messages must carry the expects-response flag, with sync mirrored
                // as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONNECT_ORDINAL: {
                        HidServiceConnectParams data =
                                HidServiceConnectParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps this message's request id so the later connection
                        // reply is paired with this request.
                        getImpl().connect(data.deviceGuid, data.connectionClient, new HidServiceConnectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case FORGET_ORDINAL: {
                        HidServiceForgetParams data =
                                HidServiceForgetParams.deserialize(messageWithHeader.getPayload());
                        // Decoding the device info happens before the implementation is called, so
                        // a bad payload never reaches forget.
                        getImpl().forget(data.device, new HidServiceForgetResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_DEVICES_ORDINAL: {
                        // The params struct has no fields, but decoding it still validates the
                        // payload header before the implementation is called.
                        HidServiceGetDevicesParams data =
                                HidServiceGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        // Only a responder is passed: getDevices takes no arguments apart from its
                        // reply.
                        getImpl().getDevices(new HidServiceGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REQUEST_DEVICE_ORDINAL: {
                        HidServiceRequestDeviceParams data =
                                HidServiceRequestDeviceParams.deserialize(messageWithHeader.getPayload());
                        // Both filter arrays are passed through as decoded; a malformed payload
                        // has already thrown, and the catch turns that into false.
                        getImpl().requestDevice(data.filters, data.exclusionFilters, new HidServiceRequestDeviceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered by the helper using MANAGER and the
                        // reply receiver.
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
     * Client side: each method serializes its arguments into one message on the proxy handler's
     * receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements HidService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(String deviceGuid, HidConnectionClient connectionClient, HidService.Connect_Response callback) {
            HidServiceConnectParams _message = new HidServiceConnectParams();
            _message.deviceGuid = deviceGuid;
            _message.connectionClient = connectionClient;
            // Sent with the expects-response flag and request id 0 in the header; the
            // ForwardToCallback object is handed the reply and runs the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidServiceConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void forget(HidDeviceInfo device, HidService.Forget_Response callback) {
            HidServiceForgetParams _message = new HidServiceForgetParams();
            _message.device = device;
            // Same pattern as connect, under FORGET_ORDINAL; the reply carries no data, so the
            // callback receives nothing.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FORGET_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidServiceForgetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevices(HidService.GetDevices_Response callback) {
            HidServiceGetDevicesParams _message = new HidServiceGetDevicesParams();
            // Without arguments the empty params struct still sends its 8-byte header under
            // GET_DEVICES_ORDINAL.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidServiceGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void registerClient(AssociatedInterfaceNotSupported client) {
            HidServiceRegisterClientParams _message = new HidServiceRegisterClientParams();
            _message.client = client;
            // One-way: the header is built from the ordinal alone and no reply receiver is
            // registered, matching the Stub's accept path.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_CLIENT_ORDINAL)));
        }

        @Override
        public void requestDevice(HidDeviceFilter[] filters, HidDeviceFilter[] exclusionFilters, HidService.RequestDevice_Response callback) {
            HidServiceRequestDeviceParams _message = new HidServiceRequestDeviceParams();
            _message.filters = filters;
            _message.exclusionFilters = exclusionFilters;
            // Both arrays go into one params struct; a null array is written as a null pointer by
            // encode.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_DEVICE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidServiceRequestDeviceResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side reply for connect: keeps the core, the reply receiver and the request id until
     * the implementation answers.
     */
    static class HidServiceConnectResponseParamsProxyToResponder implements HidService.Connect_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the incoming request header and echoed in the reply header.
         */
        private final long mRequestId;

        HidServiceConnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidConnection connection) {
            HidServiceConnectResponseParams _response = new HidServiceConnectResponseParams();
            _response.connection = connection;
            // The reply reuses CONNECT_ORDINAL, sets the response flag and carries the saved
            // request id; the caller checks the ordinal and flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side reply handler for connect: validates, decodes and hands the connection to the
     * caller's callback.
     */
    static class HidServiceConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidService.Connect_Response mCallback;

        HidServiceConnectResponseParamsForwardToCallback(HidService.Connect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the response flag is refused before
                // decoding, and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidServiceConnectResponseParams response = HidServiceConnectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.connection);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for connect: 8-byte header, string pointer at offset 8 and interface slot at offset
     * 16, totalling 24 bytes.
     */
    static final class HidServiceConnectParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String deviceGuid;
        public HidConnectionClient connectionClient;

        private HidServiceConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceConnectParams() {
            this(0);
        }

        public static HidServiceConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceConnectParams(elementsOrVersion);
                // Reads the non-nullable string through the pointer at offset 8.
                result.deviceGuid = decoder.readString(8, false);
                // Reads the client endpoint from offset 16; HidConnectionClient.MANAGER supplies
                // the type used to wrap it.
                result.connectionClient = decoder.readServiceInterface(16, false, HidConnectionClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceGuid, 8, false);
            // Offsets and manager must mirror decode exactly, or the receiving side reads the
            // wrong slots.
            encoder0.encode(this.connectionClient, 16, false, HidConnectionClient.MANAGER);
        }
    }

    /**
     * Reply for connect: one non-nullable interface slot at offset 8, padded to 16 bytes.
     */
    static final class HidServiceConnectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidConnection connection;

        private HidServiceConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceConnectResponseParams() {
            this(0);
        }

        public static HidServiceConnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceConnectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceConnectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceConnectResponseParams(elementsOrVersion);
                // HidConnection.MANAGER builds the object handed to the caller's callback from the
                // slot at offset 8.
                result.connection = decoder.readServiceInterface(8, false, HidConnection.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.connection, 8, false, HidConnection.MANAGER);
        }
    }

    /**
     * Serving-side reply for forget: the reply has no fields, so call takes no arguments.
     */
    static class HidServiceForgetResponseParamsProxyToResponder implements HidService.Forget_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HidServiceForgetResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            HidServiceForgetResponseParams _response = new HidServiceForgetResponseParams();
            // Only the header matters here: FORGET_ORDINAL, response flag and the saved request
            // id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FORGET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side reply handler for forget: checks the header, then runs the no-argument
     * callback.
     */
    static class HidServiceForgetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidService.Forget_Response mCallback;

        HidServiceForgetResponseParamsForwardToCallback(HidService.Forget_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(FORGET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded struct is not kept, but decoding still runs so a malformed reply
                // throws and the callback is skipped.
                HidServiceForgetResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for forget: a non-nullable pointer at offset 8 to the device's info struct.
     */
    static final class HidServiceForgetParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo device;

        private HidServiceForgetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceForgetParams() {
            this(0);
        }

        public static HidServiceForgetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceForgetParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceForgetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceForgetParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceForgetParams(elementsOrVersion);
                // HidDeviceInfo.decode reads the struct the pointer at offset 8 refers to.
                result.device = HidDeviceInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.device, 8, false);
        }
    }

    /**
     * Empty reply for forget: 8 bytes, header only.
     */
    static final class HidServiceForgetResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private HidServiceForgetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceForgetResponseParams() {
            this(0);
        }

        public static HidServiceForgetResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceForgetResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceForgetResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceForgetResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceForgetResponseParams(elementsOrVersion);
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
     * Serving-side reply for getDevices: carries the device list back under the original request
     * id.
     */
    static class HidServiceGetDevicesResponseParamsProxyToResponder implements HidService.GetDevices_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HidServiceGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidServiceGetDevicesResponseParams _response = new HidServiceGetDevicesResponseParams();
            _response.devices = devices;
            // GET_DEVICES_ORDINAL plus the response flag is what the calling side's check expects.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side reply handler for getDevices: validates, decodes the array and passes it to the
     * callback.
     */
    static class HidServiceGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidService.GetDevices_Response mCallback;

        HidServiceGetDevicesResponseParamsForwardToCallback(HidService.GetDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidServiceGetDevicesResponseParams response = HidServiceGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request for getDevices: header only, 8 bytes.
     */
    static final class HidServiceGetDevicesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private HidServiceGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceGetDevicesParams() {
            this(0);
        }

        public static HidServiceGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceGetDevicesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceGetDevicesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceGetDevicesParams(elementsOrVersion);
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
     * Reply for getDevices: one pointer at offset 8 to an array of pointers to device-info
     * structs.
     */
    static final class HidServiceGetDevicesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo[] devices;

        private HidServiceGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceGetDevicesResponseParams() {
            this(0);
        }

        public static HidServiceGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceGetDevicesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceGetDevicesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceGetDevicesResponseParams(elementsOrVersion);
                {
                    // Follows the pointer at offset 8 into the array block; false marks a null
                    // pointer as not allowed here.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The array header gives the element count, which sizes the Java array; with 3
                    // devices the loop reads slots 0 to 2.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.devices = new HidDeviceInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer after the 8-byte array header, so
                        // element i sits at 8 + 8 * i; element 2 is at 24.
                        result.devices[i1] = HidDeviceInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null list goes to encodeNullPointer at offset 8 instead of an array block.
            if (this.devices == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Builds an array block with devices.length pointer slots referenced from offset
                // 8, passing the same -1 length argument decode uses.
                Encoder encoder2 = encoder0.encodePointerArray(this.devices.length, 8, -1);
                for (int i2 = 0; i2 < this.devices.length; ++i2) {
                    // Writes element i2 into its slot at 8 + 8 * i2 within the array block,
                    // mirroring decode.
                    encoder2.encode(this.devices[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Request for registerClient: a single 8-byte slot at offset 8 for the client endpoint.
     */
    static final class HidServiceRegisterClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported client;

        private HidServiceRegisterClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceRegisterClientParams() {
            this(0);
        }

        public static HidServiceRegisterClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceRegisterClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceRegisterClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceRegisterClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceRegisterClientParams(elementsOrVersion);
                // The client is read with readAssociatedServiceInterfaceNotSupported from offset
                // 8, and the Stub passes the result unchanged to the implementation.
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the client back into the slot at offset 8 that decode reads.
            encoder0.encode(this.client, 8, false);
        }
    }

    /**
     * Serving-side reply for requestDevice: carries the chosen devices back under the original
     * request id.
     */
    static class HidServiceRequestDeviceResponseParamsProxyToResponder implements HidService.RequestDevice_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id from the incoming header, repeated in the reply so the caller can pair them.
         */
        private final long mRequestId;

        HidServiceRequestDeviceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidServiceRequestDeviceResponseParams _response = new HidServiceRequestDeviceResponseParams();
            _response.devices = devices;
            // REQUEST_DEVICE_ORDINAL plus the response flag is what the calling side validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REQUEST_DEVICE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side reply handler for requestDevice: validates, decodes the array and passes it to
     * the callback.
     */
    static class HidServiceRequestDeviceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidService.RequestDevice_Response mCallback;

        HidServiceRequestDeviceResponseParamsForwardToCallback(HidService.RequestDevice_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Refuses a mismatched ordinal or missing response flag before any decoding.
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_DEVICE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidServiceRequestDeviceResponseParams response = HidServiceRequestDeviceResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for requestDevice: two pointer slots, filters at offset 8 and exclusionFilters at
     * 16, giving 24 bytes.
     */
    static final class HidServiceRequestDeviceParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceFilter[] filters;
        public HidDeviceFilter[] exclusionFilters;

        private HidServiceRequestDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceRequestDeviceParams() {
            this(0);
        }

        public static HidServiceRequestDeviceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceRequestDeviceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceRequestDeviceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceRequestDeviceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceRequestDeviceParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    // The count comes from the filters array header; each filter is then decoded
                    // from its pointer at 8 + 8 * i3.
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.filters = new HidDeviceFilter[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.filters[i3] = HidDeviceFilter.decode(decoder3.readPointer(8 + 8 * i3, false));
                    }
                }
                {
                    Decoder decoder5 = decoder.readPointer(16, false);
                    // Same steps for the exclusion list, reached through the pointer at struct
                    // offset 16; its elements still start at offset 8 of their own array block.
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.exclusionFilters = new HidDeviceFilter[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.exclusionFilters[i5] = HidDeviceFilter.decode(decoder5.readPointer(8 + 8 * i5, false));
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
            // A null filters array is written as a null pointer at offset 8 rather than an array
            // block.
            if (this.filters == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.filters.length, 8, -1);
                for (int i4 = 0; i4 < this.filters.length; ++i4) {
                    encoder4.encode(this.filters[i4], 8 + 8 * i4, false);
                }
            }
            if (this.exclusionFilters == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // This array hangs off struct offset 16, but element offsets inside it restart at
                // 8 after the array's own header, e.g. element 1 at 16.
                Encoder encoder6 = encoder0.encodePointerArray(this.exclusionFilters.length, 16, -1);
                for (int i6 = 0; i6 < this.exclusionFilters.length; ++i6) {
                    encoder6.encode(this.exclusionFilters[i6], 8 + 8 * i6, false);
                }
            }
        }
    }

    /**
     * Reply for requestDevice: same layout as the getDevices reply, a pointer at offset 8 to an
     * array of device-info pointers.
     */
    static final class HidServiceRequestDeviceResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo[] devices;

        private HidServiceRequestDeviceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidServiceRequestDeviceResponseParams() {
            this(0);
        }

        public static HidServiceRequestDeviceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidServiceRequestDeviceResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidServiceRequestDeviceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidServiceRequestDeviceResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidServiceRequestDeviceResponseParams(elementsOrVersion);
                {
                    Decoder decoder7 = decoder.readPointer(8, false);
                    // The element count read here sizes the Java array before any element is
                    // decoded.
                    DataHeader si7 = decoder7.readDataHeaderForPointerArray(-1);
                    result.devices = new HidDeviceInfo[si7.elementsOrVersion];
                    for (int i7 = 0; i7 < si7.elementsOrVersion; ++i7) {
                        // Element i7 comes from offset 8 + 8 * i7 in the array block; a null
                        // element pointer is not accepted.
                        result.devices[i7] = HidDeviceInfo.decode(decoder7.readPointer(8 + 8 * i7, false));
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
            // A null list becomes a null pointer at offset 8; otherwise each device is written to
            // its slot at 8 + 8 * i8.
            if (this.devices == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder8 = encoder0.encodePointerArray(this.devices.length, 8, -1);
                for (int i8 = 0; i8 < this.devices.length; ++i8) {
                    encoder8.encode(this.devices[i8], 8 + 8 * i8, false);
                }
            }
        }
    }
}
