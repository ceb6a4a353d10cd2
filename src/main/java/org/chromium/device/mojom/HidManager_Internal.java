/*
 * Binds device.mojom.HidManager to Mojo message pipes and defines the wire structs for its four
 * methods. addReceiver is one-way, while getDevices, getDevicesAndSetClient and connect expect a
 * reply. For a call that has a reply, the Proxy serializes a params struct under a header with the
 * expects-response flag and passes it to the pipe together with a ForwardToCallback receiver. The
 * Stub decodes the params and gives the implementation a ProxyToResponder bound to the request id;
 * when called, that responder serializes the response struct under the same ordinal. The
 * ForwardToCallback then checks the reply header, decodes the response and calls the caller's
 * callback.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class HidManager_Internal {
    /**
     * Factory the bindings use to build a Proxy or Stub and to allocate arrays of this interface;
     * both Stub paths also pass it to the control-message helpers.
     */
    public static final Interface.Manager<HidManager, HidManager.Proxy> MANAGER =
            new Interface.Manager<HidManager, HidManager.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.HidManager";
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
                public Stub buildStub(Core core, HidManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HidManager[] buildArray(int size) {
                    return new HidManager[size];
                }
            };

    /**
     * Each ordinal is the type field of a request header and also of its reply header. Proxy,
     * Stub, responders and callback wrappers all use these constants, so changing one breaks the
     * match with the peer.
     */
    private static final int ADD_RECEIVER_ORDINAL = 0;
    private static final int GET_DEVICES_ORDINAL = 1;
    private static final int GET_DEVICES_AND_SET_CLIENT_ORDINAL = 2;
    private static final int CONNECT_ORDINAL = 3;

    static final class Stub extends Interface.Stub<HidManager> {
        Stub(Core core, HidManager impl) {
            super(core, impl);
        }

        /**
         * One-way path. Only addReceiver and the run-or-close-pipe control message are served
         * here; the three methods with replies carry the expects-response flag and arrive through
         * acceptWithResponder instead.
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
                    case ADD_RECEIVER_ORDINAL: {
                        // The decoded pipe request is handed to the implementation unchanged, and
                        // nothing is sent back.
                        HidManagerAddReceiverParams data = HidManagerAddReceiverParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addReceiver(data.hidReceiver);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Any other type, including the ordinals of methods with replies, is
                        // refused with false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                // Decode failures are printed to standard error and reported as false.
                return false;
            }
        }

        /**
         * Request path for methods with replies. Each case decodes its params and then builds a
         * ProxyToResponder holding the core, this receiver and the header's request id, which it
         * hands to the implementation as the callback. The reply is sent whenever the
         * implementation invokes that callback, which may be after this method has returned.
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
                        // getDevices has no arguments; decoding still validates the payload header
                        // before the implementation runs.
                        HidManagerGetDevicesParams data =
                                HidManagerGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDevices(new HidManagerGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_DEVICES_AND_SET_CLIENT_ORDINAL: {
                        HidManagerGetDevicesAndSetClientParams data =
                                HidManagerGetDevicesAndSetClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDevicesAndSetClient(data.client, new HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CONNECT_ORDINAL: {
                        HidManagerConnectParams data =
                                HidManagerConnectParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in the struct's field order, with the responder
                        // last; a decode failure above means connect is never called.
                        getImpl().connect(data.deviceGuid, data.connectionClient, data.watcher, data.allowProtectedReports, data.allowFidoReports, new HidManagerConnectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages expect a reply, so they are handled on this path;
                        // the helper answers through receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As on the one-way path, malformed payloads are logged and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: every method serializes its arguments with the proxy handler's core and sends
     * them through the handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements HidManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way: the header has no response flag, and the pipe request in hidReceiver travels as
         * a handle inside the message.
         */
        @Override
        public void addReceiver(InterfaceRequest<HidManager> hidReceiver) {
            HidManagerAddReceiverParams _message = new HidManagerAddReceiverParams();
            _message.hidReceiver = hidReceiver;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_RECEIVER_ORDINAL)));
        }

        /**
         * The header sets MESSAGE_EXPECTS_RESPONSE_FLAG, so the Stub takes its acceptWithResponder
         * path. The reply goes to a ForwardToCallback wrapper, which decodes the device list and
         * calls callback.
         */
        @Override
        public void getDevices(HidManager.GetDevices_Response callback) {
            HidManagerGetDevicesParams _message = new HidManagerGetDevicesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidManagerGetDevicesResponseParamsForwardToCallback(callback));
        }

        /**
         * Same request pattern as getDevices, with client written into the params before
         * serialization.
         */
        @Override
        public void getDevicesAndSetClient(org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client, HidManager.GetDevicesAndSetClient_Response callback) {
            HidManagerGetDevicesAndSetClientParams _message = new HidManagerGetDevicesAndSetClientParams();
            _message.client = client;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback(callback));
        }

        /**
         * Copies all five arguments into the params struct. deviceGuid, connectionClient and
         * watcher are encoded as non-nullable, so they must not be null; the two booleans are
         * packed into one byte by encode.
         */
        @Override
        public void connect(String deviceGuid, HidConnectionClient connectionClient, HidConnectionWatcher watcher, boolean allowProtectedReports, boolean allowFidoReports, HidManager.Connect_Response callback) {
            HidManagerConnectParams _message = new HidManagerConnectParams();
            _message.deviceGuid = deviceGuid;
            _message.connectionClient = connectionClient;
            _message.watcher = watcher;
            _message.allowProtectedReports = allowProtectedReports;
            _message.allowFidoReports = allowFidoReports;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HidManagerConnectResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Wire form of addReceiver: 16 bytes, the data header followed by the request's handle at
     * offset 8.
     */
    static final class HidManagerAddReceiverParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<HidManager> hidReceiver;

        private HidManagerAddReceiverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerAddReceiverParams() {
            this(0);
        }

        public static HidManagerAddReceiverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerAddReceiverParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerAddReceiverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerAddReceiverParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerAddReceiverParams(elementsOrVersion);
                // The value at offset 8 is a handle reference resolved against the message's
                // handles; nullable false rejects an invalid one.
                result.hidReceiver = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The handle slot at offset 8 must agree with readInterfaceRequest in decode.
            encoder0.encode(this.hidReceiver, 8, false);
        }
    }

    /**
     * Server-side callback for getDevices. It keeps the core, the receiver used for replies and
     * the request id of the call it answers; call sends the result under the same ordinal and that
     * id so the caller can match the reply.
     */
    static class HidManagerGetDevicesResponseParamsProxyToResponder implements HidManager.GetDevices_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header by the Stub and echoed in the response header.
         */
        private final long mRequestId;

        HidManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] results) {
            HidManagerGetDevicesResponseParams _response = new HidManagerGetDevicesResponseParams();
            _response.results = results;
            // The response flag, rather than the expects-response flag, marks this message as a
            // reply; the caller's ForwardToCallback checks exactly this ordinal and flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getDevices reply. If the header has the getDevices ordinal and
     * the response flag, it decodes the device array and passes it to the callback. A wrong header
     * or a decode failure returns false, and the callback is not called.
     */
    static class HidManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidManager.GetDevices_Response mCallback;

        HidManagerGetDevicesResponseParamsForwardToCallback(HidManager.GetDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidManagerGetDevicesResponseParams response = HidManagerGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only once the whole array has decoded without error.
                mCallback.call(response.results);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path does not log decode failures.
                return false;
            }
        }
    }

    /**
     * Request struct for getDevices: just the 8-byte data header, since the method has no
     * arguments.
     */
    static final class HidManagerGetDevicesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private HidManagerGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerGetDevicesParams() {
            this(0);
        }

        public static HidManagerGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerGetDevicesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerGetDevicesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerGetDevicesParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written, matching the 8-byte STRUCT_SIZE.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply for getDevices: 16 bytes, with a pointer at offset 8 to an array that holds one
     * pointer per device.
     */
    static final class HidManagerGetDevicesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo[] results;

        private HidManagerGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerGetDevicesResponseParams() {
            this(0);
        }

        public static HidManagerGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerGetDevicesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerGetDevicesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerGetDevicesResponseParams(elementsOrVersion);
                {
                    // Follows the non-nullable pointer at offset 8 to the array. The array's own
                    // header then gives the element count, and -1 accepts any length.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.results = new HidDeviceInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer after the 8-byte array header, so
                        // element i sits at 8 + 8 * i; element 0 is at 8 and element 2 at 24.
                        // nullable false rejects a null entry.
                        result.results[i1] = HidDeviceInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Mirrors decode: the pointer array is written out of line, its pointer is stored at
            // offset 8, and each device is written at 8 + 8 * i inside the array.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.results == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.results.length, 8, -1);
                for (int i2 = 0; i2 < this.results.length; ++i2) {
                    encoder2.encode(this.results[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Same reply mechanics as the getDevices responder, but the reply is tagged
     * GET_DEVICES_AND_SET_CLIENT_ORDINAL and uses its own response struct.
     */
    static class HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder implements HidManager.GetDevicesAndSetClient_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] results) {
            HidManagerGetDevicesAndSetClientResponseParams _response = new HidManagerGetDevicesAndSetClientResponseParams();
            _response.results = results;
            // The request id taken from the incoming header lets the caller pair this reply with
            // its call.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getDevicesAndSetClient reply. A reply carrying another ordinal
     * fails validation and returns false without calling the callback.
     */
    static class HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidManager.GetDevicesAndSetClient_Response mCallback;

        HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback(HidManager.GetDevicesAndSetClient_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidManagerGetDevicesAndSetClientResponseParams response = HidManagerGetDevicesAndSetClientResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.results);
                return true;
            } catch (DeserializationException e) {
                // Decode failures are reported only through the false return.
                return false;
            }
        }
    }

    /**
     * Request struct for getDevicesAndSetClient: 16 bytes, the data header followed by the client
     * value at offset 8.
     */
    static final class HidManagerGetDevicesAndSetClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client;

        private HidManagerGetDevicesAndSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerGetDevicesAndSetClientParams() {
            this(0);
        }

        public static HidManagerGetDevicesAndSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerGetDevicesAndSetClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerGetDevicesAndSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerGetDevicesAndSetClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerGetDevicesAndSetClientParams(elementsOrVersion);
                // Read at offset 8 as non-nullable, the same slot encode writes.
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client, 8, false);
        }
    }

    /**
     * Same layout as the getDevices response; it is a separate type so that each ordinal decodes
     * its own reply.
     */
    static final class HidManagerGetDevicesAndSetClientResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo[] results;

        private HidManagerGetDevicesAndSetClientResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerGetDevicesAndSetClientResponseParams() {
            this(0);
        }

        public static HidManagerGetDevicesAndSetClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerGetDevicesAndSetClientResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerGetDevicesAndSetClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerGetDevicesAndSetClientResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerGetDevicesAndSetClientResponseParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    // The array header supplies the count; -1 places no limit on it.
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.results = new HidDeviceInfo[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // The same 8 + 8 * i stride as the getDevices response, for example
                        // element 1 at offset 16.
                        result.results[i3] = HidDeviceInfo.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            if (this.results == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // results.length sets the array count that the peer reads back as the element
                // count.
                Encoder encoder4 = encoder0.encodePointerArray(this.results.length, 8, -1);
                for (int i4 = 0; i4 < this.results.length; ++i4) {
                    encoder4.encode(this.results[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Server-side callback for connect. It wraps the connection in the response struct and sends
     * it under CONNECT_ORDINAL with the stored request id.
     */
    static class HidManagerConnectResponseParamsProxyToResponder implements HidManager.Connect_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HidManagerConnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HidConnection connection) {
            HidManagerConnectResponseParams _response = new HidManagerConnectResponseParams();
            _response.connection = connection;
            // The connection is serialized through HidConnection.MANAGER, which the response
            // struct names for this field.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller side of connect: on a valid reply, it hands the HidConnection decoded from the
     * response to the callback.
     */
    static class HidManagerConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final HidManager.Connect_Response mCallback;

        HidManagerConnectResponseParamsForwardToCallback(HidManager.Connect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks both the ordinal and the response flag before anything is decoded.
                if (!messageWithHeader.getHeader().validateHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HidManagerConnectResponseParams response = HidManagerConnectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.connection);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of connect: 40 bytes. After the 8-byte data header come the guid string pointer at
     * 8, the two interfaces at 16 and 24, and both booleans as bits of the byte at 32. The last
     * slot is padded to 8 bytes, so the total is 8 + 8 + 8 + 8 + 8 = 40.
     */
    static final class HidManagerConnectParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Written out of line as a non-nullable string, so it must not be null when encoded.
         */
        public String deviceGuid;
        public HidConnectionClient connectionClient;
        public HidConnectionWatcher watcher;
        /**
         * Packed with allowFidoReports into the single byte at offset 32.
         */
        public boolean allowProtectedReports;
        public boolean allowFidoReports;

        private HidManagerConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerConnectParams() {
            this(0);
        }

        public static HidManagerConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerConnectParams(elementsOrVersion);
                // The string body lies outside the struct and is reached through the pointer at
                // offset 8; a null pointer is rejected.
                result.deviceGuid = decoder.readString(8, false);
                // Each interface takes 8 bytes, a handle and a version; the given MANAGER turns
                // them into an object of the matching type.
                result.connectionClient = decoder.readServiceInterface(16, false, HidConnectionClient.MANAGER);
                result.watcher = decoder.readServiceInterface(24, false, HidConnectionWatcher.MANAGER);
                // Both booleans share byte 32, with allowProtectedReports in bit 0 and
                // allowFidoReports in bit 1. A byte value of 2 therefore decodes as false and then
                // true.
                result.allowProtectedReports = decoder.readBoolean(32, 0);
                result.allowFidoReports = decoder.readBoolean(32, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets and bit positions must stay equal to those in decode, or the peer reads
            // misplaced or swapped fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceGuid, 8, false);
            encoder0.encode(this.connectionClient, 16, false, HidConnectionClient.MANAGER);
            encoder0.encode(this.watcher, 24, false, HidConnectionWatcher.MANAGER);
            encoder0.encode(this.allowProtectedReports, 32, 0);
            encoder0.encode(this.allowFidoReports, 32, 1);
        }
    }

    /**
     * Reply struct for connect: 16 bytes, the data header followed by the HidConnection interface
     * at offset 8.
     */
    static final class HidManagerConnectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidConnection connection;

        private HidManagerConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerConnectResponseParams() {
            this(0);
        }

        public static HidManagerConnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerConnectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerConnectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerConnectResponseParams(elementsOrVersion);
                // Nullable false means a reply without a connection fails to decode, so the
                // caller's callback is not called.
                result.connection = decoder.readServiceInterface(8, false, HidConnection.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Uses HidConnection.MANAGER, the same factory decode uses, so both sides agree on the
            // interface type.
            encoder0.encode(this.connection, 8, false, HidConnection.MANAGER);
        }
    }
}
