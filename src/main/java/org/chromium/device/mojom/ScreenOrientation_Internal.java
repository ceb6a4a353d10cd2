/*
 * Mojo bindings for an interface with two calls: one sends an int orientation and gets an int
 * result back, and the other sends nothing and expects no reply. The Proxy serializes each call
 * under its own ordinal. Only the lock call is sent with the expects-response flag and a
 * ForwardToCallback receiver, which later decodes the int result and passes it to the caller's
 * callback. On the serving side, the Stub's accept handles the one-way unlock call and
 * acceptWithResponder handles the lock call; both route control messages to
 * InterfaceControlMessagesHelper with MANAGER. For the lock call the implementation receives a
 * ProxyToResponder, which sends the int result back under the original request id.
 */
package org.chromium.device.mojom;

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

class ScreenOrientation_Internal {
    /**
     * Descriptor used to build proxies, stubs and arrays, and handed to the control-message
     * helpers; it reports version 0.
     */
    public static final Interface.Manager<ScreenOrientation, ScreenOrientation.Proxy> MANAGER =
            new Interface.Manager<ScreenOrientation, ScreenOrientation.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.ScreenOrientation";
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
                public Stub buildStub(Core core, ScreenOrientation impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ScreenOrientation[] buildArray(int size) {
                    return new ScreenOrientation[size];
                }
            };

    /**
     * Type ordinals written by the Proxy and dispatched on by the Stub: 0 is the call with a
     * reply, 1 is the one-way call.
     */
    private static final int LOCK_ORIENTATION_ORDINAL = 0;
    private static final int UNLOCK_ORIENTATION_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ScreenOrientation> {
        Stub(Core core, ScreenOrientation impl) {
            super(core, impl);
        }

        /**
         * Handles messages without a reply channel. A lock message arriving here falls to the
         * default case and is refused, because it needs a responder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is copied from the header into the expected flags, so sync and
                // async messages both pass, while a set expects-response bit still fails
                // validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case UNLOCK_ORIENTATION_ORDINAL: {
                        // The decoded value is discarded; decoding only checks that the empty
                        // payload has a valid header before the implementation runs.
                        ScreenOrientationUnlockOrientationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().unlockOrientation();
                        return true;
                    }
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
                // Here the expects-response bit is required, so a one-way unlock message sent to
                // this method fails validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case LOCK_ORIENTATION_ORDINAL: {
                        ScreenOrientationLockOrientationParams data =
                                ScreenOrientationLockOrientationParams.deserialize(messageWithHeader.getPayload());
                        // The decoded orientation is passed through unchanged. The responder keeps
                        // this message's request id so the later reply can be matched to it.
                        getImpl().lockOrientation(data.orientation, new ScreenOrientationLockOrientationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered through the same receiver as method
                        // replies.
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

    static final class Proxy extends Interface.AbstractProxy implements ScreenOrientation.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void lockOrientation(int orientation, ScreenOrientation.LockOrientation_Response callback) {
            ScreenOrientationLockOrientationParams _message = new ScreenOrientationLockOrientationParams();
            _message.orientation = orientation;
            // Sends with request id 0 and the expects-response flag; the ForwardToCallback object
            // becomes the receiver of the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LOCK_ORIENTATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ScreenOrientationLockOrientationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void unlockOrientation() {
            ScreenOrientationUnlockOrientationParams _message = new ScreenOrientationUnlockOrientationParams();
            // The header is built from the ordinal alone, and the message goes through accept
            // instead of acceptWithResponder, so no reply receiver is registered for unlock.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UNLOCK_ORIENTATION_ORDINAL)));
        }
    }

    /**
     * Server-side callback for the lock call; it holds the core, the reply receiver and the
     * request id taken from the incoming header.
     */
    static class ScreenOrientationLockOrientationResponseParamsProxyToResponder implements ScreenOrientation.LockOrientation_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ScreenOrientationLockOrientationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            // Packs the int result into the reply struct and sends it with the is-response flag
            // and the stored id, for example id 3 in the request gives id 3 in the reply.
            ScreenOrientationLockOrientationResponseParams _response = new ScreenOrientationLockOrientationResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LOCK_ORIENTATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler: it checks the header, decodes the int result and forwards it to
     * the user's callback.
     */
    static class ScreenOrientationLockOrientationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ScreenOrientation.LockOrientation_Response mCallback;

        ScreenOrientationLockOrientationResponseParamsForwardToCallback(ScreenOrientation.LockOrientation_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong ordinal or without the is-response flag yields false, and
                // the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(LOCK_ORIENTATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ScreenOrientationLockOrientationResponseParams response = ScreenOrientationLockOrientationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Lock request payload: 16 bytes, made of the 8-byte data header followed by the 4-byte
     * orientation at offset 8, with the remaining bytes left unused.
     */
    static final class ScreenOrientationLockOrientationParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only size 16 at version 0 is accepted when decoding.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int orientation;

        private ScreenOrientationLockOrientationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ScreenOrientationLockOrientationParams() {
            this(0);
        }

        public static ScreenOrientationLockOrientationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ScreenOrientationLockOrientationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is checked, the struct is created with
         * the header's version and the orientation is read from offset 8.
         */
        public static ScreenOrientationLockOrientationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth increase is undone in the finally block, so a throw from header validation
            // or readInt still leaves the decoder balanced.
            decoder.increaseStackDepth();
            ScreenOrientationLockOrientationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ScreenOrientationLockOrientationParams(elementsOrVersion);
                result.orientation = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the orientation at offset 8, the same position decode reads it from.
            encoder0.encode(this.orientation, 8);
        }
    }

    /**
     * Lock reply payload, with the same 16-byte layout as the request: the header, then the int
     * result at offset 8.
     */
    static final class ScreenOrientationLockOrientationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private ScreenOrientationLockOrientationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ScreenOrientationLockOrientationResponseParams() {
            this(0);
        }

        public static ScreenOrientationLockOrientationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ScreenOrientationLockOrientationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same steps as the request decode: a null decoder returns null, the header is validated
         * against the single size-16 entry, and the int is read from offset 8.
         */
        public static ScreenOrientationLockOrientationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ScreenOrientationLockOrientationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ScreenOrientationLockOrientationResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the result at offset 8, the same position decode reads it from.
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Unlock request payload: an 8-byte struct holding only its header, because the call has no
     * arguments.
     */
    static final class ScreenOrientationUnlockOrientationParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ScreenOrientationUnlockOrientationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ScreenOrientationUnlockOrientationParams() {
            this(0);
        }

        public static ScreenOrientationUnlockOrientationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ScreenOrientationUnlockOrientationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder returns null. Otherwise only the 8-byte header is read and checked, and
         * the version it carries is kept on the new struct.
         */
        public static ScreenOrientationUnlockOrientationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ScreenOrientationUnlockOrientationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ScreenOrientationUnlockOrientationParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the data header is emitted, since the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
