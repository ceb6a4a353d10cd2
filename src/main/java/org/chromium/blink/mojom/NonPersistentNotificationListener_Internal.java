/*
 * Carries three notification events between a caller and an implementation over a message pipe:
 * ordinal 0 is one-way, while ordinals 1 and 2 each expect an empty reply. Proxy serializes an
 * empty params struct behind a header and sends it with accept for the one-way call, or with
 * acceptWithResponder plus a ForwardToCallback receiver for the other two. Stub validates each
 * incoming header, routes one-way messages through accept and reply-expecting ones through
 * acceptWithResponder, and gives the implementation a ProxyToResponder that sends the reply tagged
 * with the request's id. Every params and response struct holds only an 8-byte version-0 header,
 * so decoding mostly checks that header.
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

class NonPersistentNotificationListener_Internal {
    /**
     * Shared factory for both ends: it reports the interface name and version 0, builds a Proxy
     * around a sending receiver or a Stub around an implementation, and creates typed arrays of a
     * requested size.
     */
    public static final Interface.Manager<NonPersistentNotificationListener, NonPersistentNotificationListener.Proxy> MANAGER =
            new Interface.Manager<NonPersistentNotificationListener, NonPersistentNotificationListener.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.NonPersistentNotificationListener";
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
                public Stub buildStub(Core core, NonPersistentNotificationListener impl) {
                    return new Stub(core, impl);
                }

                @Override
                public NonPersistentNotificationListener[] buildArray(int size) {
                    return new NonPersistentNotificationListener[size];
                }
            };

    /**
     * Ordinals shared by Proxy, Stub and the reply classes; a reply reuses its request's ordinal,
     * so changing a value means changing the request and reply handling together.
     */
    private static final int ON_SHOW_ORDINAL = 0;
    private static final int ON_CLICK_ORDINAL = 1;
    private static final int ON_CLOSE_ORDINAL = 2;

    static final class Stub extends Interface.Stub<NonPersistentNotificationListener> {
        Stub(Core core, NonPersistentNotificationListener impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is carried over, so messages on this path must not ask for a
                // reply; this is why onShow is the only method dispatched here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_SHOW_ORDINAL: {
                        // The decoded struct has no fields and is dropped; decoding still checks
                        // the payload header, so a malformed payload throws and returns false
                        // before the implementation is called.
                        NonPersistentNotificationListenerOnShowParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onShow();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share this dispatch and are handled by the helper with
                        // MANAGER; any other type, including onClick and onClose, returns false.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is reported on standard error and becomes a false return
                // instead of an exception thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Every message on this path must carry the expects-response flag; onShow is
                // absent from this switch and onClick and onClose are absent from accept's, so
                // each ordinal is handled on one path only.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_CLICK_ORDINAL: {
                        NonPersistentNotificationListenerOnClickParams data =
                                NonPersistentNotificationListenerOnClickParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id, so the implementation can send its reply later, after this method
                        // has already returned true.
                        getImpl().onClick(new NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case ON_CLOSE_ORDINAL: {
                        NonPersistentNotificationListenerOnCloseParams data =
                                NonPersistentNotificationListenerOnCloseParams.deserialize(messageWithHeader.getPayload());
                        // Mirrors onClick with the onClose responder, whose reply carries ordinal
                        // 2 and the id of this request.
                        getImpl().onClose(new NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through the same receiver that
                        // carries method replies.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures on this path are printed and rejected the same way as in
                // accept.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements NonPersistentNotificationListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onShow() {
            NonPersistentNotificationListenerOnShowParams _message = new NonPersistentNotificationListenerOnShowParams();
            // One-way send: a header with ordinal 0 and no flags, delivered through accept with no
            // receiver for a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SHOW_ORDINAL)));
        }

        @Override
        public void onClick(NonPersistentNotificationListener.OnClick_Response callback) {
            NonPersistentNotificationListenerOnClickParams _message = new NonPersistentNotificationListenerOnClickParams();
            // The header sets the expects-response flag with request id 0, and a new
            // ForwardToCallback wrapper is passed as the receiver that later gets the reply and
            // runs callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CLICK_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onClose(NonPersistentNotificationListener.OnClose_Response callback) {
            NonPersistentNotificationListenerOnCloseParams _message = new NonPersistentNotificationListenerOnCloseParams();
            // Mirrors onClick with ordinal 2 and the onClose forwarding wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CLOSE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback(callback));
        }
    }

    static final class NonPersistentNotificationListenerOnShowParams extends Struct {
        /**
         * Only the 8-byte struct header, since onShow takes no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NonPersistentNotificationListenerOnShowParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NonPersistentNotificationListenerOnShowParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnShowParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NonPersistentNotificationListenerOnShowParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null; otherwise the header is validated against the single known
         * version and the new struct records the version read from it.
         */
        public static NonPersistentNotificationListenerOnShowParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NonPersistentNotificationListenerOnShowParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NonPersistentNotificationListenerOnShowParams(elementsOrVersion);
            } finally {
                // Lowered in finally, so the depth is restored even when header validation throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Fetching the encoder at the data offset writes the struct header; with no fields,
            // nothing else follows.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Created by Stub for each incoming onClick request; it holds what is needed to route one
     * reply back over the receiver that delivered the request.
     */
    static class NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder implements NonPersistentNotificationListener.OnClick_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Id of the request this reply answers, taken from the incoming header.
         */
        private final long mRequestId;

        NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            NonPersistentNotificationListenerOnClickResponseParams _response = new NonPersistentNotificationListenerOnClickResponseParams();
            // The reply reuses ON_CLICK_ORDINAL, sets only the is-response flag and carries the
            // stored request id; ForwardToCallback checks for the same ordinal and flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ON_CLICK_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with accept rather than acceptWithResponder, since a reply expects no reply of
            // its own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the onClick reply, created fresh by Proxy.onClick for each call and
     * holding that call's callback.
     */
    static class NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final NonPersistentNotificationListener.OnClick_Response mCallback;

        NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback(NonPersistentNotificationListener.OnClick_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with another ordinal or without the response flag is rejected, so a
                // reply meant for another method never runs this callback.
                if (!messageWithHeader.getHeader().validateHeader(ON_CLICK_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The empty reply is decoded only to validate it; on a DeserializationException
                // the method returns false without running the callback and, unlike Stub, without
                // printing anything.
                NonPersistentNotificationListenerOnClickResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for onClick: no arguments, so only the 8-byte version-0 header is sent.
     */
    static final class NonPersistentNotificationListenerOnClickParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NonPersistentNotificationListenerOnClickParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NonPersistentNotificationListenerOnClickParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnClickParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NonPersistentNotificationListenerOnClickParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NonPersistentNotificationListenerOnClickParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NonPersistentNotificationListenerOnClickParams result;
            try {
                // Validation accepts only headers matching the single entry in VERSION_ARRAY; a
                // failure throws and reaches Stub's catch block.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NonPersistentNotificationListenerOnClickParams(elementsOrVersion);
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
     * Body of the onClick reply, written by the responder's call and decoded by ForwardToCallback;
     * both sides only have to agree on the 8-byte version-0 header.
     */
    static final class NonPersistentNotificationListenerOnClickResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NonPersistentNotificationListenerOnClickResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NonPersistentNotificationListenerOnClickResponseParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnClickResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NonPersistentNotificationListenerOnClickResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NonPersistentNotificationListenerOnClickResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NonPersistentNotificationListenerOnClickResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NonPersistentNotificationListenerOnClickResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The reply body ends after the header written here.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same role as the onClick responder but for onClose; Stub creates one for each incoming
     * onClose request.
     */
    static class NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder implements NonPersistentNotificationListener.OnClose_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            NonPersistentNotificationListenerOnCloseResponseParams _response = new NonPersistentNotificationListenerOnCloseResponseParams();
            // The reply reuses ON_CLOSE_ORDINAL, sets the is-response flag and carries the stored
            // request id, matching what the onClose ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ON_CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the onClose reply, created fresh by Proxy.onClose for each call and
     * holding that call's callback.
     */
    static class NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final NonPersistentNotificationListener.OnClose_Response mCallback;

        NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback(NonPersistentNotificationListener.OnClose_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects messages that are not onClose replies, so a reply to onClick cannot run
                // the onClose callback.
                if (!messageWithHeader.getHeader().validateHeader(ON_CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoded only to validate the empty reply; a decoding failure returns false and
                // the callback is not run.
                NonPersistentNotificationListenerOnCloseResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for onClose: no arguments, so only the 8-byte version-0 header is sent.
     */
    static final class NonPersistentNotificationListenerOnCloseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NonPersistentNotificationListenerOnCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NonPersistentNotificationListenerOnCloseParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnCloseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NonPersistentNotificationListenerOnCloseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NonPersistentNotificationListenerOnCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NonPersistentNotificationListenerOnCloseParams result;
            try {
                // The same single-version header check as the other structs; with no fields, the
                // decoded struct carries only the version.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NonPersistentNotificationListenerOnCloseParams(elementsOrVersion);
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
     * Body of the onClose reply, written by the onClose responder and decoded by the onClose
     * forwarding receiver.
     */
    static final class NonPersistentNotificationListenerOnCloseResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private NonPersistentNotificationListenerOnCloseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NonPersistentNotificationListenerOnCloseResponseParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnCloseResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NonPersistentNotificationListenerOnCloseResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NonPersistentNotificationListenerOnCloseResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NonPersistentNotificationListenerOnCloseResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The result holds only the version from the validated header, because the reply
                // has no fields to read.
                result = new NonPersistentNotificationListenerOnCloseResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writing the header is the whole encoding, since the reply carries no data.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
