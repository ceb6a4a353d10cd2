/*
 * Delivers the calls of the ControllerServiceWorker interface over a Mojo message pipe. clone goes
 * one way: Proxy packs an interface request, two policy structs and two reporter interfaces into
 * one struct, and Stub.accept decodes it and calls the implementation.
 * dispatchFetchEventForSubresource expects a reply. Proxy sends it through acceptWithResponder
 * together with a ForwardToCallback receiver that later decodes the int status and runs the
 * caller's callback. On the receiving side, Stub.acceptWithResponder gives the implementation a
 * ProxyToResponder that encodes the status as a response carrying the incoming request id. MANAGER
 * supplies the factories and is shared with the control-message helpers.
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
import org.chromium.network.mojom.CrossOriginEmbedderPolicy;
import org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter;
import org.chromium.network.mojom.DocumentIsolationPolicy;
import org.chromium.network.mojom.DocumentIsolationPolicyReporter;

class ControllerServiceWorker_Internal {
    /**
     * Descriptor and factory shared by both ends; both control-message helpers receive this same
     * object.
     */
    public static final Interface.Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy> MANAGER =
            new Interface.Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ControllerServiceWorker";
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
                public Stub buildStub(Core core, ControllerServiceWorker impl) {
                    return new Stub(core, impl);
                }

                // Generic code cannot build an array of a type parameter, so the manager returns a
                // typed one of the given size.
                @Override
                public ControllerServiceWorker[] buildArray(int size) {
                    return new ControllerServiceWorker[size];
                }
            };

    /**
     * Ordinal 0 appears in the request header, in the response header built by ProxyToResponder
     * and in the check done by ForwardToCallback, so all three must use the same value.
     */
    private static final int DISPATCH_FETCH_EVENT_FOR_SUBRESOURCE_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ControllerServiceWorker> {
        Stub(Core core, ControllerServiceWorker impl) {
            super(core, impl);
        }

        /**
         * One-way path: only clone and the run-or-close-pipe control message are handled; anything
         * else returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header, so validation does not depend on
                // whether the call was sent sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // dispatchFetchEventForSubresource is served by acceptWithResponder, so a
                    // one-way message with ordinal 0 reaches default here and returns false.
                    case CLONE_ORDINAL: {
                        ControllerServiceWorkerCloneParams data = ControllerServiceWorkerCloneParams.deserialize(messageWithHeader.getPayload());
                        // All five decoded fields are passed in declaration order; each was read
                        // as non-nullable.
                        getImpl().clone(data.controller_receiver, data.coep, data.coep_reporter, data.dip, data.dip_reporter);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Handled by the shared helper and never passed to the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Reply path: the expects-response flag is required, plus the sync flag when present.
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
                    case DISPATCH_FETCH_EVENT_FOR_SUBRESOURCE_ORDINAL: {
                        ControllerServiceWorkerDispatchFetchEventForSubresourceParams data =
                                ControllerServiceWorkerDispatchFetchEventForSubresourceParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the receiver and this header's request
                        // id, so the implementation can send the status after acceptWithResponder
                        // has already returned true.
                        getImpl().dispatchFetchEventForSubresource(data.params, data.responseCallback, new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper gets the core and the receiver so that it can send the
                        // control reply itself.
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

    static final class Proxy extends Interface.AbstractProxy implements ControllerServiceWorker.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Only params and responseCallback go into the struct; the reply callback stays local and
         * is wrapped by ForwardToCallback, which the receiver holds until the response arrives.
         */
        @Override
        public void dispatchFetchEventForSubresource(DispatchFetchEventParams params, ServiceWorkerFetchResponseCallback responseCallback, ControllerServiceWorker.DispatchFetchEventForSubresource_Response callback) {
            ControllerServiceWorkerDispatchFetchEventForSubresourceParams _message = new ControllerServiceWorkerDispatchFetchEventForSubresourceParams();
            _message.params = params;
            _message.responseCallback = responseCallback;
            // The header carries the ordinal, the expects-response flag and request id 0, and
            // acceptWithResponder is used so the response can be routed back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DISPATCH_FETCH_EVENT_FOR_SUBRESOURCE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback(callback));
        }

        /**
         * clone is sent one way: its header has no flag, and accept is used instead of
         * acceptWithResponder.
         */
        @Override
        public void clone(InterfaceRequest<ControllerServiceWorker> controller_receiver, CrossOriginEmbedderPolicy coep, CrossOriginEmbedderPolicyReporter coep_reporter, DocumentIsolationPolicy dip, DocumentIsolationPolicyReporter dip_reporter) {
            ControllerServiceWorkerCloneParams _message = new ControllerServiceWorkerCloneParams();
            _message.controller_receiver = controller_receiver;
            _message.coep = coep;
            _message.coep_reporter = coep_reporter;
            _message.dip = dip;
            _message.dip_reporter = dip_reporter;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Reply sender given to the implementation by Stub; it turns one status value into a response
     * message.
     */
    static class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder implements ControllerServiceWorker.DispatchFetchEventForSubresource_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header; it is written into the response so the reply
         * pairs with its request.
         */
        private final long mRequestId;

        ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds the response under the same ordinal with the is-response flag and mRequestId,
         * then sends it through accept, since a response expects no further reply.
         */
        @Override
        public void call(int status) {
            ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams _response = new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams();
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DISPATCH_FETCH_EVENT_FOR_SUBRESOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Waits for the reply to one dispatchFetchEventForSubresource call and forwards its status to
     * the caller's callback.
     */
    static class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ControllerServiceWorker.DispatchFetchEventForSubresource_Response mCallback;

        ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParamsForwardToCallback(ControllerServiceWorker.DispatchFetchEventForSubresource_Response callback) {
            mCallback = callback;
        }

        /**
         * The header must have ordinal 0 and the is-response flag; any other message is refused
         * with false and the callback is not run.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(DISPATCH_FETCH_EVENT_FOR_SUBRESOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams response = ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct: 8-byte header, a pointer to DispatchFetchEventParams at offset 8 and the
     * callback interface at offset 16, giving 24 bytes.
     */
    static final class ControllerServiceWorkerDispatchFetchEventForSubresourceParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DispatchFetchEventParams params;
        public ServiceWorkerFetchResponseCallback responseCallback;

        private ControllerServiceWorkerDispatchFetchEventForSubresourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ControllerServiceWorkerDispatchFetchEventForSubresourceParams() {
            this(0);
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ControllerServiceWorkerDispatchFetchEventForSubresourceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ControllerServiceWorkerDispatchFetchEventForSubresourceParams(elementsOrVersion);
                result.params = DispatchFetchEventParams.decode(decoder.readPointer(8, false));
                // readServiceInterface needs the interface's MANAGER to build the
                // ServiceWorkerFetchResponseCallback object held in the slot at offset 16; false
                // marks the slot non-nullable.
                result.responseCallback = decoder.readServiceInterface(16, false, ServiceWorkerFetchResponseCallback.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Offsets and the MANAGER mirror decode; a mismatch would make the receiver read the wrong
         * slot.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.params, 8, false);
            encoder0.encode(this.responseCallback, 16, false, ServiceWorkerFetchResponseCallback.MANAGER);
        }
    }

    /**
     * Response struct: the 4-byte int status at offset 8 ends at byte 12, padded to a 16-byte
     * size.
     */
    static final class ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        private ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams() {
            this(0);
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ControllerServiceWorkerDispatchFetchEventForSubresourceResponseParams(elementsOrVersion);
                // Reads the status from offset 8, right after the data header.
                result.status = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * clone struct: 8-byte header, then five 8-byte slots at offsets 8, 16, 24, 32 and 40, so the
     * last ends at byte 48.
     */
    static final class ControllerServiceWorkerCloneParams extends Struct {
        private static final int STRUCT_SIZE = 48;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<ControllerServiceWorker> controller_receiver;
        public CrossOriginEmbedderPolicy coep;
        public CrossOriginEmbedderPolicyReporter coep_reporter;
        public DocumentIsolationPolicy dip;
        public DocumentIsolationPolicyReporter dip_reporter;

        private ControllerServiceWorkerCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ControllerServiceWorkerCloneParams() {
            this(0);
        }

        public static ControllerServiceWorkerCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ControllerServiceWorkerCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ControllerServiceWorkerCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ControllerServiceWorkerCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ControllerServiceWorkerCloneParams(elementsOrVersion);
                // The interface request at offset 8 is read without a manager, unlike the two
                // reporter interfaces at 24 and 40, which need their MANAGER to be built.
                result.controller_receiver = decoder.readInterfaceRequest(8, false);
                result.coep = CrossOriginEmbedderPolicy.decode(decoder.readPointer(16, false));
                result.coep_reporter = decoder.readServiceInterface(24, false, CrossOriginEmbedderPolicyReporter.MANAGER);
                result.dip = DocumentIsolationPolicy.decode(decoder.readPointer(32, false));
                result.dip_reporter = decoder.readServiceInterface(40, false, DocumentIsolationPolicyReporter.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Each field is written at the same offset decode reads it from, and all five are
         * non-nullable.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.controller_receiver, 8, false);
            encoder0.encode(this.coep, 16, false);
            encoder0.encode(this.coep_reporter, 24, false, CrossOriginEmbedderPolicyReporter.MANAGER);
            encoder0.encode(this.dip, 32, false);
            encoder0.encode(this.dip_reporter, 40, false, DocumentIsolationPolicyReporter.MANAGER);
        }
    }
}
