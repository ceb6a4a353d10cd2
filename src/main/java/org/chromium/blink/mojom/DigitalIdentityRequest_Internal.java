/*
 * Carries a digital-identity request interface over Mojo message pipes: a Proxy turns get, create
 * and abort calls into serialized messages, and a Stub decodes incoming messages and dispatches
 * them to a DigitalIdentityRequest implementation. Each method has a params struct, and get and
 * create also have a response struct, each encoded at fixed byte offsets behind a version-0 data
 * header. Replies flow back through a pair of helpers: a ProxyToResponder on the implementation
 * side serializes the result under the request's id, and a ForwardToCallback on the caller side
 * validates, decodes and hands it to the caller's callback. The three ordinals below tie each
 * request, its reply and its dispatch branch together.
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
import org.chromium.mojo_base.mojom.Value;

class DigitalIdentityRequest_Internal {

    /**
     * Factory that binds this interface's name and version to its Proxy and Stub classes; Stub and
     * both Stub accept paths pass it to the interface-control helpers.
     */
    public static final Interface.Manager<DigitalIdentityRequest, DigitalIdentityRequest.Proxy>
            MANAGER = new Interface.Manager<DigitalIdentityRequest, DigitalIdentityRequest.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DigitalIdentityRequest";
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
                public Stub buildStub(Core core, DigitalIdentityRequest impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DigitalIdentityRequest[] buildArray(int size) {
                    return new DigitalIdentityRequest[size];
                }
            };

    /**
     * Message type ids: the Proxy writes them into request headers, ProxyToResponder writes the
     * same id into the reply, and Stub and ForwardToCallback switch or validate on them, so
     * changing one value breaks routing in both directions.
     */
    private static final int GET_ORDINAL = 0;

    private static final int CREATE_ORDINAL = 1;

    private static final int ABORT_ORDINAL = 2;

    /**
     * Receiving side: decodes a raw message, picks the method by header type and calls the wrapped
     * implementation, returning false for anything it cannot validate or decode.
     */
    static final class Stub extends Interface.Stub<DigitalIdentityRequest> {

        Stub(Core core, DigitalIdentityRequest impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages, so only abort and the pipe-control message are accepted here;
         * get and create need a responder and arrive through acceptWithResponder instead.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header itself, so a message validates whether
                // it was sent sync or async, while the rest of the flags must match the
                // no-response expectation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    case ABORT_ORDINAL: {
                        // The result is discarded; decoding still checks the empty payload's
                        // header before abort runs, so a malformed abort is rejected rather than
                        // acted on.
                        DigitalIdentityRequestAbortParams.deserialize(
                                messageWithHeader.getPayload());
                        getImpl().abort();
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, so a get or create sent without it
                // fails validation and is rejected.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case GET_ORDINAL: {
                        DigitalIdentityRequestGetParams data =
                                DigitalIdentityRequestGetParams.deserialize(
                                        messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id, so the implementation can answer later and the reply still carries
                        // the id the caller is waiting on.
                        getImpl().get(data.digitalCredentialRequests, data.format,
                                new DigitalIdentityRequestGetResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CREATE_ORDINAL: {
                        DigitalIdentityRequestCreateParams data =
                                DigitalIdentityRequestCreateParams.deserialize(
                                        messageWithHeader.getPayload());
                        getImpl().create(data.digitalCredentialRequests,
                                new DigitalIdentityRequestCreateResponseParamsProxyToResponder(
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
     * Sending side: each call packs its arguments into a params struct and writes it to the pipe's
     * message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements DigitalIdentityRequest.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void get(DigitalCredentialGetRequest[] digitalCredentialRequests, int format, Get_Response callback) {

            DigitalIdentityRequestGetParams _message = new DigitalIdentityRequestGetParams();
            _message.digitalCredentialRequests = digitalCredentialRequests;
            _message.format = format;
            // The request header asks for a response; the reply is later routed to the
            // ForwardToCallback wrapper, which decodes it and invokes the caller's callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                                 getProxyHandler().getCore(), new MessageHeader(GET_ORDINAL,
                                                 MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new DigitalIdentityRequestGetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void create(DigitalCredentialCreateRequest[] digitalCredentialRequests, Create_Response callback) {

            DigitalIdentityRequestCreateParams _message = new DigitalIdentityRequestCreateParams();
            _message.digitalCredentialRequests = digitalCredentialRequests;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                                 getProxyHandler().getCore(), new MessageHeader(CREATE_ORDINAL,
                                                 MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new DigitalIdentityRequestCreateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void abort() {
            DigitalIdentityRequestAbortParams _message = new DigitalIdentityRequestAbortParams();
            // Abort is sent with a plain header and through accept rather than
            // acceptWithResponder, so no reply is expected and no callback is kept.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ABORT_ORDINAL)));
        }
    }

    /**
     * Request payload for get: a non-nullable array of credential requests at offset 8 and the
     * format int at offset 16.
     */
    static final class DigitalIdentityRequestGetParams extends Struct {

        /**
         * Fields start after the 8-byte struct header: the array pointer fills bytes 8 to 16 and
         * the int fills 16 to 20, and the total is rounded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalCredentialGetRequest[] digitalCredentialRequests;

        public int format;

        /**
         * The private constructor records the version read from the wire; the public one always
         * builds version 0 for sending.
         */
        private DigitalIdentityRequestGetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DigitalIdentityRequestGetParams() {
            this(0);
        }

        public static DigitalIdentityRequestGetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalIdentityRequestGetParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DigitalIdentityRequestGetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested reads and lowered in the finally block, so it stays
            // balanced even when decoding throws.
            decoder.increaseStackDepth();
            DigitalIdentityRequestGetParams result;
            try {
                // Only the single version-0 header in VERSION_ARRAY is listed as known when the
                // header is checked.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DigitalIdentityRequestGetParams(elementsOrVersion);

                // The false argument marks the array pointer as non-nullable, so a null array on
                // the wire is a decode error rather than a null field.
                Decoder digitalCredentialRequestsDecoder0 = decoder.readPointer(8, false);
                {
                    // No fixed length is demanded, so the array may hold any number of elements,
                    // including zero, which yields an empty Java array.
                    DataHeader si1 =
                            digitalCredentialRequestsDecoder0.readDataHeaderForPointerArray(
                                    org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                    result.digitalCredentialRequests =
                            new DigitalCredentialGetRequest[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the array header one pointer-width apart, so
                        // element i is read at header size plus i pointer sizes, and each element
                        // is itself non-nullable.
                        Decoder decoder1 = digitalCredentialRequestsDecoder0.readPointer(
                                org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE
                                        + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE
                                                * i1,
                                false);
                        result.digitalCredentialRequests[i1] =
                                DigitalCredentialGetRequest.decode(decoder1);
                    }
                }

                // Format is read from offset 16, validated against GetRequestFormat and then
                // mapped through toKnownValue before being stored.
                result.format = decoder.readInt(16);
                GetRequestFormat.validate(result.format);
                result.format = GetRequestFormat.toKnownValue(result.format);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Mirrors decode: the same offsets, the same per-element pointer formula and the same
         * non-nullable marking, so both sides agree on the layout.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null Java array is written as a null pointer at offset 8 instead of an array.
            if (digitalCredentialRequests == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 =
                        encoder0.encodePointerArray(digitalCredentialRequests.length, 8,
                                org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < digitalCredentialRequests.length; ++i0) {
                    encoder1.encode(digitalCredentialRequests[i0],
                            org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE
                                    + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0,
                            false);
                }
            }

            encoder0.encode(format, 16);
        }
    }

    /**
     * Implementation-side callback for get: calling it serializes the result as a reply and sends
     * it back on the pipe the request came from.
     */
    static class DigitalIdentityRequestGetResponseParamsProxyToResponder
            implements DigitalIdentityRequest.Get_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        DigitalIdentityRequestGetResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, String protocol, Value token) {
            DigitalIdentityRequestGetResponseParams _response =
                    new DigitalIdentityRequestGetResponseParams();
            _response.status = status;
            _response.protocol = protocol;
            _response.token = token;
            // The reply reuses GET_ORDINAL, sets the response flag and echoes the saved request id
            // so the caller side can match it to its pending request.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(GET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the get reply: checks it, decodes it and passes its three fields to
     * the callback given to Proxy.get.
     */
    static class DigitalIdentityRequestGetResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        private final DigitalIdentityRequest.Get_Response mCallback;

        DigitalIdentityRequestGetResponseParamsForwardToCallback(
                DigitalIdentityRequest.Get_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header must carry GET_ORDINAL with the response flag; anything else is
                // refused and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(
                            GET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                DigitalIdentityRequestGetResponseParams response =
                        DigitalIdentityRequestGetResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The callback runs only after a successful decode; on a DeserializationException
                // the method returns false without calling it.
                mCallback.call(response.status, response.protocol, response.token);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for get: status int at 8, nullable protocol string pointer at 16, and the
     * token inline from 24, which fills the remaining 16 bytes up to the size of 40.
     */
    static final class DigitalIdentityRequestGetResponseParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public String protocol;

        public Value token;

        private DigitalIdentityRequestGetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DigitalIdentityRequestGetResponseParams() {
            this(0);
        }

        public static DigitalIdentityRequestGetResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalIdentityRequestGetResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DigitalIdentityRequestGetResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DigitalIdentityRequestGetResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DigitalIdentityRequestGetResponseParams(elementsOrVersion);

                // Status is validated against RequestDigitalIdentityStatus and then mapped through
                // toKnownValue, as format is in the request.
                result.status = decoder.readInt(8);
                RequestDigitalIdentityStatus.validate(result.status);
                result.status = RequestDigitalIdentityStatus.toKnownValue(result.status);

                // The true argument allows a null protocol, which decodes to a null String.
                result.protocol = decoder.readString(16, true);

                // The token is read inline at offset 24 rather than through a pointer, which is
                // why it takes the last 16 bytes of the struct.
                result.token = Value.decode(decoder, 24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the fields at the same offsets decode reads; protocol and token are encoded as
         * nullable.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(status, 8);

            encoder0.encode(protocol, 16, true);

            encoder0.encode(token, 24, true);
        }
    }

    /**
     * Request payload for create: a single non-nullable array pointer at offset 8, giving a size
     * of 8 header bytes plus 8 pointer bytes.
     */
    static final class DigitalIdentityRequestCreateParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DigitalCredentialCreateRequest[] digitalCredentialRequests;

        private DigitalIdentityRequestCreateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DigitalIdentityRequestCreateParams() {
            this(0);
        }

        public static DigitalIdentityRequestCreateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalIdentityRequestCreateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same array decoding as the get params, including the unspecified length and the
         * non-nullable elements, but with no format field after it.
         */
        public static DigitalIdentityRequestCreateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DigitalIdentityRequestCreateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DigitalIdentityRequestCreateParams(elementsOrVersion);

                Decoder digitalCredentialRequestsDecoder0 = decoder.readPointer(8, false);
                {
                    DataHeader si1 =
                            digitalCredentialRequestsDecoder0.readDataHeaderForPointerArray(
                                    org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                    result.digitalCredentialRequests =
                            new DigitalCredentialCreateRequest[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder1 = digitalCredentialRequestsDecoder0.readPointer(
                                org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE
                                        + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE
                                                * i1,
                                false);
                        result.digitalCredentialRequests[i1] =
                                DigitalCredentialCreateRequest.decode(decoder1);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Same layout as the get params encoder minus the format int.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            if (digitalCredentialRequests == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 =
                        encoder0.encodePointerArray(digitalCredentialRequests.length, 8,
                                org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < digitalCredentialRequests.length; ++i0) {
                    encoder1.encode(digitalCredentialRequests[i0],
                            org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE
                                    + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0,
                            false);
                }
            }
        }
    }

    /**
     * Implementation-side callback for create; it builds the reply under CREATE_ORDINAL with the
     * response flag and the saved request id, as the get responder does.
     */
    static class DigitalIdentityRequestCreateResponseParamsProxyToResponder
            implements DigitalIdentityRequest.Create_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        DigitalIdentityRequestCreateResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, String protocol, Value token) {
            DigitalIdentityRequestCreateResponseParams _response =
                    new DigitalIdentityRequestCreateResponseParams();
            _response.status = status;
            _response.protocol = protocol;
            _response.token = token;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CREATE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the create reply; it accepts only CREATE_ORDINAL responses and
     * returns false on a bad header or failed decode without calling the callback.
     */
    static class DigitalIdentityRequestCreateResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        private final DigitalIdentityRequest.Create_Response mCallback;

        DigitalIdentityRequestCreateResponseParamsForwardToCallback(
                DigitalIdentityRequest.Create_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                            CREATE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                DigitalIdentityRequestCreateResponseParams response =
                        DigitalIdentityRequestCreateResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(response.status, response.protocol, response.token);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for create, laid out exactly like the get reply: status at 8, nullable
     * protocol at 16, inline token from 24 to 40.
     */
    static final class DigitalIdentityRequestCreateResponseParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public String protocol;

        public Value token;

        private DigitalIdentityRequestCreateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DigitalIdentityRequestCreateResponseParams() {
            this(0);
        }

        public static DigitalIdentityRequestCreateResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalIdentityRequestCreateResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes and validates status, protocol and token exactly as the get reply decoder does.
         */
        public static DigitalIdentityRequestCreateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DigitalIdentityRequestCreateResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DigitalIdentityRequestCreateResponseParams(elementsOrVersion);

                result.status = decoder.readInt(8);
                RequestDigitalIdentityStatus.validate(result.status);
                result.status = RequestDigitalIdentityStatus.toKnownValue(result.status);

                result.protocol = decoder.readString(16, true);

                result.token = Value.decode(decoder, 24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(status, 8);

            encoder0.encode(protocol, 16, true);

            encoder0.encode(token, 24, true);
        }
    }

    /**
     * Abort carries no arguments, so its payload is just the 8-byte struct header.
     */
    static final class DigitalIdentityRequestAbortParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DigitalIdentityRequestAbortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DigitalIdentityRequestAbortParams() {
            this(0);
        }

        public static DigitalIdentityRequestAbortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DigitalIdentityRequestAbortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * With no fields, decoding only checks the header against the version list and records the
         * version.
         */
        public static DigitalIdentityRequestAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DigitalIdentityRequestAbortParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DigitalIdentityRequestAbortParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Called for its effect of writing the empty struct's header; there are no fields after
         * it.
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
