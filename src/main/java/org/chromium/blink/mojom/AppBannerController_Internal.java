/*
 * Carries the AppBannerController mojom interface, whose one method, bannerPromptRequest, sends a
 * service interface, an interface request and an array of platform strings and gets an int reply.
 * On the calling side, Proxy serializes the arguments with the expects-response flag and registers
 * a ForwardToCallback that decodes the reply and calls the caller's callback. On the serving side,
 * Stub decodes the request on its responder path and hands the implementation a ProxyToResponder,
 * which later serializes the reply with the response flag and the request's id. The one-way path
 * handles only the pipe control message.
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

class AppBannerController_Internal {
    /**
     * Factory for the interface's name, version 0, proxies, stubs and arrays; decode uses
     * AppBannerService.MANAGER, not this one, to rebuild the service argument.
     */
    public static final Interface.Manager<AppBannerController, AppBannerController.Proxy> MANAGER =
            new Interface.Manager<AppBannerController, AppBannerController.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AppBannerController";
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
                public Stub buildStub(Core core, AppBannerController impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AppBannerController[] buildArray(int size) {
                    return new AppBannerController[size];
                }
            };

    /**
     * Type number used for the request, for the reply built by ProxyToResponder and for the check
     * in ForwardToCallback; all three must agree.
     */
    private static final int BANNER_PROMPT_REQUEST_ORDINAL = 0;

    static final class Stub extends Interface.Stub<AppBannerController> {
        Stub(Core core, AppBannerController impl) {
            super(core, impl);
        }

        /**
         * One-way path. The only method expects a reply, so ordinal 0 is not matched here and
         * falls to default, returning false; just the run-or-close-pipe control message is served.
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
         * Reply-expecting path: the expected flags are MESSAGE_EXPECTS_RESPONSE_FLAG plus the
         * header's own sync bit, and a valid request is decoded and passed on with a responder
         * bound to this core, the reply receiver and the request id.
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
                    case BANNER_PROMPT_REQUEST_ORDINAL: {
                        AppBannerControllerBannerPromptRequestParams data =
                                AppBannerControllerBannerPromptRequestParams.deserialize(messageWithHeader.getPayload());
                        // True is returned as soon as the implementation has been called; the
                        // reply goes out only when the implementation invokes the responder's
                        // call.
                        getImpl().bannerPromptRequest(data.appBannerService, data.interfaceRequest, data.platforms, new AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported with false, and no
                // reply is sent for them.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: serializes the arguments under a header with MESSAGE_EXPECTS_RESPONSE_FLAG and
     * request id 0, and sends it with acceptWithResponder so the reply reaches the given callback
     * through ForwardToCallback.
     */
    static final class Proxy extends Interface.AbstractProxy implements AppBannerController.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bannerPromptRequest(AppBannerService appBannerService, InterfaceRequest<AppBannerEvent> interfaceRequest, String[] platforms, AppBannerController.BannerPromptRequest_Response bannerPromptRequest_Response) {
            AppBannerControllerBannerPromptRequestParams _message = new AppBannerControllerBannerPromptRequestParams();
            _message.appBannerService = appBannerService;
            _message.interfaceRequest = interfaceRequest;
            _message.platforms = platforms;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(BANNER_PROMPT_REQUEST_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback(bannerPromptRequest_Response));
        }
    }

    /**
     * Server-side responder created per request; it keeps the core, the receiver for the reply and
     * the request id taken from the incoming header.
     */
    static class AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder implements AppBannerController.BannerPromptRequest_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps reply in the response struct and sends it under the same ordinal with
         * MESSAGE_IS_RESPONSE_FLAG and the stored request id, so the caller can match it to its
         * request; a request with id 7 gets a reply header carrying 7.
         */
        @Override
        public void call(int reply) {
            AppBannerControllerBannerPromptRequestResponseParams _response = new AppBannerControllerBannerPromptRequestResponseParams();
            _response.reply = reply;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(BANNER_PROMPT_REQUEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the reply: it checks that the header has the request's ordinal and
     * the response flag, decodes the int and calls the stored callback.
     */
    static class AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final AppBannerController.BannerPromptRequest_Response mCallback;

        AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback(AppBannerController.BannerPromptRequest_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(BANNER_PROMPT_REQUEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AppBannerControllerBannerPromptRequestResponseParams response = AppBannerControllerBannerPromptRequestResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.reply);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stub paths, a decode failure here is not printed; it only returns
                // false, and the callback is not called.
                return false;
            }
        }
    }

    /**
     * Request payload: after the 8-byte header, the service, the interface request and the
     * platforms pointer take slots at offsets 8, 16 and 24, and the last 8-byte pointer ends at
     * 32, the STRUCT_SIZE.
     */
    static final class AppBannerControllerBannerPromptRequestParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AppBannerService appBannerService;
        public InterfaceRequest<AppBannerEvent> interfaceRequest;
        public String[] platforms;

        private AppBannerControllerBannerPromptRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AppBannerControllerBannerPromptRequestParams() {
            this(0);
        }

        public static AppBannerControllerBannerPromptRequestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AppBannerControllerBannerPromptRequestParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header, rebuilds the service
         * through AppBannerService.MANAGER at offset 8, reads the interface request at 16, and
         * decodes the platform strings from the array the pointer at 24 refers to.
         */
        public static AppBannerControllerBannerPromptRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AppBannerControllerBannerPromptRequestParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AppBannerControllerBannerPromptRequestParams(elementsOrVersion);
                result.appBannerService = decoder.readServiceInterface(8, false, AppBannerService.MANAGER);
                result.interfaceRequest = decoder.readInterfaceRequest(16, false);
                {
                    Decoder decoder1 = decoder.readPointer(24, false);
                    // The -1 tells the array header read that no fixed length is expected; the
                    // length stored in the header sizes the result, so an array of 0 elements
                    // yields an empty String[].
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.platforms = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Elements are 8-byte string pointers after the array's 8-byte header, so
                        // element i sits at 8 + 8 * i; element 2, for instance, is at 24. Each is
                        // read with nullable false.
                        result.platforms[i1] = decoder1.readString(8 + 8 * i1, false);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the same slots decode reads: the service through AppBannerService.MANAGER at 8
         * and the request at 16.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.appBannerService, 8, false, AppBannerService.MANAGER);
            encoder0.encode(this.interfaceRequest, 16, false);
            // A null array is written as a null pointer with nullable false, the same setting
            // decode uses for this slot; otherwise a pointer array of platforms.length entries is
            // laid out and each string placed at 8 + 8 * i.
            if (this.platforms == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.platforms.length, 24, -1);
                for (int i2 = 0; i2 < this.platforms.length; ++i2) {
                    encoder2.encode(this.platforms[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Reply payload: an 8-byte header and the int reply at offset 8; 8 + 4 = 12 bytes pad to 16,
     * the STRUCT_SIZE.
     */
    static final class AppBannerControllerBannerPromptRequestResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int reply;

        private AppBannerControllerBannerPromptRequestResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AppBannerControllerBannerPromptRequestResponseParams() {
            this(0);
        }

        public static AppBannerControllerBannerPromptRequestResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AppBannerControllerBannerPromptRequestResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header, keeps its version
         * and reads reply at offset 8, with the depth counter restored in finally.
         */
        public static AppBannerControllerBannerPromptRequestResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AppBannerControllerBannerPromptRequestResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AppBannerControllerBannerPromptRequestResponseParams(elementsOrVersion);
                result.reply = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the header and reply at offset 8, the offset decode reads.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.reply, 8);
        }
    }
}
