/*
 * Binds an interface with a single request-reply method over a message pipe. On the calling side,
 * Proxy packs a Url into a params struct, sends it with the expects-response flag and registers a
 * ForwardToCallback receiver that later decodes the boolean reply and runs the caller's callback.
 * On the serving side, Stub validates each header, decodes the params for ordinal 0 and calls the
 * implementation with a ProxyToResponder, which serializes the answer under the same ordinal and
 * the original request id. MANAGER ties the interface name and version 0 to the proxy and stub
 * builders.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

class GpuDataManager_Internal {
    /**
     * Factory the bindings use to name the interface, report version 0 and build proxies, stubs
     * and arrays; the control-message helpers below are handed this object.
     */
    public static final Interface.Manager<GpuDataManager, GpuDataManager.Proxy> MANAGER =
            new Interface.Manager<GpuDataManager, GpuDataManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.GpuDataManager";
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
                public Stub buildStub(Core core, GpuDataManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public GpuDataManager[] buildArray(int size) {
                    return new GpuDataManager[size];
                }
            };

    /**
     * Message type of are3DapIsBlockedForUrl; the Stub switch, the request header, the reply
     * header and the reply check all use it, so one value must hold on both ends.
     */
    private static final int ARE3_DAP_IS_BLOCKED_FOR_URL_ORDINAL = 0;

    /**
     * Server side: turns incoming messages into calls on the wrapped GpuDataManager
     * implementation.
     */
    static final class Stub extends Interface.Stub<GpuDataManager> {
        Stub(Core core, GpuDataManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message needing no reply starts with no expected flags; the sync flag is
                // copied from the header so the expected set matches whether or not the sender
                // marked the message sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Only the run-or-close-pipe control message is handled here; every other type,
                // ordinal 0 included, returns false.
                switch(header.getType()) {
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages on this path must carry the expects-response flag, with sync again
                // mirrored from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ARE3_DAP_IS_BLOCKED_FOR_URL_ORDINAL: {
                        GpuDataManagerAre3DapIsBlockedForUrlParams data =
                                GpuDataManagerAre3DapIsBlockedForUrlParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request id,
                        // so the answer can be sent later and still be paired with this request.
                        getImpl().are3DapIsBlockedForUrl(data.url, new GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered by the helper, which is given MANAGER
                        // and the reply receiver.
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
     * Client side: each call becomes one serialized message on the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements GpuDataManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void are3DapIsBlockedForUrl(Url url, GpuDataManager.Are3DapIsBlockedForUrl_Response callback) {
            GpuDataManagerAre3DapIsBlockedForUrlParams _message = new GpuDataManagerAre3DapIsBlockedForUrlParams();
            _message.url = url;
            // The header carries ordinal 0, the expects-response flag and request id 0; the
            // ForwardToCallback object is handed the reply and turns it into a callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ARE3_DAP_IS_BLOCKED_FOR_URL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side reply object: holds what is needed to answer one request after the
     * implementation finishes.
     */
    static class GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder implements GpuDataManager.Are3DapIsBlockedForUrl_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id taken from the incoming header; it is written into the reply header.
         */
        private final long mRequestId;

        GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean isBlocked) {
            GpuDataManagerAre3DapIsBlockedForUrlResponseParams _response = new GpuDataManagerAre3DapIsBlockedForUrlResponseParams();
            _response.isBlocked = isBlocked;
            // The reply reuses the request's ordinal, sets the response flag and carries the saved
            // request id; the ordinal and flag are what ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ARE3_DAP_IS_BLOCKED_FOR_URL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side reply handler: validates the reply header, decodes the boolean and runs the
     * caller's callback once for each reply it accepts.
     */
    static class GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final GpuDataManager.Are3DapIsBlockedForUrl_Response mCallback;

        GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback(GpuDataManager.Are3DapIsBlockedForUrl_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the response flag is refused before any
                // decoding, and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(ARE3_DAP_IS_BLOCKED_FOR_URL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                GpuDataManagerAre3DapIsBlockedForUrlResponseParams response = GpuDataManagerAre3DapIsBlockedForUrlResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.isBlocked);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload: 8-byte header plus one 8-byte pointer to the Url at offset 8, giving 16
     * bytes.
     */
    static final class GpuDataManagerAre3DapIsBlockedForUrlParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;

        private GpuDataManagerAre3DapIsBlockedForUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuDataManagerAre3DapIsBlockedForUrlParams() {
            this(0);
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the bytes in a Message with no handles before decoding.
         */
        public static GpuDataManagerAre3DapIsBlockedForUrlParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before the nested Url is decoded and restored in finally, even
            // when a read throws.
            decoder.increaseStackDepth();
            GpuDataManagerAre3DapIsBlockedForUrlParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GpuDataManagerAre3DapIsBlockedForUrlParams(elementsOrVersion);
                // Follows the pointer at offset 8 (false marks it non-nullable) and decodes the
                // Url struct it refers to.
                result.url = Url.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the pointer slot at offset 8 and the Url it refers to, the same slot decode
            // reads.
            encoder0.encode(this.url, 8, false);
        }
    }

    /**
     * Reply payload: the boolean occupies bit 0 of the byte at offset 8, and the field area is
     * padded to 8 bytes, so the struct is 8 + 8 = 16 bytes.
     */
    static final class GpuDataManagerAre3DapIsBlockedForUrlResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean isBlocked;

        private GpuDataManagerAre3DapIsBlockedForUrlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuDataManagerAre3DapIsBlockedForUrlResponseParams() {
            this(0);
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GpuDataManagerAre3DapIsBlockedForUrlResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GpuDataManagerAre3DapIsBlockedForUrlResponseParams(elementsOrVersion);
                // Offset 8, bit 0 is the same position encode writes, so the two must change
                // together.
                result.isBlocked = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Sets bit 0 at offset 8 from isBlocked; the remaining bits of the padded field area
            // carry nothing.
            encoder0.encode(this.isBlocked, 8, 0);
        }
    }
}
