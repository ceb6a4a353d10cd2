/*
 * Carries the two methods of the OTP interface over mojo: receive, which gets a reply with a
 * status and an OTP string, and abort, which is one-way. Proxy serializes each call; for receive
 * it sets the expects-response flag and passes a ForwardToCallback receiver that decodes the reply
 * and calls the caller's callback. Stub routes abort through accept and receive through
 * acceptWithResponder. For receive it gives the implementation a ProxyToResponder holding the
 * core, the reply receiver and the request id, so the reply is encoded with the same ordinal and
 * id. The param structs with no arguments still carry an 8-byte header, which is validated.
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

class WebOtpService_Internal {
    /**
     * Factory and identity for the interface; getName gives the interface name, and the object is
     * also passed to the control-message helpers in Stub.
     */
    public static final Interface.Manager<WebOtpService, WebOtpService.Proxy> MANAGER =
            new Interface.Manager<WebOtpService, WebOtpService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebOtpService";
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
                public Stub buildStub(Core core, WebOtpService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebOtpService[] buildArray(int size) {
                    return new WebOtpService[size];
                }
            };

    /**
     * An ordinal is the header type of a request and also of its reply, since responses for
     * receive are sent and checked with RECEIVE_ORDINAL.
     */
    private static final int RECEIVE_ORDINAL = 0;
    private static final int ABORT_ORDINAL = 1;

    static final class Stub extends Interface.Stub<WebOtpService> {
        Stub(Core core, WebOtpService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages without the expects-response flag pass here; the sync bit is
                // copied from the message, so it does not affect the check.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ABORT_ORDINAL: {
                        // The empty params are still decoded so that a bad header is rejected
                        // before abort runs; the decoded value itself is discarded.
                        WebOtpServiceAbortParams.deserialize(messageWithHeader.getPayload());
                        getImpl().abort();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // receive has a reply, so an ordinal 0 that arrives without a responder
                        // falls here and is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization errors are printed to standard error and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests on this path must carry the expects-response flag.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case RECEIVE_ORDINAL: {
                        WebOtpServiceReceiveParams data =
                                WebOtpServiceReceiveParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured so that the eventual
                        // reply can be matched to this request.
                        getImpl().receive(new WebOtpServiceReceiveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements WebOtpService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void receive(WebOtpService.Receive_Response callback) {
            WebOtpServiceReceiveParams _message = new WebOtpServiceReceiveParams();
            // Request id 0 is written here; the reply goes to the ForwardToCallback receiver built
            // around the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RECEIVE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebOtpServiceReceiveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void abort() {
            WebOtpServiceAbortParams _message = new WebOtpServiceAbortParams();
            // abort is sent with a plain header and no responder, so nothing comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ABORT_ORDINAL)));
        }
    }

    /**
     * Sending end of a reply: the implementation calls call when it has a result, and call
     * serializes the status and the OTP into a response message.
     */
    static class WebOtpServiceReceiveResponseParamsProxyToResponder implements WebOtpService.Receive_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WebOtpServiceReceiveResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@SmsReceiverStatus.EnumType int status, String otp) {
            WebOtpServiceReceiveResponseParams _response = new WebOtpServiceReceiveResponseParams();
            _response.status = status;
            _response.otp = otp;
            // The header reuses RECEIVE_ORDINAL, sets the is-response flag and carries the saved
            // request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(RECEIVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The response is sent with accept, because a reply expects no further answer.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receiving end of a reply on the proxy side; it turns the response message back into a call
     * on the caller's callback.
     */
    static class WebOtpServiceReceiveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebOtpService.Receive_Response mCallback;

        WebOtpServiceReceiveResponseParamsForwardToCallback(WebOtpService.Receive_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must have type RECEIVE_ORDINAL and the is-response flag; anything else
                // is refused without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(RECEIVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebOtpServiceReceiveResponseParams response = WebOtpServiceReceiveResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.otp);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The request carries no arguments, so its struct is only the 8-byte header.
     */
    static final class WebOtpServiceReceiveParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WebOtpServiceReceiveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebOtpServiceReceiveParams() {
            this(0);
        }

        public static WebOtpServiceReceiveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebOtpServiceReceiveParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Otherwise the stack depth is raised for the read and lowered
         * in finally, even when the header check throws.
         */
        public static WebOtpServiceReceiveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebOtpServiceReceiveParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebOtpServiceReceiveParams(elementsOrVersion);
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
     * Reply layout: the 8-byte header, the status int at offset 8, four bytes of padding, then the
     * string pointer at 16, for 24 bytes in total.
     */
    static final class WebOtpServiceReceiveResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public String otp;

        private WebOtpServiceReceiveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebOtpServiceReceiveResponseParams() {
            this(0);
        }

        public static WebOtpServiceReceiveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebOtpServiceReceiveResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebOtpServiceReceiveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebOtpServiceReceiveResponseParams result;
            try {
                // The header is checked against VERSION_ARRAY, whose single entry is size 24 at
                // version 0.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebOtpServiceReceiveResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                // The status must be a known SmsReceiverStatus value; otherwise validate throws
                // DeserializationException, which ForwardToCallback.accept catches and turns into
                // false.
                SmsReceiverStatus.validate(result.status);
                result.status = SmsReceiverStatus.toKnownValue(result.status);
                // The OTP string is read as non-nullable, so a null pointer at offset 16 fails
                // decoding.
                result.otp = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            // The offsets match decode: status at 8 and the non-nullable string at 16.
            encoder0.encode(this.otp, 16, false);
        }
    }

    /**
     * abort has no arguments, so its struct is just the 8-byte header.
     */
    static final class WebOtpServiceAbortParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WebOtpServiceAbortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebOtpServiceAbortParams() {
            this(0);
        }

        public static WebOtpServiceAbortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebOtpServiceAbortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebOtpServiceAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebOtpServiceAbortParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebOtpServiceAbortParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the header, because no fields follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
