/*
 * Binds the MediaDrmSupport interface to mojo messages: MANAGER names the interface and builds a
 * Proxy for callers and a Stub around an implementation. A call starts in
 * Proxy.isKeySystemSupported, which encodes the key system and secure flag into a Params message
 * marked as expecting a response. The remote Stub decodes that message, calls the implementation
 * and hands it a ProxyToResponder. That responder wraps the result in ResponseParams tagged with
 * the original request id. On the caller side, ForwardToCallback checks and decodes the reply and
 * invokes the caller's callback.
 */
package org.chromium.media.mojom;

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

class MediaDrmSupport_Internal {
    /**
     * Passed to the control-message helpers in Stub, so its name and version 0 are what those
     * helpers work with; buildArray lets generic code create typed arrays.
     */
    public static final Interface.Manager<MediaDrmSupport, MediaDrmSupport.Proxy> MANAGER =
            new Interface.Manager<MediaDrmSupport, MediaDrmSupport.Proxy>() {

                @Override
                public String getName() {
                    return "media.mojom.MediaDrmSupport";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(
                        Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        Core core, MediaDrmSupport impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MediaDrmSupport[] buildArray(int size) {
                    return new MediaDrmSupport[size];
                }
            };

    
    /**
     * Shared by the request header in Proxy, the response header in ProxyToResponder and the
     * header checks in ForwardToCallback and Stub, so changing it in one place alone would stop
     * requests and replies from matching.
     */
    private static final int IS_KEY_SYSTEM_SUPPORTED_ORDINAL = 0;

    
    /**
     * Implementation-side callback: each instance is tied to one incoming request through
     * mRequestId and to the receiver that carries the reply back.
     */
    static class MediaDrmSupportIsKeySystemSupportedResponseParamsProxyToResponder implements MediaDrmSupport.IsKeySystemSupported_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        MediaDrmSupportIsKeySystemSupportedResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(MediaDrmSupportResult keySystemSupports) {
            MediaDrmSupportIsKeySystemSupportedResponseParams _response = new MediaDrmSupportIsKeySystemSupportedResponseParams();
            _response.keySystemSupports = keySystemSupports;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    IS_KEY_SYSTEM_SUPPORTED_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver handed to acceptWithResponder; it turns the one expected reply into a
     * call on the caller's callback.
     */
    static class MediaDrmSupportIsKeySystemSupportedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final MediaDrmSupport.IsKeySystemSupported_Response mCallback;

        MediaDrmSupportIsKeySystemSupportedResponseParamsForwardToCallback(
                MediaDrmSupport.IsKeySystemSupported_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with another ordinal or without the response flag is rejected, and the
                // callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(
                        IS_KEY_SYSTEM_SUPPORTED_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                MediaDrmSupportIsKeySystemSupportedResponseParams response = MediaDrmSupportIsKeySystemSupportedResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.keySystemSupports);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for isKeySystemSupported, holding a single pointer to the result.
     */
    static final class MediaDrmSupportIsKeySystemSupportedResponseParams extends Struct {

        /**
         * 16 bytes = 8-byte header + one 8-byte pointer to the MediaDrmSupportResult.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MediaDrmSupportResult keySystemSupports;

        private MediaDrmSupportIsKeySystemSupportedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaDrmSupportIsKeySystemSupportedResponseParams() {
            this(0);
        }

        public static MediaDrmSupportIsKeySystemSupportedResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmSupportIsKeySystemSupportedResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static MediaDrmSupportIsKeySystemSupportedResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Stack depth bounds nesting, since decoding this struct descends into
            // MediaDrmSupportResult and then into Version.
            decoder0.increaseStackDepth();
            MediaDrmSupportIsKeySystemSupportedResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MediaDrmSupportIsKeySystemSupportedResponseParams(elementsOrVersion);
                
                // Offset 8 and nullable, so a null pointer leads MediaDrmSupportResult.decode to
                // yield a null keySystemSupports.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.keySystemSupports = MediaDrmSupportResult.decode(decoder1);
                
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * @see Struct#encode(Encoder)
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(this.keySystemSupports, 8, true);
        }
    }

    /**
     * Request payload for isKeySystemSupported.
     */
    static final class MediaDrmSupportIsKeySystemSupportedParams extends Struct {

        /**
         * 24 bytes = 8-byte header + 8-byte string pointer at offset 8 + 8 bytes with isSecure as
         * bit 0 at offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String keySystem;

        public boolean isSecure;

        private MediaDrmSupportIsKeySystemSupportedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaDrmSupportIsKeySystemSupportedParams() {
            this(0);
        }

        public static MediaDrmSupportIsKeySystemSupportedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmSupportIsKeySystemSupportedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static MediaDrmSupportIsKeySystemSupportedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            MediaDrmSupportIsKeySystemSupportedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MediaDrmSupportIsKeySystemSupportedParams(elementsOrVersion);
                
                // Not nullable: keySystem must be non-null both here and in encode.
                result.keySystem = decoder0.readString(8, false);
                
                result.isSecure = decoder0.readBoolean(16, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * @see Struct#encode(Encoder)
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(this.keySystem, 8, false);
            encoder0.encode(this.isSecure, 16, 0);
        }
    }

    /**
     * Caller-side object; each call serializes its arguments and sends them through the proxy
     * handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements MediaDrmSupport.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void isKeySystemSupported(String keySystem, boolean isSecure, MediaDrmSupport.IsKeySystemSupported_Response callback) {
            // The request id is written as 0 here; the reply reaches the callback through the
            // ForwardToCallback passed alongside the message.
            MediaDrmSupportIsKeySystemSupportedParams _message = new MediaDrmSupportIsKeySystemSupportedParams();
            _message.keySystem = keySystem;
            _message.isSecure = isSecure;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    IS_KEY_SYSTEM_SUPPORTED_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new MediaDrmSupportIsKeySystemSupportedResponseParamsForwardToCallback(callback));
        }
    }

    static final class Stub extends Interface.Stub<MediaDrmSupport> {

        Stub(Core core, MediaDrmSupport impl) {
            super(core, impl);
        }

        /**
         * accept handles messages that expect no reply; the only type served is the
         * run-or-close-pipe control message, so a MediaDrmSupport call arriving here returns
         * false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The sync bit is copied from the header so that a sync and an async message both
                // match the expected flags; apart from that, no flag is expected.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed on stderr and the message is refused with false
                // rather than the exception being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags require the expects-response bit, plus the sync bit when
                // the header carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case IS_KEY_SYSTEM_SUPPORTED_ORDINAL: {

                        // deserialize throws DeserializationException on a bad payload, which is
                        // caught below.
                        MediaDrmSupportIsKeySystemSupportedParams data =

                                MediaDrmSupportIsKeySystemSupportedParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this request's id so the implementation may
                        // answer later; true is returned as soon as the call is dispatched, not
                        // when it replies.
                        getImpl().isKeySystemSupported(data.keySystem, data.isSecure,
                                    new MediaDrmSupportIsKeySystemSupportedResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

}
