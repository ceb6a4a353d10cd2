/*
 * Connects the network.mojom.DeviceBoundSessionManager interface to mojo message pipes in both
 * directions. The Proxy turns each Java call into a params struct, serializes it under a header
 * carrying the method's ordinal, and hands it to the pipe's message receiver. The Stub on the
 * receiving side validates the header, decodes the matching params struct and calls the
 * implementation. getAllSessions and deleteAllSessions expect a reply. For those, the proxy
 * registers a ForwardToCallback receiver that decodes the response and runs the caller's callback.
 * The stub gives the implementation a ProxyToResponder that serializes the answer back under the
 * original request id.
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
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

class DeviceBoundSessionManager_Internal {
    /**
     * Single entry point for binding this interface: it builds proxies around a message receiver
     * and stubs around an implementation, both tied to the given Core. It also reports the name
     * and version 0 that the interface control helpers in the stub receive when they handle
     * control messages.
     */
    public static final Interface.Manager<DeviceBoundSessionManager, DeviceBoundSessionManager.Proxy>
            MANAGER =
                    new Interface.Manager<
                            DeviceBoundSessionManager, DeviceBoundSessionManager.Proxy>() {
                        @Override
                        public String getName() {
                            return "network.mojom.DeviceBoundSessionManager";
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
                        public Stub buildStub(Core core, DeviceBoundSessionManager impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public DeviceBoundSessionManager[] buildArray(int size) {
                            return new DeviceBoundSessionManager[size];
                        }
                    };

    /**
     * Ordinals are the message type ids. Each proxy method stamps one into its header, the stub
     * switches on it, and each response is validated against it. Both sides read these same
     * constants, so a value changed here changes routing for both ends at once.
     */
    private static final int GET_ALL_SESSIONS_ORDINAL = 0;

    private static final int DELETE_SESSION_ORDINAL = 1;

    private static final int DELETE_ALL_SESSIONS_ORDINAL = 2;

    private static final int ADD_OBSERVER_ORDINAL = 3;

    /**
     * Client side of the pipe. Every method builds a fresh params struct, so calls share no state
     * beyond the proxy handler's Core and message receiver.
     */
    static final class Proxy
            extends Interface.AbstractProxy implements DeviceBoundSessionManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getAllSessions(DeviceBoundSessionManager.GetAllSessions_Response callback) {
            DeviceBoundSessionManagerGetAllSessionsParams _message =
                    new DeviceBoundSessionManagerGetAllSessionsParams();
            // The header sets MESSAGE_EXPECTS_RESPONSE_FLAG with request id 0L, and
            // acceptWithResponder pairs the message with a ForwardToCallback. That receiver is
            // what later turns the reply into a call on the caller's callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(GET_ALL_SESSIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)),
                            new DeviceBoundSessionManagerGetAllSessionsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void deleteSession(DeviceBoundSessionKey session) {
            DeviceBoundSessionManagerDeleteSessionParams _message =
                    new DeviceBoundSessionManagerDeleteSessionParams();
            _message.session = session;
            // Sent one-way: plain accept and a header without flags. The stub therefore has to
            // handle DELETE_SESSION_ORDINAL in accept, not in acceptWithResponder.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(DELETE_SESSION_ORDINAL)));
        }

        @Override
        public void deleteAllSessions(
                Time createdAfterTime,
                Time createdBeforeTime,
                ClearDataFilter filter,
                DeviceBoundSessionManager.DeleteAllSessions_Response callback) {
            DeviceBoundSessionManagerDeleteAllSessionsParams _message =
                    new DeviceBoundSessionManagerDeleteAllSessionsParams();
            // All three arguments may be null, because the params struct encodes each of them as a
            // nullable pointer.
            _message.createdAfterTime = createdAfterTime;
            _message.createdBeforeTime = createdBeforeTime;
            _message.filter = filter;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            DELETE_ALL_SESSIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)),
                            new DeviceBoundSessionManagerDeleteAllSessionsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void addObserver(Url url, DeviceBoundSessionAccessObserver observer) {
            DeviceBoundSessionManagerAddObserverParams _message =
                    new DeviceBoundSessionManagerAddObserverParams();
            _message.url = url;
            _message.observer = observer;
            // The observer is an interface, not data. The params struct's encode passes it with
            // DeviceBoundSessionAccessObserver.MANAGER so it can travel as a pipe handle in the
            // message.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(ADD_OBSERVER_ORDINAL)));
        }
    }

    /**
     * Service side of the pipe. The router calls accept for one-way messages and
     * acceptWithResponder for requests that need a reply. Each method returns false for anything
     * it cannot validate or decode.
     */
    static final class Stub
            extends Interface.Stub<DeviceBoundSessionManager> {
        Stub(Core core, DeviceBoundSessionManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are none, plus the sync flag only if the sender set it. A
                // message that expects a response therefore fails validation here and is refused.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only the one-way ordinals are matched here. A GET_ALL_SESSIONS or
                // DELETE_ALL_SESSIONS message arriving through accept falls to default and is
                // rejected.
                switch (header.getType()) {
                    // Interface control message, handed to the shared helper together with MANAGER
                    // rather than to the implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case DELETE_SESSION_ORDINAL:
                    {
                        DeviceBoundSessionManagerDeleteSessionParams data =
                                DeviceBoundSessionManagerDeleteSessionParams.deserialize(
                                        messageWithHeader.getPayload());
                        // The implementation runs only after the whole payload has decoded, so a
                        // malformed session key never reaches it.
                        getImpl().deleteSession(data.session);
                        return true;
                    }
                    case ADD_OBSERVER_ORDINAL:
                    {
                        DeviceBoundSessionManagerAddObserverParams data =
                                DeviceBoundSessionManagerAddObserverParams.deserialize(
                                        messageWithHeader.getPayload());
                        getImpl().addObserver(data.url, data.observer);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to stderr and reported as not accepted,
                // instead of throwing out of the message loop.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests handled here must carry the expects-response flag. The sync flag is
                // again mirrored only if present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case GET_ALL_SESSIONS_ORDINAL:
                    {
                        // The request struct has no fields, so the result is discarded. Decoding
                        // still runs so that a malformed header throws DeserializationException
                        // before the implementation is called.
                        DeviceBoundSessionManagerGetAllSessionsParams.deserialize(
                                messageWithHeader.getPayload());
                        // The responder captures the Core, the reply receiver and this request's
                        // id. Whenever the implementation answers, the reply is tagged with the id
                        // the caller is waiting on.
                        getImpl()
                                .getAllSessions(
                                        new DeviceBoundSessionManagerGetAllSessionsResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DELETE_ALL_SESSIONS_ORDINAL:
                    {
                        DeviceBoundSessionManagerDeleteAllSessionsParams data =
                                DeviceBoundSessionManagerDeleteAllSessionsParams.deserialize(
                                        messageWithHeader.getPayload());
                        // The times and filter may arrive null, because their pointers are decoded
                        // as nullable.
                        getImpl()
                                .deleteAllSessions(
                                        data.createdAfterTime,
                                        data.createdBeforeTime,
                                        data.filter,
                                        new DeviceBoundSessionManagerDeleteAllSessionsResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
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

    /**
     * Request payload for getAllSessions: a struct with no fields. Its 8 bytes hold only the data
     * header.
     */
    static final class DeviceBoundSessionManagerGetAllSessionsParams
            extends Struct {
        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DeviceBoundSessionManagerGetAllSessionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerGetAllSessionsParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerGetAllSessionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerGetAllSessionsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before reading and lowered in
         * finally, so the nesting counter stays balanced even when header validation throws.
         */
        public static DeviceBoundSessionManagerGetAllSessionsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerGetAllSessionsParams result;
            try {
                // The header must match a size and version listed in VERSION_ARRAY. The version it
                // carries is then stored in the new struct.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerGetAllSessionsParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written, since there is no field to follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Proxy-side receiver for the getAllSessions reply. It lives for a single response and only
     * forwards the decoded array to the caller's callback.
     */
    static class DeviceBoundSessionManagerGetAllSessionsResponseParamsForwardToCallback
        extends SideEffectFreeCloseable
            implements
                MessageReceiver {
        private final DeviceBoundSessionManager.GetAllSessions_Response mCallback;

        DeviceBoundSessionManagerGetAllSessionsResponseParamsForwardToCallback(
                DeviceBoundSessionManager.GetAllSessions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The check covers both the ordinal and the response flag, so a reply meant for
                // another method, or a message that is not a reply, is refused.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(
                                GET_ALL_SESSIONS_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                DeviceBoundSessionManagerGetAllSessionsResponseParams response =
                        DeviceBoundSessionManagerGetAllSessionsResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The callback runs only after a full decode. Because the array pointer is
                // non-nullable, the callback receives a non-null array, though it may be empty.
                mCallback.call(response.sessions);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure the callback is not invoked at all, and the receiver reports
                // false.
                return false;
            }
        }
    }

    /**
     * Service-side answer path for getAllSessions. The implementation calls call with its result,
     * which is wrapped in the response struct and sent under the stored request id.
     */
    static class DeviceBoundSessionManagerGetAllSessionsResponseParamsProxyToResponder
        implements
            DeviceBoundSessionManager.GetAllSessions_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        DeviceBoundSessionManagerGetAllSessionsResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(DeviceBoundSessionKey[] sessions) {
            DeviceBoundSessionManagerGetAllSessionsResponseParams _response =
                    new DeviceBoundSessionManagerGetAllSessionsResponseParams();
            _response.sessions = sessions;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_ALL_SESSIONS_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            // A plain accept is enough here: the response flag and request id in the header
            // already tie this message to the waiting ForwardToCallback.
            mMessageReceiver.accept(_message);
        }
    }

    static final class DeviceBoundSessionManagerGetAllSessionsResponseParams
            extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer to the sessions array.
         */
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DeviceBoundSessionKey[] sessions;

        private DeviceBoundSessionManagerGetAllSessionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerGetAllSessionsResponseParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerGetAllSessionsResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerGetAllSessionsResponseParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DeviceBoundSessionManagerGetAllSessionsResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerGetAllSessionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerGetAllSessionsResponseParams(elementsOrVersion);
                // The array pointer sits right after the header at offset 8. It is decoded as
                // non-nullable, so a null pointer fails the decode.
                Decoder decoder1 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 0, false);
                {
                    // The -1 means no fixed array length is expected. The element count comes from
                    // the array's own header and sizes the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.sessions = new DeviceBoundSessionKey[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer following the array header. Element 2,
                        // for example, sits at 8 + 0 + 8 * 2 = 24 bytes into the array data.
                        // Elements are non-nullable, so a missing key fails the decode.
                        Decoder decoder2 =
                                decoder1.readPointer(
                                        DataHeader.HEADER_SIZE + 0 + 8 * i1, false);
                        result.sessions[i1] = DeviceBoundSessionKey.decode(decoder2);
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array is checked before sessions.length is read. The false argument marks the
            // field as non-nullable, matching what decode requires.
            if (sessions == null) {
                encoder0.encodeNullPointer(DataHeader.HEADER_SIZE + 0, false);
            } else {
                Encoder encoder1 =
                        encoder0.encodePointerArray(
                                sessions.length, DataHeader.HEADER_SIZE + 0, -1);
                for (int i0 = 0; i0 < sessions.length; ++i0) {
                    // Elements are written at the same offsets decode reads them from, 8 + 8 * i.
                    // A three-element array therefore fills offsets 8, 16 and 24.
                    encoder1.encode(sessions[i0], DataHeader.HEADER_SIZE + 0 + 8 * i0, false);
                }
            }
        }
    }

    static final class DeviceBoundSessionManagerDeleteSessionParams
            extends Struct {
        /**
         * 16 bytes: the header plus one pointer to the session key.
         */
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DeviceBoundSessionKey session;

        private DeviceBoundSessionManagerDeleteSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerDeleteSessionParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerDeleteSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerDeleteSessionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DeviceBoundSessionManagerDeleteSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerDeleteSessionParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerDeleteSessionParams(elementsOrVersion);
                Decoder decoder1 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 0, false);
                // The key pointer is non-nullable, so the stub always hands deleteSession a
                // decoded key object.
                result.session = DeviceBoundSessionKey.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(session, DataHeader.HEADER_SIZE + 0, false);
        }
    }

    static final class DeviceBoundSessionManagerDeleteAllSessionsParams
            extends Struct {
        /**
         * 32 bytes: the 8-byte header plus three 8-byte pointers at offsets 8, 16 and 24. The
         * field offsets below are HEADER_SIZE plus 0, 8 and 16, and must match in encode and
         * decode.
         */
        private static final int STRUCT_SIZE = 32;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Time createdAfterTime;

        public Time createdBeforeTime;

        public ClearDataFilter filter;

        private DeviceBoundSessionManagerDeleteAllSessionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerDeleteAllSessionsParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerDeleteAllSessionsParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerDeleteAllSessionsParams(elementsOrVersion);
                // These pointers are nullable. For a null pointer, decode receives a null decoder
                // and returns null, so the field stays null, as the null check at the top of each
                // decode shows.
                Decoder decoder1 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 0, true);
                result.createdAfterTime = Time.decode(decoder1);
                Decoder decoder2 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 8, true);
                result.createdBeforeTime = Time.decode(decoder2);
                Decoder decoder3 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 16, true);
                result.filter = ClearDataFilter.decode(decoder3);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(createdAfterTime, DataHeader.HEADER_SIZE + 0, true);
            encoder0.encode(createdBeforeTime, DataHeader.HEADER_SIZE + 8, true);
            encoder0.encode(filter, DataHeader.HEADER_SIZE + 16, true);
        }
    }

    /**
     * Proxy-side receiver for the deleteAllSessions reply. The reply has no fields, so it only
     * validates the header and then signals completion.
     */
    static class DeviceBoundSessionManagerDeleteAllSessionsResponseParamsForwardToCallback
        extends SideEffectFreeCloseable
            implements
                MessageReceiver {
        private final DeviceBoundSessionManager.DeleteAllSessions_Response mCallback;

        DeviceBoundSessionManagerDeleteAllSessionsResponseParamsForwardToCallback(
                DeviceBoundSessionManager.DeleteAllSessions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(
                                DELETE_ALL_SESSIONS_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The payload is not decoded, because the empty response struct carries nothing
                // beyond its header.
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side completion path for deleteAllSessions. Calling call sends an empty response
     * under the stored request id.
     */
    static class DeviceBoundSessionManagerDeleteAllSessionsResponseParamsProxyToResponder
        implements
            DeviceBoundSessionManager.DeleteAllSessions_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        DeviceBoundSessionManagerDeleteAllSessionsResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            DeviceBoundSessionManagerDeleteAllSessionsResponseParams _response =
                    new DeviceBoundSessionManagerDeleteAllSessionsResponseParams();
            // The response header reuses DELETE_ALL_SESSIONS_ORDINAL with the response flag. That
            // is exactly the pair the ForwardToCallback validates.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    DELETE_ALL_SESSIONS_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static final class DeviceBoundSessionManagerDeleteAllSessionsResponseParams
            extends Struct {
        /**
         * 8 bytes: header only, since completion carries no data.
         */
        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DeviceBoundSessionManagerDeleteAllSessionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerDeleteAllSessionsResponseParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsResponseParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DeviceBoundSessionManagerDeleteAllSessionsResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerDeleteAllSessionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerDeleteAllSessionsResponseParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class DeviceBoundSessionManagerAddObserverParams
            extends Struct {
        /**
         * 24 bytes: the 8-byte header, an 8-byte url pointer at offset 8, and an 8-byte interface
         * slot at offset 16 for the observer's handle and version.
         */
        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public DeviceBoundSessionAccessObserver observer;

        private DeviceBoundSessionManagerAddObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionManagerAddObserverParams() {
            this(0);
        }

        public static DeviceBoundSessionManagerAddObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionManagerAddObserverParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DeviceBoundSessionManagerAddObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            DeviceBoundSessionManagerAddObserverParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionManagerAddObserverParams(elementsOrVersion);
                Decoder decoder1 =
                        decoder0.readPointer(DataHeader.HEADER_SIZE + 0, false);
                result.url = Url.decode(decoder1);
                // The observer is read from the interface slot at offset 16 and turned into a
                // proxy through the observer's MANAGER. It is non-nullable, so a missing handle
                // fails the decode.
                result.observer =
                        decoder0.readServiceInterface(
                                DataHeader.HEADER_SIZE + 8,
                                false,
                                DeviceBoundSessionAccessObserver.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(url, DataHeader.HEADER_SIZE + 0, false);
            // The observer's MANAGER is passed so the encoder can put the implementation behind a
            // pipe handle. It is written into the same slot that decode reads.
            encoder0.encode(
                    observer,
                    DataHeader.HEADER_SIZE + 8,
                    false,
                    DeviceBoundSessionAccessObserver.MANAGER);
        }
    }
}
