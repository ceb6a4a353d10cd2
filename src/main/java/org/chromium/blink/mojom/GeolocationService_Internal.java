/*
 * Connects blink.mojom.GeolocationService to a message pipe for its single method,
 * createGeolocation, which passes a Geolocation interface request and a user-gesture flag and gets
 * back an int status. On the calling side, Proxy serializes the params under ordinal 0 with the
 * expects-response flag and registers a ForwardToCallback receiver that decodes the reply and
 * calls the user's callback. On the serving side, Stub decodes the params in acceptWithResponder
 * and gives the implementation a ProxyToResponder, whose call serializes the status into a
 * response that carries the original request id. Control messages go to
 * InterfaceControlMessagesHelper together with MANAGER.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.Geolocation;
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

class GeolocationService_Internal {
    /**
     * Supplies the name and version 0 and builds the Proxy and Stub; the stub also passes it to
     * the control-message helpers.
     */
    public static final Interface.Manager<GeolocationService, GeolocationService.Proxy> MANAGER =
            new Interface.Manager<GeolocationService, GeolocationService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.GeolocationService";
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
                public Stub buildStub(Core core, GeolocationService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public GeolocationService[] buildArray(int size) {
                    return new GeolocationService[size];
                }
            };

    /**
     * Used for the request header, the response header and response validation; all three must
     * match for a reply to be accepted.
     */
    private static final int CREATE_GEOLOCATION_ORDINAL = 0;

    /**
     * Dispatches incoming messages on header type; createGeolocation is handled only in
     * acceptWithResponder because it expects a reply.
     */
    static final class Stub extends Interface.Stub<GeolocationService> {
        Stub(Core core, GeolocationService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none plus the sync flag when present, so sync state does not
                // affect validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // A createGeolocation message arriving without a responder falls through
                        // to here and is rejected.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests here must carry expects-response; the sync flag is copied from the
                // message so it does not affect validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_GEOLOCATION_ORDINAL: {
                        // If decoding throws, the catch below returns false and the implementation
                        // is never called.
                        GeolocationServiceCreateGeolocationParams data =
                                GeolocationServiceCreateGeolocationParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id, so the implementation can send the reply whenever it finishes.
                        getImpl().createGeolocation(data.geolocationReq, data.userGesture, new GeolocationServiceCreateGeolocationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    /**
     * Client side: each createGeolocation call becomes one outgoing request paired with a receiver
     * for its reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements GeolocationService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createGeolocation(InterfaceRequest<Geolocation> geolocationReq, boolean userGesture, GeolocationService.CreateGeolocation_Response callback) {
            GeolocationServiceCreateGeolocationParams _message = new GeolocationServiceCreateGeolocationParams();
            _message.geolocationReq = geolocationReq;
            _message.userGesture = userGesture;
            // The header sets expects-response with request id 0; the forwarder passed alongside
            // is what receives the reply message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_GEOLOCATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new GeolocationServiceCreateGeolocationResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation as its callback; turns the status it reports into a response
     * message back down the pipe.
     */
    static class GeolocationServiceCreateGeolocationResponseParamsProxyToResponder implements GeolocationService.CreateGeolocation_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        GeolocationServiceCreateGeolocationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            GeolocationServiceCreateGeolocationResponseParams _response = new GeolocationServiceCreateGeolocationResponseParams();
            _response.status = status;
            // The response reuses the request ordinal, sets the is-response flag and echoes
            // mRequestId, so the reply can be matched to its request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_GEOLOCATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply on the calling side and forwards the decoded status to the user's
     * callback.
     */
    static class GeolocationServiceCreateGeolocationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final GeolocationService.CreateGeolocation_Response mCallback;

        GeolocationServiceCreateGeolocationResponseParamsForwardToCallback(GeolocationService.CreateGeolocation_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a response for this ordinal before decoding its
                // payload.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_GEOLOCATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                GeolocationServiceCreateGeolocationResponseParams response = GeolocationServiceCreateGeolocationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request params in 16 bytes: an 8-byte header, the 4-byte interface request handle at offset
     * 8 and the boolean in bit 0 of offset 12, giving 13 bytes padded to 16.
     */
    static final class GeolocationServiceCreateGeolocationParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Encode and decode both pass false for the nullable argument of this field.
         */
        public InterfaceRequest<Geolocation> geolocationReq;
        public boolean userGesture;

        private GeolocationServiceCreateGeolocationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GeolocationServiceCreateGeolocationParams() {
            this(0);
        }

        public static GeolocationServiceCreateGeolocationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GeolocationServiceCreateGeolocationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads each field at the same offset encode writes it, so the two methods must change
         * together.
         */
        public static GeolocationServiceCreateGeolocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GeolocationServiceCreateGeolocationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GeolocationServiceCreateGeolocationParams(elementsOrVersion);
                result.geolocationReq = decoder.readInterfaceRequest(8, false);
                // Bit 0 of the byte at offset 12, the same position encode writes.
                result.userGesture = decoder.readBoolean(12, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.geolocationReq, 8, false);
            encoder0.encode(this.userGesture, 12, 0);
        }
    }

    /**
     * Response params: an 8-byte header plus the 4-byte int status at offset 8, padded to 16
     * bytes.
     */
    static final class GeolocationServiceCreateGeolocationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        private GeolocationServiceCreateGeolocationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GeolocationServiceCreateGeolocationResponseParams() {
            this(0);
        }

        public static GeolocationServiceCreateGeolocationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GeolocationServiceCreateGeolocationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static GeolocationServiceCreateGeolocationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GeolocationServiceCreateGeolocationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GeolocationServiceCreateGeolocationResponseParams(elementsOrVersion);
                // Status is read as a plain int at offset 8, with no range check here.
                result.status = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes status at offset 8, matching where decode reads it.
            encoder0.encode(this.status, 8);
        }
    }
}
