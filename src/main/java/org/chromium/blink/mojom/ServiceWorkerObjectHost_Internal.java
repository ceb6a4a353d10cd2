/*
 * Binds a two-method interface to mojo messages: postMessageToServiceWorker is one-way, and
 * terminateForTesting expects an empty reply. The Proxy serializes calls into params structs
 * tagged with the method ordinal, and the Stub validates the header, decodes the params and
 * invokes the implementation. For terminateForTesting, the Stub hands the implementation a
 * responder that, when called, sends an empty response struct back with the original request id.
 * On the calling side, a forwarding receiver validates that reply and runs the caller's callback.
 * Whether a message reaches accept or acceptWithResponder decides which methods it can invoke.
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

class ServiceWorkerObjectHost_Internal {
    /**
     * MANAGER names the interface, reports version 0 and builds the Proxy and Stub, and the Stub's
     * control-message handlers take it as their description of the interface.
     */
    public static final Interface.Manager<ServiceWorkerObjectHost, ServiceWorkerObjectHost.Proxy> MANAGER =
            new Interface.Manager<ServiceWorkerObjectHost, ServiceWorkerObjectHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerObjectHost";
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
                public Stub buildStub(Core core, ServiceWorkerObjectHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ServiceWorkerObjectHost[] buildArray(int size) {
                    return new ServiceWorkerObjectHost[size];
                }
            };

    /**
     * Ordinals are the wire type ids; the response to terminateForTesting reuses ordinal 1, so the
     * forwarding receiver checks for it.
     */
    private static final int POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL = 0;
    private static final int TERMINATE_FOR_TESTING_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ServiceWorkerObjectHost> {
        Stub(Core core, ServiceWorkerObjectHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way dispatch: flags must be none apart from a sync bit copied from the
                // header, so requests expecting a response are not handled here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags do not match is rejected before the type switch.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL: {
                        // The message pointer is required; a null or malformed payload throws and
                        // the catch returns false without calling the implementation.
                        ServiceWorkerObjectHostPostMessageToServiceWorkerParams data = ServiceWorkerObjectHostPostMessageToServiceWorkerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().postMessageToServiceWorker(data.message);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // terminateForTesting is absent from this switch, so sending it without a
                        // responder is reported as unhandled.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                // Decoding errors are printed to stderr and the message is reported as unhandled.
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests handled here must carry the expects-response flag, plus the sync flag
                // when the sender set it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case TERMINATE_FOR_TESTING_ORDINAL: {
                        // The params struct has no fields, but decoding it still checks the
                        // payload header before the implementation is called.
                        ServiceWorkerObjectHostTerminateForTestingParams data =
                                ServiceWorkerObjectHostTerminateForTestingParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the receiver and this request's id so
                        // that the reply, whenever the implementation calls it, can be matched to
                        // this request.
                        getImpl().terminateForTesting(new ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is also answered through the responder, using
                        // MANAGER to describe the interface.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                // Logging and returning false mirror accept: a malformed request never reaches the
                // implementation and no reply is sent.
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerObjectHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void postMessageToServiceWorker(TransferableMessage message) {
            ServiceWorkerObjectHostPostMessageToServiceWorkerParams _message = new ServiceWorkerObjectHostPostMessageToServiceWorkerParams();
            _message.message = message;
            // The message is sent one-way through accept; nothing is waited on and no reply is
            // expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(POST_MESSAGE_TO_SERVICE_WORKER_ORDINAL)));
        }

        @Override
        public void terminateForTesting(ServiceWorkerObjectHost.TerminateForTesting_Response callback) {
            ServiceWorkerObjectHostTerminateForTestingParams _message = new ServiceWorkerObjectHostTerminateForTestingParams();
            // This call goes through acceptWithResponder with the expects-response flag, and the
            // forwarding receiver holds the callback until the reply arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TERMINATE_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * An 8-byte header plus one pointer to the transferable message gives the 16-byte size; the
     * pointer sits at offset 8 and must not be null.
     */
    static final class ServiceWorkerObjectHostPostMessageToServiceWorkerParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TransferableMessage message;

        private ServiceWorkerObjectHostPostMessageToServiceWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostPostMessageToServiceWorkerParams() {
            this(0);
        }

        public static ServiceWorkerObjectHostPostMessageToServiceWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerObjectHostPostMessageToServiceWorkerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerObjectHostPostMessageToServiceWorkerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is counted around the nested TransferableMessage decode and restored in
            // finally even when it throws.
            decoder.increaseStackDepth();
            ServiceWorkerObjectHostPostMessageToServiceWorkerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerObjectHostPostMessageToServiceWorkerParams(elementsOrVersion);
                result.message = TransferableMessage.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 as non-nullable to match the decode side; a null message fails
            // encoding.
            encoder0.encode(this.message, 8, false);
        }
    }

    /**
     * This is the implementation-side half of the reply: when the implementation invokes call(),
     * this object builds the response message and sends it to the stored receiver.
     */
    static class ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder implements ServiceWorkerObjectHost.TerminateForTesting_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ServiceWorkerObjectHostTerminateForTestingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            ServiceWorkerObjectHostTerminateForTestingResponseParams _response = new ServiceWorkerObjectHostTerminateForTestingResponseParams();
            // The response header reuses the request's ordinal, sets the is-response flag and
            // echoes mRequestId, which is what lets the caller's side pair it with its pending
            // request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(TERMINATE_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * This is the caller-side half of the reply: installed as the responder for
     * terminateForTesting, it turns the incoming response message into a callback run.
     */
    static class ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ServiceWorkerObjectHost.TerminateForTesting_Response mCallback;

        ServiceWorkerObjectHostTerminateForTestingResponseParamsForwardToCallback(ServiceWorkerObjectHost.TerminateForTesting_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response for ordinal 1 with the is-response flag is accepted; anything
                // else returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(TERMINATE_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded struct is empty, so the result is discarded; decoding still
                // validates the payload, and a failure skips the callback.
                ServiceWorkerObjectHostTerminateForTestingResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path does not log decoding failures; the false return
                // alone reports the bad reply.
                return false;
            }
        }
    }

    /**
     * Request params for terminateForTesting carry no fields, just the 8-byte version-0 header.
     */
    static final class ServiceWorkerObjectHostTerminateForTestingParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ServiceWorkerObjectHostTerminateForTestingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostTerminateForTestingParams() {
            this(0);
        }

        public static ServiceWorkerObjectHostTerminateForTestingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerObjectHostTerminateForTestingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerObjectHostTerminateForTestingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerObjectHostTerminateForTestingParams result;
            try {
                // Validation against the single 8-byte version-0 entry is all that decoding this
                // empty struct does.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerObjectHostTerminateForTestingParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Even with no fields the encoder must still claim the header, so the payload still
            // carries its 8 bytes.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * The reply struct for terminateForTesting is also empty: the reply carries no data, only the
     * fact that it arrived.
     */
    static final class ServiceWorkerObjectHostTerminateForTestingResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ServiceWorkerObjectHostTerminateForTestingResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerObjectHostTerminateForTestingResponseParams() {
            this(0);
        }

        public static ServiceWorkerObjectHostTerminateForTestingResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerObjectHostTerminateForTestingResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerObjectHostTerminateForTestingResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerObjectHostTerminateForTestingResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerObjectHostTerminateForTestingResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Encoding writes just the header; the reply's meaning lies entirely in the message
            // header's ordinal, flag and request id.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
