/*
 * Carries the single getSensor method over mojo as a request and reply. Proxy writes the sensor
 * type into a params struct and sends it with the expects-response flag and a ForwardToCallback
 * receiver. On the other side, Stub handles ordinal 0 only through acceptWithResponder, decodes
 * the type and gives the implementation a ProxyToResponder. That responder serializes an int
 * result and a SensorInitParams struct under the same ordinal and request id, and
 * ForwardToCallback decodes the reply and calls the caller's callback. MANAGER names the interface
 * and builds proxies, stubs and arrays.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.SensorInitParams;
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

class WebSensorProvider_Internal {
    /**
     * Factory and identity for the interface, and also passed to the control-message helpers in
     * Stub.
     */
    public static final Interface.Manager<WebSensorProvider, WebSensorProvider.Proxy> MANAGER =
            new Interface.Manager<WebSensorProvider, WebSensorProvider.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebSensorProvider";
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
                public Stub buildStub(Core core, WebSensorProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebSensorProvider[] buildArray(int size) {
                    return new WebSensorProvider[size];
                }
            };

    /**
     * The only method ordinal; it is the header type of both the request and its reply.
     */
    private static final int GET_SENSOR_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebSensorProvider> {
        Stub(Core core, WebSensorProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The one-way path handles no method of this interface, because getSensor needs a
                // reply; only the run-or-close-pipe control message is served.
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
                        // Ordinal 0 arriving without a responder lands here and is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures here are printed to standard error and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry the expects-response flag; the sync bit is copied, so sync
                // and non-sync calls both pass.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_SENSOR_ORDINAL: {
                        WebSensorProviderGetSensorParams data =
                                WebSensorProviderGetSensorParams.deserialize(messageWithHeader.getPayload());
                        // The request id comes from the incoming header, so the reply carries the
                        // same id.
                        getImpl().getSensor(data.type, new WebSensorProviderGetSensorResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Client side of the interface; getSensor is the only method it sends.
     */
    static final class Proxy extends Interface.AbstractProxy implements WebSensorProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSensor(int type, WebSensorProvider.GetSensor_Response callback) {
            WebSensorProviderGetSensorParams _message = new WebSensorProviderGetSensorParams();
            _message.type = type;
            // Sent with request id 0 and the expects-response flag; the reply goes to a
            // ForwardToCallback that wraps the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SENSOR_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebSensorProviderGetSensorResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply sender on the stub side; call builds the response struct and sends it back through the
     * receiver it was given.
     */
    static class WebSensorProviderGetSensorResponseParamsProxyToResponder implements WebSensorProvider.GetSensor_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WebSensorProviderGetSensorResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, SensorInitParams initParams) {
            WebSensorProviderGetSensorResponseParams _response = new WebSensorProviderGetSensorResponseParams();
            _response.result = result;
            _response.initParams = initParams;
            // The header reuses GET_SENSOR_ORDINAL, sets the is-response flag and carries the
            // saved request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_SENSOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with accept, because a reply needs no answer of its own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver on the proxy side; it decodes the response message and passes result and
     * initParams to the caller's callback.
     */
    static class WebSensorProviderGetSensorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebSensorProvider.GetSensor_Response mCallback;

        WebSensorProviderGetSensorResponseParamsForwardToCallback(WebSensorProvider.GetSensor_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must have type GET_SENSOR_ORDINAL and the is-response flag; otherwise
                // false is returned and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_SENSOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebSensorProviderGetSensorResponseParams response = WebSensorProviderGetSensorResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.initParams);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout: the 8-byte header, the int type at offset 8 and 4 bytes of padding, 16 bytes
     * in total.
     */
    static final class WebSensorProviderGetSensorParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int type;

        private WebSensorProviderGetSensorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSensorProviderGetSensorParams() {
            this(0);
        }

        public static WebSensorProviderGetSensorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSensorProviderGetSensorParams deserialize(ByteBuffer data) {
            // The bytes are wrapped with an empty handle list, so nothing decoded this way can
            // carry handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebSensorProviderGetSensorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebSensorProviderGetSensorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebSensorProviderGetSensorParams(elementsOrVersion);
                // The type is read as a plain int at offset 8, right after the header.
                result.type = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Reserves the struct and writes its 16-byte header; the returned encoder then places
            // type at offset 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.type, 8);
        }
    }

    /**
     * Reply layout: the 8-byte header, the result int at offset 8, padding up to 16, and a pointer
     * to SensorInitParams at 16, 24 bytes in total.
     */
    static final class WebSensorProviderGetSensorResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public SensorInitParams initParams;

        private WebSensorProviderGetSensorResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebSensorProviderGetSensorResponseParams() {
            this(0);
        }

        public static WebSensorProviderGetSensorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebSensorProviderGetSensorResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebSensorProviderGetSensorResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebSensorProviderGetSensorResponseParams result;
            try {
                // The header is checked against VERSION_ARRAY, size 24 at version 0; on failure
                // the exception still passes through finally.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebSensorProviderGetSensorResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
                // The initParams pointer is read as non-nullable, so a reply with a null pointer
                // fails to decode.
                result.initParams = SensorInitParams.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            // Same offsets as decode: result at 8 and the non-nullable initParams pointer at 16.
            encoder0.encode(this.initParams, 16, false);
        }
    }
}
