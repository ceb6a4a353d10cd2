/*
 * Connects InputDeviceManager calls to mojo messages in both directions. On the client side, Proxy
 * turns each call into a params struct sent under the method's ordinal with the expects-response
 * flag. It also registers a ForwardToCallback receiver that checks the reply header, decodes the
 * response struct and hands its results to the caller's callback. On the service side, Stub
 * validates the incoming header, decodes the params for that ordinal and calls the implementation.
 * The implementation gets a ProxyToResponder, which serializes the results under the same ordinal
 * and the original request id. Interface control messages are passed to
 * InterfaceControlMessagesHelper with MANAGER.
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

class InputDeviceManager_Internal {
    /**
     * Ties the interface name and version 0 to factories for Proxy, Stub and arrays. The same
     * object is handed to the control-message helper so it can answer on behalf of this interface.
     */
    public static final Interface.Manager<InputDeviceManager, InputDeviceManager.Proxy> MANAGER =
            new Interface.Manager<InputDeviceManager, InputDeviceManager.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.InputDeviceManager";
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
                public Stub buildStub(Core core, InputDeviceManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public InputDeviceManager[] buildArray(int size) {
                    return new InputDeviceManager[size];
                }
            };

    /**
     * These ordinals are the message type in each header. Proxy, Stub, the responders and the
     * callback wrappers must all agree on them per method, otherwise replies fail header
     * validation and are dropped.
     */
    private static final int GET_DEVICES_ORDINAL = 0;
    private static final int GET_DEVICES_AND_SET_CLIENT_ORDINAL = 1;

    /**
     * Service-side dispatcher that decodes incoming requests and calls the implementation obtained
     * through getImpl().
     */
    static final class Stub extends Interface.Stub<InputDeviceManager> {
        Stub(Core core, InputDeviceManager impl) {
            super(core, impl);
        }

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
                // Both interface methods reply, so the only type accepted here is the
                // run-or-close-pipe control message; every other type returns false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are logged to standard error and reported as not accepted
                // instead of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Every method here answers, so expects-response is required. A sync flag in the
                // header is tolerated by adding it to the expected set.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_DEVICES_ORDINAL: {
                        // Deserializing checks the payload header against the known version, even
                        // though this struct carries no arguments.
                        InputDeviceManagerGetDevicesParams data =
                                InputDeviceManagerGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id, so the eventual reply is matched
                        // to this request.
                        getImpl().getDevices(new InputDeviceManagerGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_DEVICES_AND_SET_CLIENT_ORDINAL: {
                        InputDeviceManagerGetDevicesAndSetClientParams data =
                                InputDeviceManagerGetDevicesAndSetClientParams.deserialize(messageWithHeader.getPayload());
                        // The decoded client is passed straight to the implementation along with a
                        // responder for the results.
                        getImpl().getDevicesAndSetClient(data.client, new InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are answered by the helper, which uses the receiver
                        // to send its reply.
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
     * Client side: each call fills a params struct and serializes it with a header of the method
     * ordinal, expects-response, and request id 0. It then passes the message to the receiver
     * together with a wrapper that will decode the reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements InputDeviceManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDevices(InputDeviceManager.GetDevices_Response callback) {
            InputDeviceManagerGetDevicesParams _message = new InputDeviceManagerGetDevicesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InputDeviceManagerGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevicesAndSetClient(org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client, InputDeviceManager.GetDevicesAndSetClient_Response callback) {
            InputDeviceManagerGetDevicesAndSetClientParams _message = new InputDeviceManagerGetDevicesAndSetClientParams();
            _message.client = client;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation as the GetDevices callback. Calling it sends the results back
     * over the receiver the request arrived on.
     */
    static class InputDeviceManagerGetDevicesResponseParamsProxyToResponder implements InputDeviceManager.GetDevices_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        InputDeviceManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(InputDeviceInfo[] results) {
            InputDeviceManagerGetDevicesResponseParams _response = new InputDeviceManagerGetDevicesResponseParams();
            _response.results = results;
            // The reply reuses the request's ordinal and id, but carries is-response instead of
            // expects-response. Those are exactly the values the ForwardToCallback on the calling
            // side validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the GetDevices reply, which unpacks the results array and passes it
     * to the caller's callback.
     */
    static class InputDeviceManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InputDeviceManager.GetDevices_Response mCallback;

        InputDeviceManagerGetDevicesResponseParamsForwardToCallback(InputDeviceManager.GetDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the is-response flag is refused, and the
                // callback is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                InputDeviceManagerGetDevicesResponseParams response = InputDeviceManagerGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.results);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is dropped silently: the callback is not called and
                // nothing is logged.
                return false;
            }
        }
    }

    /**
     * Request struct for GetDevices, which holds no arguments; its encoding is just the 8-byte
     * header.
     */
    static final class InputDeviceManagerGetDevicesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private InputDeviceManagerGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputDeviceManagerGetDevicesParams() {
            this(0);
        }

        public static InputDeviceManagerGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputDeviceManagerGetDevicesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputDeviceManagerGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputDeviceManagerGetDevicesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputDeviceManagerGetDevicesParams(elementsOrVersion);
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

    static final class InputDeviceManagerGetDevicesResponseParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer slot for the results array.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * A null array is encoded as a null pointer at offset 8.
         */
        public InputDeviceInfo[] results;

        private InputDeviceManagerGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputDeviceManagerGetDevicesResponseParams() {
            this(0);
        }

        public static InputDeviceManagerGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputDeviceManagerGetDevicesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputDeviceManagerGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputDeviceManagerGetDevicesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputDeviceManagerGetDevicesResponseParams(elementsOrVersion);
                {
                    // The array pointer lives at offset 8, just after the struct header, and is
                    // read as non-nullable. The array's own header then supplies the element count
                    // used to size the result.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.results = new InputDeviceInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits at 8 + 8*i inside the array, after its 8-byte
                        // header with one 8-byte slot per entry. For example, the third device (i
                        // = 2) is read from offset 24. Each element is decoded as its own empty
                        // struct.
                        result.results[i1] = InputDeviceInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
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
                // A null results array becomes a null pointer in slot 8, rather than an empty
                // array.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates an array with results.length pointer slots. Element i is written at 8
                // + 8*i, matching the offsets decode reads, so a two-element array uses offsets 8
                // and 16.
                Encoder encoder2 = encoder0.encodePointerArray(this.results.length, 8, -1);
                for (int i2 = 0; i2 < this.results.length; ++i2) {
                    encoder2.encode(this.results[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Given to the implementation as the GetDevicesAndSetClient callback. It serializes the
     * results under that method's ordinal and the original request id.
     */
    static class InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder implements InputDeviceManager.GetDevicesAndSetClient_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(InputDeviceInfo[] results) {
            InputDeviceManagerGetDevicesAndSetClientResponseParams _response = new InputDeviceManagerGetDevicesAndSetClientResponseParams();
            _response.results = results;
            // Ordinal and request id must match the request, or the waiting ForwardToCallback
            // rejects the reply.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the GetDevicesAndSetClient reply. It validates the header, decodes
     * the results and invokes the caller's callback.
     */
    static class InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InputDeviceManager.GetDevicesAndSetClient_Response mCallback;

        InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback(InputDeviceManager.GetDevicesAndSetClient_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a reply with this method's ordinal and the is-response flag reaches the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVICES_AND_SET_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                InputDeviceManagerGetDevicesAndSetClientResponseParams response = InputDeviceManagerGetDevicesAndSetClientResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.results);
                return true;
            } catch (DeserializationException e) {
                // Undecodable replies are dropped without calling the callback.
                return false;
            }
        }
    }

    /**
     * Request struct for GetDevicesAndSetClient, carrying the client in one 8-byte slot after the
     * header, for 16 bytes in total.
     */
    static final class InputDeviceManagerGetDevicesAndSetClientParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client;

        private InputDeviceManagerGetDevicesAndSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputDeviceManagerGetDevicesAndSetClientParams() {
            this(0);
        }

        public static InputDeviceManagerGetDevicesAndSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputDeviceManagerGetDevicesAndSetClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputDeviceManagerGetDevicesAndSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputDeviceManagerGetDevicesAndSetClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputDeviceManagerGetDevicesAndSetClientParams(elementsOrVersion);
                // The client is read from offset 8 with nullable set to false, the same offset
                // encode writes it to.
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 as non-nullable, matching what decode reads back.
            encoder0.encode(this.client, 8, false);
        }
    }

    /**
     * Response struct for GetDevicesAndSetClient, with the same layout as the GetDevices response:
     * one pointer at offset 8 to an array of device structs.
     */
    static final class InputDeviceManagerGetDevicesAndSetClientResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InputDeviceInfo[] results;

        private InputDeviceManagerGetDevicesAndSetClientResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputDeviceManagerGetDevicesAndSetClientResponseParams() {
            this(0);
        }

        public static InputDeviceManagerGetDevicesAndSetClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputDeviceManagerGetDevicesAndSetClientResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputDeviceManagerGetDevicesAndSetClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputDeviceManagerGetDevicesAndSetClientResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputDeviceManagerGetDevicesAndSetClientResponseParams(elementsOrVersion);
                {
                    // Same array layout as the GetDevices response: the pointer sits at offset 8,
                    // and the element count comes from the array header.
                    Decoder decoder3 = decoder.readPointer(8, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.results = new InputDeviceInfo[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Entry i is read from 8 + 8*i within the array, so the first entry is at
                        // 8 and the second at 16.
                        result.results[i3] = InputDeviceInfo.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            // A null array is sent as a null pointer at offset 8.
            if (this.results == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Each of the results.length elements goes into its own 8-byte slot at 8 + 8*i,
                // mirroring the decode loop.
                Encoder encoder4 = encoder0.encodePointerArray(this.results.length, 8, -1);
                for (int i4 = 0; i4 < this.results.length; ++i4) {
                    encoder4.encode(this.results[i4], 8 + 8 * i4, false);
                }
            }
        }
    }
}
