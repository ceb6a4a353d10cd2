/*
 * Carries RenderAccessibilityHost calls across a Mojo message pipe in both directions. Proxy turns
 * each call into a message whose header type is the method ordinal, 0 for handleAxEvents and 1 for
 * handleAxLocationChanges, and Stub validates incoming headers, decodes the matching params struct
 * and invokes the implementation. handleAxEvents is the only call with a reply: the proxy side
 * registers a ForwardToCallback receiver, while the stub side gives the implementation a
 * ProxyToResponder that sends back an empty response tagged with the original request id. Each
 * params struct writes and reads its fields at fixed byte offsets behind its 8-byte data header.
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

class RenderAccessibilityHost_Internal {
    /**
     * Describes the interface to the bindings runtime, which uses it to build proxies, stubs and
     * arrays and to answer control messages by name and version; the version 0 here agrees with
     * the single version 0 entry in each struct's VERSION_ARRAY.
     */
    public static final Interface.Manager<RenderAccessibilityHost, RenderAccessibilityHost.Proxy> MANAGER =
            new Interface.Manager<RenderAccessibilityHost, RenderAccessibilityHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RenderAccessibilityHost";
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
                public Stub buildStub(Core core, RenderAccessibilityHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RenderAccessibilityHost[] buildArray(int size) {
                    return new RenderAccessibilityHost[size];
                }
            };

    /**
     * Ordinals are written as the message header type by Proxy and matched in Stub's switches, so
     * both sides must keep the same numbers for each method.
     */
    private static final int HANDLE_AX_EVENTS_ORDINAL = 0;
    private static final int HANDLE_AX_LOCATION_CHANGES_ORDINAL = 1;

    static final class Stub extends Interface.Stub<RenderAccessibilityHost> {
        Stub(Core core, RenderAccessibilityHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply, so handleAxEvents, which always expects one,
         * falls to the default branch here and is rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is copied from the incoming header, so a sync or async message
                // passes validation, but any expects-response flag makes validateHeader fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case HANDLE_AX_LOCATION_CHANGES_ORDINAL: {
                        // Decoding can throw DeserializationException on a malformed payload,
                        // which the catch below turns into a false return before the
                        // implementation is ever called.
                        RenderAccessibilityHostHandleAxLocationChangesParams data = RenderAccessibilityHostHandleAxLocationChangesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().handleAxLocationChanges(data.locationAndScrollUpdates, data.reset_token);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed and reported as a rejected message rather than
                // propagated to the caller of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry a request id and need a reply; the receiver passed in is
         * where the reply will be written.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, the mirror of accept, so a
                // handleAxLocationChanges message arriving on this path fails validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case HANDLE_AX_EVENTS_ORDINAL: {
                        RenderAccessibilityHostHandleAxEventsParams data =
                                RenderAccessibilityHostHandleAxEventsParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this message's
                        // request id, so the implementation can answer later by calling it once it
                        // has processed the events.
                        getImpl().handleAxEvents(data.updatesAndEvents, data.locationAndScrollUpdates, data.reset_token, new RenderAccessibilityHostHandleAxEventsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Client side of the pipe: each method fills a params struct and serializes it with a header
     * naming the method's ordinal.
     */
    static final class Proxy extends Interface.AbstractProxy implements RenderAccessibilityHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void handleAxEvents(org.chromium.ax.mojom.AxUpdatesAndEvents updatesAndEvents, org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates, int reset_token, RenderAccessibilityHost.HandleAxEvents_Response callback) {
            RenderAccessibilityHostHandleAxEventsParams _message = new RenderAccessibilityHostHandleAxEventsParams();
            _message.updatesAndEvents = updatesAndEvents;
            _message.locationAndScrollUpdates = locationAndScrollUpdates;
            _message.reset_token = reset_token;
            // The header requests a response with request id 0; the returned reply is routed to
            // the ForwardToCallback wrapper, which runs the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HANDLE_AX_EVENTS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RenderAccessibilityHostHandleAxEventsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void handleAxLocationChanges(org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates, int reset_token) {
            RenderAccessibilityHostHandleAxLocationChangesParams _message = new RenderAccessibilityHostHandleAxLocationChangesParams();
            _message.locationAndScrollUpdates = locationAndScrollUpdates;
            _message.reset_token = reset_token;
            // Fire-and-forget: a header with only the ordinal and a plain accept, so no reply
            // receiver is registered and none is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HANDLE_AX_LOCATION_CHANGES_ORDINAL)));
        }
    }

    /**
     * Given to the implementation as the handleAxEvents reply; it holds what is needed to address
     * the response to the right pending request.
     */
    static class RenderAccessibilityHostHandleAxEventsResponseParamsProxyToResponder implements RenderAccessibilityHost.HandleAxEvents_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RenderAccessibilityHostHandleAxEventsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            RenderAccessibilityHostHandleAxEventsResponseParams _response = new RenderAccessibilityHostHandleAxEventsResponseParams();
            // The response body is empty; the reply is identified only by the response flag, the
            // ordinal and the stored request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HANDLE_AX_EVENTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Waits for the handleAxEvents reply on the proxy side and turns it into a call of the user's
     * callback.
     */
    static class RenderAccessibilityHostHandleAxEventsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RenderAccessibilityHost.HandleAxEvents_Response mCallback;

        RenderAccessibilityHostHandleAxEventsResponseParamsForwardToCallback(RenderAccessibilityHost.HandleAxEvents_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a response to ordinal 0, so a stray or
                // mismatched reply never reaches the callback.
                if (!messageWithHeader.getHeader().validateHeader(HANDLE_AX_EVENTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded value is discarded; decoding only checks that the payload is a
                // well-formed empty struct before the callback runs.
                RenderAccessibilityHostHandleAxEventsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout: the 8-byte header, the updatesAndEvents pointer at offset 8, the
     * locationAndScrollUpdates pointer at 16 and the int at 24, with the last 4 bytes padding the
     * size to 32.
     */
    static final class RenderAccessibilityHostHandleAxEventsParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.ax.mojom.AxUpdatesAndEvents updatesAndEvents;
        public org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates;
        public int reset_token;

        private RenderAccessibilityHostHandleAxEventsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityHostHandleAxEventsParams() {
            this(0);
        }

        /**
         * Both deserialize overloads end in decode; the ByteBuffer form wraps the bytes in a
         * Message with an empty handle list.
         */
        public static RenderAccessibilityHostHandleAxEventsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityHostHandleAxEventsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null instead of throwing, so callers decoding optional nested data
         * get null back.
         */
        public static RenderAccessibilityHostHandleAxEventsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Decoding depth is raised for the nested struct decodes below and lowered in finally,
            // so the counter stays balanced even when a read throws.
            decoder.increaseStackDepth();
            RenderAccessibilityHostHandleAxEventsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read from the header is stored on the result, recording which layout
                // the sender used.
                result = new RenderAccessibilityHostHandleAxEventsParams(elementsOrVersion);
                // The false argument marks these pointers as non-nullable, so a null pointer in
                // the payload is a decoding error rather than a null field.
                result.updatesAndEvents = org.chromium.ax.mojom.AxUpdatesAndEvents.decode(decoder.readPointer(8, false));
                result.locationAndScrollUpdates = org.chromium.ax.mojom.AxLocationAndScrollUpdates.decode(decoder.readPointer(16, false));
                result.reset_token = decoder.readInt(24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets here must match the readPointer and readInt offsets in decode, or the two
            // sides will read each other's fields wrong.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.updatesAndEvents, 8, false);
            encoder0.encode(this.locationAndScrollUpdates, 16, false);
            encoder0.encode(this.reset_token, 24);
        }
    }

    /**
     * Holds no fields: the 8-byte size is just the data header, so the reply carries no data
     * beyond being a response.
     */
    static final class RenderAccessibilityHostHandleAxEventsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RenderAccessibilityHostHandleAxEventsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityHostHandleAxEventsResponseParams() {
            this(0);
        }

        public static RenderAccessibilityHostHandleAxEventsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityHostHandleAxEventsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilityHostHandleAxEventsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityHostHandleAxEventsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilityHostHandleAxEventsResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is unused because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Layout: the 8-byte header, the locationAndScrollUpdates pointer at offset 8 and reset_token
     * at 16, padded to 24 bytes.
     */
    static final class RenderAccessibilityHostHandleAxLocationChangesParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.ax.mojom.AxLocationAndScrollUpdates locationAndScrollUpdates;
        public int reset_token;

        private RenderAccessibilityHostHandleAxLocationChangesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityHostHandleAxLocationChangesParams() {
            this(0);
        }

        public static RenderAccessibilityHostHandleAxLocationChangesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityHostHandleAxLocationChangesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same pattern as the events params decode: null decoder gives null, and the depth counter
         * is restored in finally.
         */
        public static RenderAccessibilityHostHandleAxLocationChangesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityHostHandleAxLocationChangesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilityHostHandleAxLocationChangesParams(elementsOrVersion);
                // The pointer is read as non-nullable, matching the false flag used when encoding
                // the same field.
                result.locationAndScrollUpdates = org.chromium.ax.mojom.AxLocationAndScrollUpdates.decode(decoder.readPointer(8, false));
                result.reset_token = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The offsets 8 and 16 must stay in step with decode above for the struct to survive a
            // round trip.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.locationAndScrollUpdates, 8, false);
            encoder0.encode(this.reset_token, 16);
        }
    }
}
