/*
 * Carries the blink.mojom.WebUsbService interface over a Mojo message pipe: five calls, each with
 * its own params struct and an ordinal from 0 to 4. Proxy turns a call into a message; getDevices,
 * getPermission and forgetDevice go out expecting a response, with a ForwardToCallback receiver
 * that decodes the reply and invokes the caller's callback, while setClient and getDevice are
 * one-way. Stub.accept dispatches the one-way calls and acceptWithResponder the others, giving the
 * implementation a ProxyToResponder that sends its answer under the original request id.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.UsbDevice;
import org.chromium.device.mojom.UsbDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class WebUsbService_Internal {
    /**
     * Factory the bindings use to name the interface and build a Proxy or Stub for a pipe; it
     * reports version 0.
     */
    public static final Interface.Manager<WebUsbService, WebUsbService.Proxy> MANAGER =
            new Interface.Manager<WebUsbService, WebUsbService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebUsbService";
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
                public Stub buildStub(Core core, WebUsbService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebUsbService[] buildArray(int size) {
                    return new WebUsbService[size];
                }
            };

    /**
     * Ordinals identify each call in the message header; the request struct, the reply and the
     * header check in each ForwardToCallback class must all use the same value.
     */
    private static final int GET_DEVICES_ORDINAL = 0;
    private static final int SET_CLIENT_ORDINAL = 1;
    private static final int GET_PERMISSION_ORDINAL = 2;
    private static final int GET_DEVICE_ORDINAL = 3;
    private static final int FORGET_DEVICE_ORDINAL = 4;

    /**
     * Receiving end: wraps the implementation and splits incoming messages by whether they arrived
     * with a responder.
     */
    static final class Stub extends Interface.Stub<WebUsbService> {
        Stub(Core core, WebUsbService impl) {
            super(core, impl);
        }

        /**
         * Serves the one-way calls setClient and getDevice plus the run-or-close-pipe control
         * message. Expected flags copy the sync bit, so a message also marked as expecting a
         * response fails validation and is rejected, as are unknown ordinals and payloads that
         * fail to decode.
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
                        // setClient's payload is fully decoded before dispatch, so a decode
                        // failure leaves the implementation untouched.
                        WebUsbServiceSetClientParams data = WebUsbServiceSetClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setClient(data.client);
                        return true;
                    }
                    case GET_DEVICE_ORDINAL: {
                        WebUsbServiceGetDeviceParams data = WebUsbServiceGetDeviceParams.deserialize(messageWithHeader.getPayload());
                        // getDevice passes both guid and the interface request to the
                        // implementation; no reply is sent on this path.
                        getImpl().getDevice(data.guid, data.deviceRequest);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The control message is handled by the helper using MANAGER rather than
                        // by the implementation.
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
         * Serves the three calls that reply. Each gets a ProxyToResponder built from the responder
         * receiver and this message's request id, so the implementation's answer goes back as the
         * response to this exact request.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags start from MESSAGE_EXPECTS_RESPONSE_FLAG, so a one-way
                // message sent under one of these ordinals fails validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_DEVICES_ORDINAL: {
                        // The request struct has no fields, but decoding it still rejects a
                        // malformed payload before the implementation is called.
                        WebUsbServiceGetDevicesParams data =
                                WebUsbServiceGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDevices(new WebUsbServiceGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_PERMISSION_ORDINAL: {
                        WebUsbServiceGetPermissionParams data =
                                WebUsbServiceGetPermissionParams.deserialize(messageWithHeader.getPayload());
                        // options is passed as decoded, together with the responder that sends the
                        // answer when called.
                        getImpl().getPermission(data.options, new WebUsbServiceGetPermissionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case FORGET_DEVICE_ORDINAL: {
                        WebUsbServiceForgetDeviceParams data =
                                WebUsbServiceForgetDeviceParams.deserialize(messageWithHeader.getPayload());
                        // forgetDevice receives the decoded guid and a responder whose call sends
                        // the empty reply.
                        getImpl().forgetDevice(data.guid, new WebUsbServiceForgetDeviceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any decode failure lands here and is turned into a false return after the error
                // is printed.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller end: each method serializes its arguments with the matching ordinal and hands the
     * message to the pipe's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements WebUsbService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the empty request with the expects-response flag; the reply is routed to a
         * ForwardToCallback wrapping callback, which calls it with the decoded device list.
         */
        @Override
        public void getDevices(WebUsbService.GetDevices_Response callback) {
            WebUsbServiceGetDevicesParams _message = new WebUsbServiceGetDevicesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebUsbServiceGetDevicesResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way: the header carries only the ordinal, so no responder is registered.
         */
        @Override
        public void setClient(org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client) {
            WebUsbServiceSetClientParams _message = new WebUsbServiceSetClientParams();
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_CLIENT_ORDINAL)));
        }

        @Override
        public void getPermission(WebUsbRequestDeviceOptions options, WebUsbService.GetPermission_Response callback) {
            WebUsbServiceGetPermissionParams _message = new WebUsbServiceGetPermissionParams();
            _message.options = options;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_PERMISSION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebUsbServiceGetPermissionResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way: guid and deviceRequest are packed and sent with a plain header, so no response
         * is awaited.
         */
        @Override
        public void getDevice(String guid, InterfaceRequest<UsbDevice> deviceRequest) {
            WebUsbServiceGetDeviceParams _message = new WebUsbServiceGetDeviceParams();
            _message.guid = guid;
            _message.deviceRequest = deviceRequest;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICE_ORDINAL)));
        }

        /**
         * Expects an empty reply; the callback is invoked with no arguments once that reply
         * decodes.
         */
        @Override
        public void forgetDevice(String guid, WebUsbService.ForgetDevice_Response callback) {
            WebUsbServiceForgetDeviceParams _message = new WebUsbServiceForgetDeviceParams();
            _message.guid = guid;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FORGET_DEVICE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebUsbServiceForgetDeviceResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side answer object for getDevices: it holds the core, the responder receiver
     * and the request id taken from the incoming header, so call can build the response later
     * without the original message.
     */
    static class WebUsbServiceGetDevicesResponseParamsProxyToResponder implements WebUsbService.GetDevices_Response {
        /**
         * Core used to serialize the reply.
         */
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Stamped on the reply so the sending side can pair it with its request.
         */
        private final long mRequestId;

        WebUsbServiceGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps the device array in the response struct and sends it flagged as a response, under
         * the same ordinal as the request and with the stored request id.
         */
        @Override
        public void call(UsbDeviceInfo[] devices) {
            WebUsbServiceGetDevicesResponseParams _response = new WebUsbServiceGetDevicesResponseParams();
            _response.devices = devices;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getDevices reply, holding only the user callback.
     */
    static class WebUsbServiceGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebUsbService.GetDevices_Response mCallback;

        WebUsbServiceGetDevicesResponseParamsForwardToCallback(WebUsbService.GetDevices_Response callback) {
            mCallback = callback;
        }

        /**
         * Returns false, without calling the callback, if the header is not a response for
         * GET_DEVICES_ORDINAL or the payload fails to decode; only a valid reply reaches the
         * callback, with the decoded array.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebUsbServiceGetDevicesResponseParams response = WebUsbServiceGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for getDevices: no fields, so the struct is the 8-byte header alone.
     */
    static final class WebUsbServiceGetDevicesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WebUsbServiceGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceGetDevicesParams() {
            this(0);
        }

        public static WebUsbServiceGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetDevicesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Like every decode in this class, it returns null for a null decoder and lowers the
         * stack-depth count in finally even if header validation throws.
         */
        public static WebUsbServiceGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceGetDevicesParams result;
            try {
                // The only check on an empty request is that its header matches VERSION_ARRAY.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceGetDevicesParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * With no fields, encoding consists of reserving and writing the header.
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply for getDevices: an 8-byte header plus one pointer at offset 8 to the array of device
     * infos, 16 bytes in all.
     */
    static final class WebUsbServiceGetDevicesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UsbDeviceInfo[] devices;

        private WebUsbServiceGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceGetDevicesResponseParams() {
            this(0);
        }

        public static WebUsbServiceGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetDevicesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the array pointer at 8, then the array header, then each element pointer in turn.
         */
        public static WebUsbServiceGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceGetDevicesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceGetDevicesResponseParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 leaves the array length open; each element is a pointer to a
                    // UsbDeviceInfo struct read at 8 + 8 * i after the 8-byte array header, so the
                    // fourth entry, i = 3, sits at 32.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.devices = new UsbDeviceInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.devices[i1] = UsbDeviceInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null list goes to encodeNullPointer with nullable false, so the responder is
            // expected to pass an array; an empty array encodes with length 0.
            if (this.devices == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // The array is written through a pointer at offset 8 of the outer struct, with its
                // elements starting 8 bytes into the array block, matching the decode offsets.
                Encoder encoder2 = encoder0.encodePointerArray(this.devices.length, 8, -1);
                for (int i2 = 0; i2 < this.devices.length; ++i2) {
                    encoder2.encode(this.devices[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Request for setClient: the client field at offset 8 is read and written with the
     * associated-interface-not-supported helpers of the decoder and encoder.
     */
    static final class WebUsbServiceSetClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client;

        private WebUsbServiceSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceSetClientParams() {
            this(0);
        }

        public static WebUsbServiceSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceSetClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebUsbServiceSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceSetClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceSetClientParams(elementsOrVersion);
                // false means the field may not be null.
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset 8 that decode reads.
            encoder0.encode(this.client, 8, false);
        }
    }

    /**
     * Answer object for getPermission; like the getDevices one, it keeps the core, the receiver
     * and the request id so the reply can be matched to its request.
     */
    static class WebUsbServiceGetPermissionResponseParamsProxyToResponder implements WebUsbService.GetPermission_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WebUsbServiceGetPermissionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends the chosen device info as a response message under GET_PERMISSION_ORDINAL with the
         * stored request id.
         */
        @Override
        public void call(UsbDeviceInfo deviceInfo) {
            WebUsbServiceGetPermissionResponseParams _response = new WebUsbServiceGetPermissionResponseParams();
            _response.deviceInfo = deviceInfo;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_PERMISSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class WebUsbServiceGetPermissionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebUsbService.GetPermission_Response mCallback;

        WebUsbServiceGetPermissionResponseParamsForwardToCallback(WebUsbService.GetPermission_Response callback) {
            mCallback = callback;
        }

        /**
         * Checks that the message is a response for GET_PERMISSION_ORDINAL, decodes it and passes
         * the single device info on; a wrong header or a decode failure returns false and skips
         * the callback.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_PERMISSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebUsbServiceGetPermissionResponseParams response = WebUsbServiceGetPermissionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.deviceInfo);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for getPermission: the header plus a pointer at offset 8 to the options struct, 16
     * bytes.
     */
    static final class WebUsbServiceGetPermissionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public WebUsbRequestDeviceOptions options;

        private WebUsbServiceGetPermissionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceGetPermissionParams() {
            this(0);
        }

        public static WebUsbServiceGetPermissionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetPermissionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebUsbServiceGetPermissionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceGetPermissionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceGetPermissionParams(elementsOrVersion);
                // WebUsbRequestDeviceOptions.decode reads only a header, since that struct has no
                // fields.
                result.options = WebUsbRequestDeviceOptions.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // options is written as a nested struct through a pointer at offset 8, matching
            // decode.
            encoder0.encode(this.options, 8, false);
        }
    }

    /**
     * Reply for getPermission: one pointer at offset 8 to a UsbDeviceInfo struct, read and written
     * with nullable set to false.
     */
    static final class WebUsbServiceGetPermissionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UsbDeviceInfo deviceInfo;

        private WebUsbServiceGetPermissionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceGetPermissionResponseParams() {
            this(0);
        }

        public static WebUsbServiceGetPermissionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetPermissionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the single pointer at 8 and decodes the device info it refers to.
         */
        public static WebUsbServiceGetPermissionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceGetPermissionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceGetPermissionResponseParams(elementsOrVersion);
                result.deviceInfo = UsbDeviceInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceInfo, 8, false);
        }
    }

    /**
     * Request for getDevice: the guid string pointer at offset 8 and the interface request handle
     * at 16; with the header that makes 8 + 8 + 8 = 24 bytes.
     */
    static final class WebUsbServiceGetDeviceParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String guid;
        public InterfaceRequest<UsbDevice> deviceRequest;

        private WebUsbServiceGetDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceGetDeviceParams() {
            this(0);
        }

        public static WebUsbServiceGetDeviceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetDeviceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads guid and then the interface request in offset order; the depth counter is lowered
         * in finally whichever read fails.
         */
        public static WebUsbServiceGetDeviceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceGetDeviceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceGetDeviceParams(elementsOrVersion);
                result.guid = decoder.readString(8, false);
                // The interface request sits in the second slot at 16, after the guid pointer.
                result.deviceRequest = decoder.readInterfaceRequest(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 here must stay in step with decode.
            encoder0.encode(this.guid, 8, false);
            encoder0.encode(this.deviceRequest, 16, false);
        }
    }

    /**
     * Answer object for forgetDevice; call takes no arguments because the reply carries no data.
     */
    static class WebUsbServiceForgetDeviceResponseParamsProxyToResponder implements WebUsbService.ForgetDevice_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WebUsbServiceForgetDeviceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            WebUsbServiceForgetDeviceResponseParams _response = new WebUsbServiceForgetDeviceResponseParams();
            // The empty response still goes out as a full message carrying the ordinal, the
            // response flag and the request id the caller needs to match it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FORGET_DEVICE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class WebUsbServiceForgetDeviceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebUsbService.ForgetDevice_Response mCallback;

        WebUsbServiceForgetDeviceResponseParamsForwardToCallback(WebUsbService.ForgetDevice_Response callback) {
            mCallback = callback;
        }

        /**
         * Confirms the message is the forgetDevice reply and then calls the callback with no
         * arguments; otherwise it returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A wrong ordinal or a missing response flag means the message is not this reply,
                // so it is rejected without touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(FORGET_DEVICE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The empty reply is decoded only to check that it is well formed; the result is
                // dropped.
                WebUsbServiceForgetDeviceResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for forgetDevice: the header plus the guid string pointer at offset 8, 16 bytes.
     */
    static final class WebUsbServiceForgetDeviceParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String guid;

        private WebUsbServiceForgetDeviceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceForgetDeviceParams() {
            this(0);
        }

        public static WebUsbServiceForgetDeviceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceForgetDeviceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebUsbServiceForgetDeviceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceForgetDeviceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceForgetDeviceParams(elementsOrVersion);
                // guid is read from the pointer at offset 8 with nullable false.
                result.guid = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.guid, 8, false);
        }
    }

    /**
     * Empty reply for forgetDevice: only the 8-byte header is encoded and validated, so the reply
     * carries no data beyond it.
     */
    static final class WebUsbServiceForgetDeviceResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WebUsbServiceForgetDeviceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebUsbServiceForgetDeviceResponseParams() {
            this(0);
        }

        public static WebUsbServiceForgetDeviceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceForgetDeviceResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebUsbServiceForgetDeviceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebUsbServiceForgetDeviceResponseParams result;
            try {
                // The header is checked against VERSION_ARRAY, whose only entry is size 8 at
                // version 0.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebUsbServiceForgetDeviceResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; this is the whole reply body.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
