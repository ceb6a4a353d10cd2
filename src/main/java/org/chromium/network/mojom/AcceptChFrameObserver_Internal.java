/*
 * Implements the message plumbing for the AcceptChFrameObserver mojom interface. MANAGER builds a
 * Proxy, which turns calls into serialized parameter structs sent under an ordinal header, and a
 * Stub, which validates incoming headers, decodes parameters and calls the local implementation.
 * onAcceptChFrameReceived expects a reply: the Stub hands the implementation a responder that
 * sends a status back with the request id, and on the Proxy side a forwarding receiver decodes
 * that status into the caller's callback. clone is one-way and carries an interface request for
 * another observer.
 */
package org.chromium.network.mojom;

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
import org.chromium.url.internal.mojom.Origin;

class AcceptChFrameObserver_Internal {
    /**
     * The name and version 0 identify the interface; the Stub also passes MANAGER to the
     * control-message helpers.
     */
    public static final Interface.Manager<AcceptChFrameObserver, AcceptChFrameObserver.Proxy> MANAGER =
            new Interface.Manager<AcceptChFrameObserver, AcceptChFrameObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.AcceptChFrameObserver";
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
                public Stub buildStub(Core core, AcceptChFrameObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AcceptChFrameObserver[] buildArray(int size) {
                    return new AcceptChFrameObserver[size];
                }
            };

    /**
     * Ordinals are the message type values placed in headers; Proxy, Stub and the response classes
     * all use them, so both ends must agree on them.
     */
    private static final int ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    /**
     * Receives messages for one implementation and dispatches them by ordinal; accept covers
     * one-way messages and acceptWithResponder covers those that need a reply.
     */
    static final class Stub extends Interface.Stub<AcceptChFrameObserver> {
        Stub(Core core, AcceptChFrameObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the header's own sync bit is copied into the expected flags, so sync and
                // async messages both pass, while the remaining flags must match this one-way
                // path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is rejected with false before any payload is
                // read.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        // deserialize may throw DeserializationException, which the catch below
                        // turns into false.
                        AcceptChFrameObserverCloneParams data = AcceptChFrameObserverCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.observer);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe control messages are handled by the shared helper
                        // rather than by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals are rejected, and so is
                        // ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL on this path, because it needs a
                        // responder.
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to standard error and the message is
                // refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags begin with MESSAGE_EXPECTS_RESPONSE_FLAG, so only
                // messages that ask for a reply pass validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL: {
                        AcceptChFrameObserverOnAcceptChFrameReceivedParams data =
                                AcceptChFrameObserverOnAcceptChFrameReceivedParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, receiver and request id so the
                        // implementation can reply later; the reply is not sent from this method.
                        getImpl().onAcceptChFrameReceived(data.origin, data.accept_ch, new AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages get their answer through the same receiver that
                        // carries normal replies.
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
     * Client side: each method fills a parameter struct and sends it through the proxy handler's
     * message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements AcceptChFrameObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onAcceptChFrameReceived(Origin origin, int[] accept_ch, AcceptChFrameObserver.OnAcceptChFrameReceived_Response callback) {
            AcceptChFrameObserverOnAcceptChFrameReceivedParams _message = new AcceptChFrameObserverOnAcceptChFrameReceivedParams();
            _message.origin = origin;
            _message.accept_ch = accept_ch;
            // Sent with MESSAGE_EXPECTS_RESPONSE_FLAG and request id 0; the forwarding receiver
            // given alongside gets the reply and calls the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clone(InterfaceRequest<AcceptChFrameObserver> observer) {
            AcceptChFrameObserverCloneParams _message = new AcceptChFrameObserverCloneParams();
            _message.observer = observer;
            // clone uses a header with the ordinal only and goes through accept, so no reply is
            // expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Implementation-side callback: calling it builds the response struct and sends it back under
     * the same ordinal.
     */
    static class AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsProxyToResponder implements AcceptChFrameObserver.OnAcceptChFrameReceived_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams _response = new AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams();
            _response.status = status;
            // MESSAGE_IS_RESPONSE_FLAG and the stored request id let the calling side match this
            // reply to its request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Proxy-side receiver for the reply; it accepts only a valid response header for
     * ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL before decoding.
     */
    static class AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final AcceptChFrameObserver.OnAcceptChFrameReceived_Response mCallback;

        AcceptChFrameObserverOnAcceptChFrameReceivedResponseParamsForwardToCallback(AcceptChFrameObserver.OnAcceptChFrameReceived_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A wrong ordinal or a missing response flag makes the reply be refused without
                // running the callback.
                if (!messageWithHeader.getHeader().validateHeader(ON_ACCEPT_CH_FRAME_RECEIVED_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams response = AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                // A reply that cannot be decoded is refused with false, and the callback is not
                // called.
                return false;
            }
        }
    }

    /**
     * Request parameters: 24 bytes, made of the 8-byte header, the origin pointer at offset 8 and
     * the array pointer at offset 16.
     */
    static final class AcceptChFrameObserverOnAcceptChFrameReceivedParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Origin origin;
        public int[] accept_ch;

        private AcceptChFrameObserverOnAcceptChFrameReceivedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AcceptChFrameObserverOnAcceptChFrameReceivedParams() {
            this(0);
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AcceptChFrameObserverOnAcceptChFrameReceivedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AcceptChFrameObserverOnAcceptChFrameReceivedParams(elementsOrVersion);
                // The false argument makes the origin pointer non-nullable; the offsets here must
                // mirror those in encode.
                result.origin = Origin.decode(decoder.readPointer(8, false));
                // Read with flags 0 and expected length -1, the same arguments encode passes for
                // offset 16.
                result.accept_ch = decoder.readInts(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.origin, 8, false);
            encoder0.encode(this.accept_ch, 16, 0, -1);
        }
    }

    /**
     * Response parameters: 16 bytes, the 8-byte header plus the int status at offset 8 padded to 8
     * bytes.
     */
    static final class AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        private AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams() {
            this(0);
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AcceptChFrameObserverOnAcceptChFrameReceivedResponseParams(elementsOrVersion);
                // status is read from offset 8, the same position encode writes it to.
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
     * Parameters for clone: 16 bytes, with the interface request in the slot at offset 8 after the
     * header.
     */
    static final class AcceptChFrameObserverCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<AcceptChFrameObserver> observer;

        private AcceptChFrameObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AcceptChFrameObserverCloneParams() {
            this(0);
        }

        public static AcceptChFrameObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AcceptChFrameObserverCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AcceptChFrameObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AcceptChFrameObserverCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AcceptChFrameObserverCloneParams(elementsOrVersion);
                // The false argument makes the request non-nullable, matching the false used in
                // encode.
                result.observer = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.observer, 8, false);
        }
    }
}
