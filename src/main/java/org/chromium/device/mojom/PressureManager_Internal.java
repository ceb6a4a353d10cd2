/*
 * Carries PressureManager calls across a message pipe; every one of them expects a reply. On the
 * calling side the Proxy serializes a params struct under a header with the method ordinal and the
 * expects-response flag, and registers a ForwardToCallback receiver that checks the reply header,
 * decodes the response struct and invokes the caller's callback. On the serving side the Stub's
 * acceptWithResponder decodes the params and calls the implementation with a ProxyToResponder that
 * holds the request id, so the reply it sends later carries that id and the same ordinal. Each
 * method has a params and a response struct whose offsets must agree between encode and decode.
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class PressureManager_Internal {
    /**
     * Describes the interface to the bindings and builds the Proxy or Stub end; it is also passed
     * to the control-message helpers in Stub.
     */
    public static final Interface.Manager<PressureManager, PressureManager.Proxy> MANAGER =
            new Interface.Manager<PressureManager, PressureManager.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PressureManager";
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
                public Stub buildStub(Core core, PressureManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PressureManager[] buildArray(int size) {
                    return new PressureManager[size];
                }
            };

    /**
     * Each ordinal names both a request and its reply: Proxy and Stub use it as the request type,
     * and the matching ProxyToResponder and ForwardToCallback pair reuse it in the response
     * header.
     */
    private static final int ADD_CLIENT_ORDINAL = 0;
    private static final int ADD_VIRTUAL_PRESSURE_SOURCE_ORDINAL = 1;
    private static final int REMOVE_VIRTUAL_PRESSURE_SOURCE_ORDINAL = 2;
    private static final int UPDATE_VIRTUAL_PRESSURE_SOURCE_DATA_ORDINAL = 3;

    static final class Stub extends Interface.Stub<PressureManager> {
        Stub(Core core, PressureManager impl) {
            super(core, impl);
        }

        /**
         * One-way path. Every PressureManager method expects a reply, so only the
         * run-or-close-pipe control message is handled here; any method ordinal arriving on this
         * path falls to default and returns false.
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
         * Request path. Each method case decodes its params, calls the implementation with a
         * responder bound to this receiver and the request's id, and returns true once that call
         * returns; the reply is sent whenever the implementation invokes the responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry the response flag; the sync flag is copied from the header
                // so that sync and async requests both validate.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_CLIENT_ORDINAL: {
                        PressureManagerAddClientParams data =
                                PressureManagerAddClientParams.deserialize(messageWithHeader.getPayload());
                        // header.getRequestId() is captured in the responder so the eventual reply
                        // carries the id of this request; the decoded fields are passed through
                        // unchanged.
                        getImpl().addClient(data.source, data.clientToken, data.impl, new PressureManagerAddClientResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case ADD_VIRTUAL_PRESSURE_SOURCE_ORDINAL: {
                        PressureManagerAddVirtualPressureSourceParams data =
                                PressureManagerAddVirtualPressureSourceParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addVirtualPressureSource(data.clientToken, data.source, data.metadata, new PressureManagerAddVirtualPressureSourceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_VIRTUAL_PRESSURE_SOURCE_ORDINAL: {
                        PressureManagerRemoveVirtualPressureSourceParams data =
                                PressureManagerRemoveVirtualPressureSourceParams.deserialize(messageWithHeader.getPayload());
                        getImpl().removeVirtualPressureSource(data.clientToken, data.source, new PressureManagerRemoveVirtualPressureSourceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case UPDATE_VIRTUAL_PRESSURE_SOURCE_DATA_ORDINAL: {
                        PressureManagerUpdateVirtualPressureSourceDataParams data =
                                PressureManagerUpdateVirtualPressureSourceDataParams.deserialize(messageWithHeader.getPayload());
                        // ownContributionEstimate is passed on as decoded, with no range check at
                        // this layer.
                        getImpl().updateVirtualPressureSourceData(data.clientToken, data.source, data.state, data.ownContributionEstimate, new PressureManagerUpdateVirtualPressureSourceDataResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered by the helper through the same
                        // receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to standard error and refused; no
                // responder is created, so no reply is sent for that request.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller side: each method sends its request and returns at once, and the answer arrives later
     * through the callback it was given.
     */
    static final class Proxy extends Interface.AbstractProxy implements PressureManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Serializes the params under a header with the expects-response flag and request id 0,
         * and sends it with acceptWithResponder, passing a ForwardToCallback so the reply reaches
         * callback.
         */
        @Override
        public void addClient(int source, UnguessableToken clientToken, org.chromium.mojo.bindings.AssociatedInterfaceNotSupported impl, PressureManager.AddClient_Response callback) {
            PressureManagerAddClientParams _message = new PressureManagerAddClientParams();
            _message.source = source;
            _message.clientToken = clientToken;
            _message.impl = impl;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PressureManagerAddClientResponseParamsForwardToCallback(callback));
        }

        /**
         * Same request pattern as addClient; the matching ForwardToCallback runs callback with no
         * arguments once an empty reply arrives.
         */
        @Override
        public void addVirtualPressureSource(UnguessableToken clientToken, int source, VirtualPressureSourceMetadata metadata, PressureManager.AddVirtualPressureSource_Response callback) {
            PressureManagerAddVirtualPressureSourceParams _message = new PressureManagerAddVirtualPressureSourceParams();
            _message.clientToken = clientToken;
            _message.source = source;
            _message.metadata = metadata;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PressureManagerAddVirtualPressureSourceResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends only the token and the source; the reply that triggers callback is empty.
         */
        @Override
        public void removeVirtualPressureSource(UnguessableToken clientToken, int source, PressureManager.RemoveVirtualPressureSource_Response callback) {
            PressureManagerRemoveVirtualPressureSourceParams _message = new PressureManagerRemoveVirtualPressureSourceParams();
            _message.clientToken = clientToken;
            _message.source = source;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PressureManagerRemoveVirtualPressureSourceResponseParamsForwardToCallback(callback));
        }

        /**
         * The four values are copied into the struct unchanged; the double travels as 8 bytes at
         * offset 24 of the params.
         */
        @Override
        public void updateVirtualPressureSourceData(UnguessableToken clientToken, int source, int state, double ownContributionEstimate, PressureManager.UpdateVirtualPressureSourceData_Response callback) {
            PressureManagerUpdateVirtualPressureSourceDataParams _message = new PressureManagerUpdateVirtualPressureSourceDataParams();
            _message.clientToken = clientToken;
            _message.source = source;
            _message.state = state;
            _message.ownContributionEstimate = ownContributionEstimate;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_VIRTUAL_PRESSURE_SOURCE_DATA_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PressureManagerUpdateVirtualPressureSourceDataResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply handle for addClient, holding the Core, the receiver to answer on and the
     * request id taken from the incoming header.
     */
    static class PressureManagerAddClientResponseParamsProxyToResponder implements PressureManager.AddClient_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PressureManagerAddClientResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps result in the response struct and sends it once per call, using the request's
         * ordinal so the caller's ForwardToCallback accepts it.
         */
        @Override
        public void call(int result) {
            PressureManagerAddClientResponseParams _response = new PressureManagerAddClientResponseParams();
            _response.result = result;
            // MESSAGE_IS_RESPONSE_FLAG together with mRequestId marks this message as the reply to
            // the request that carried that id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the addClient reply, holding the callback passed to
     * Proxy.addClient.
     */
    static class PressureManagerAddClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PressureManager.AddClient_Response mCallback;

        PressureManagerAddClientResponseParamsForwardToCallback(PressureManager.AddClient_Response callback) {
            mCallback = callback;
        }

        /**
         * Requires the ADD_CLIENT ordinal and the response flag in the header. A wrong header or
         * an undecodable payload returns false without calling the callback, and unlike the Stub
         * nothing is logged.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PressureManagerAddClientResponseParams response = PressureManagerAddClientResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded result is handed to the callback unchanged.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PressureManagerAddClientParams extends Struct {
        /**
         * 32 bytes: header 0 to 8, int source at 8 padded to 16, clientToken pointer at 16, impl
         * at 24, ending at 32.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int source;
        public UnguessableToken clientToken;
        public org.chromium.mojo.bindings.AssociatedInterfaceNotSupported impl;

        private PressureManagerAddClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerAddClientParams() {
            this(0);
        }

        public static PressureManagerAddClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerAddClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised around the nested token and
         * interface reads and restored in finally even if one of them throws.
         */
        public static PressureManagerAddClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerAddClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerAddClientParams(elementsOrVersion);
                result.source = decoder.readInt(8);
                // clientToken is a nested struct behind the pointer at offset 16; false marks it
                // as not nullable.
                result.clientToken = UnguessableToken.decode(decoder.readPointer(16, false));
                // The slot at offset 24 is read with the decoder's not-supported reader for
                // associated interfaces and stored as returned.
                result.impl = decoder.readAssociatedServiceInterfaceNotSupported(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8, 16 and 24 must equal the ones read in decode.
            encoder0.encode(this.source, 8);
            encoder0.encode(this.clientToken, 16, false);
            encoder0.encode(this.impl, 24, false);
        }
    }

    static final class PressureManagerAddClientResponseParams extends Struct {
        /**
         * 16 bytes: header plus the int result at offset 8, padded to the 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private PressureManagerAddClientResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerAddClientResponseParams() {
            this(0);
        }

        public static PressureManagerAddClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerAddClientResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerAddClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerAddClientResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerAddClientResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Same pattern as the addClient responder, but the reply carries no values: call() sends an
     * empty response struct tagged with the saved request id.
     */
    static class PressureManagerAddVirtualPressureSourceResponseParamsProxyToResponder implements PressureManager.AddVirtualPressureSource_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PressureManagerAddVirtualPressureSourceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            PressureManagerAddVirtualPressureSourceResponseParams _response = new PressureManagerAddVirtualPressureSourceResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class PressureManagerAddVirtualPressureSourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PressureManager.AddVirtualPressureSource_Response mCallback;

        PressureManagerAddVirtualPressureSourceResponseParamsForwardToCallback(PressureManager.AddVirtualPressureSource_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ADD_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The empty response is still decoded, so a malformed struct header rejects the
                // reply before the callback runs.
                PressureManagerAddVirtualPressureSourceResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PressureManagerAddVirtualPressureSourceParams extends Struct {
        /**
         * 32 bytes: header 0 to 8, clientToken pointer at 8, int source at 16 padded to 24,
         * metadata pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken clientToken;
        public int source;
        public VirtualPressureSourceMetadata metadata;

        private PressureManagerAddVirtualPressureSourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerAddVirtualPressureSourceParams() {
            this(0);
        }

        public static PressureManagerAddVirtualPressureSourceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerAddVirtualPressureSourceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerAddVirtualPressureSourceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerAddVirtualPressureSourceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerAddVirtualPressureSourceParams(elementsOrVersion);
                // The field order differs from AddClient: the token pointer comes first at offset
                // 8 and source follows at 16.
                result.clientToken = UnguessableToken.decode(decoder.readPointer(8, false));
                result.source = decoder.readInt(16);
                // metadata is a nested struct behind a pointer at 24 that may not be null, decoded
                // by VirtualPressureSourceMetadata.decode.
                result.metadata = VirtualPressureSourceMetadata.decode(decoder.readPointer(24, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.clientToken, 8, false);
            encoder0.encode(this.source, 16);
            encoder0.encode(this.metadata, 24, false);
        }
    }

    static final class PressureManagerAddVirtualPressureSourceResponseParams extends Struct {
        /**
         * Header only: the reply signals completion and carries no data.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PressureManagerAddVirtualPressureSourceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerAddVirtualPressureSourceResponseParams() {
            this(0);
        }

        public static PressureManagerAddVirtualPressureSourceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerAddVirtualPressureSourceResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerAddVirtualPressureSourceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerAddVirtualPressureSourceResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerAddVirtualPressureSourceResponseParams(elementsOrVersion);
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
     * Answers removeVirtualPressureSource with an empty response under its ordinal and the saved
     * request id.
     */
    static class PressureManagerRemoveVirtualPressureSourceResponseParamsProxyToResponder implements PressureManager.RemoveVirtualPressureSource_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PressureManagerRemoveVirtualPressureSourceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            PressureManagerRemoveVirtualPressureSourceResponseParams _response = new PressureManagerRemoveVirtualPressureSourceResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REMOVE_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class PressureManagerRemoveVirtualPressureSourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PressureManager.RemoveVirtualPressureSource_Response mCallback;

        PressureManagerRemoveVirtualPressureSourceResponseParamsForwardToCallback(PressureManager.RemoveVirtualPressureSource_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a reply header with the REMOVE ordinal and the response flag is accepted;
                // anything else returns false and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_VIRTUAL_PRESSURE_SOURCE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PressureManagerRemoveVirtualPressureSourceResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PressureManagerRemoveVirtualPressureSourceParams extends Struct {
        /**
         * 24 bytes: header 0 to 8, clientToken pointer at 8, int source at 16 padded to 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken clientToken;
        public int source;

        private PressureManagerRemoveVirtualPressureSourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerRemoveVirtualPressureSourceParams() {
            this(0);
        }

        public static PressureManagerRemoveVirtualPressureSourceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerRemoveVirtualPressureSourceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerRemoveVirtualPressureSourceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerRemoveVirtualPressureSourceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerRemoveVirtualPressureSourceParams(elementsOrVersion);
                result.clientToken = UnguessableToken.decode(decoder.readPointer(8, false));
                result.source = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.clientToken, 8, false);
            encoder0.encode(this.source, 16);
        }
    }

    static final class PressureManagerRemoveVirtualPressureSourceResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PressureManagerRemoveVirtualPressureSourceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerRemoveVirtualPressureSourceResponseParams() {
            this(0);
        }

        public static PressureManagerRemoveVirtualPressureSourceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerRemoveVirtualPressureSourceResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerRemoveVirtualPressureSourceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerRemoveVirtualPressureSourceResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerRemoveVirtualPressureSourceResponseParams(elementsOrVersion);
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
     * Sends the empty reply for updateVirtualPressureSourceData, reusing its ordinal and the
     * stored request id.
     */
    static class PressureManagerUpdateVirtualPressureSourceDataResponseParamsProxyToResponder implements PressureManager.UpdateVirtualPressureSourceData_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PressureManagerUpdateVirtualPressureSourceDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            PressureManagerUpdateVirtualPressureSourceDataResponseParams _response = new PressureManagerUpdateVirtualPressureSourceDataResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(UPDATE_VIRTUAL_PRESSURE_SOURCE_DATA_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class PressureManagerUpdateVirtualPressureSourceDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PressureManager.UpdateVirtualPressureSourceData_Response mCallback;

        PressureManagerUpdateVirtualPressureSourceDataResponseParamsForwardToCallback(PressureManager.UpdateVirtualPressureSourceData_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(UPDATE_VIRTUAL_PRESSURE_SOURCE_DATA_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoding the empty payload validates its header; a DeserializationException here
                // returns false and skips the callback.
                PressureManagerUpdateVirtualPressureSourceDataResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PressureManagerUpdateVirtualPressureSourceDataParams extends Struct {
        /**
         * 32 bytes: header 0 to 8, clientToken pointer at 8, source at 16 and state at 20 sharing
         * one 8-byte slot, double ownContributionEstimate at 24.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken clientToken;
        public int source;
        public int state;
        public double ownContributionEstimate;

        private PressureManagerUpdateVirtualPressureSourceDataParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerUpdateVirtualPressureSourceDataParams() {
            this(0);
        }

        public static PressureManagerUpdateVirtualPressureSourceDataParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerUpdateVirtualPressureSourceDataParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerUpdateVirtualPressureSourceDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerUpdateVirtualPressureSourceDataParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerUpdateVirtualPressureSourceDataParams(elementsOrVersion);
                result.clientToken = UnguessableToken.decode(decoder.readPointer(8, false));
                result.source = decoder.readInt(16);
                // state sits at 20, the four bytes after source, so the two ints fill the slot
                // from 16 to 24.
                result.state = decoder.readInt(20);
                // The double is read at 24, the next 8-byte boundary, and ends at the struct size
                // of 32.
                result.ownContributionEstimate = decoder.readDouble(24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The write order and offsets mirror decode; moving any field here breaks the reads on
            // the other side.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.clientToken, 8, false);
            encoder0.encode(this.source, 16);
            encoder0.encode(this.state, 20);
            encoder0.encode(this.ownContributionEstimate, 24);
        }
    }

    static final class PressureManagerUpdateVirtualPressureSourceDataResponseParams extends Struct {
        /**
         * Header-only reply struct, like the other two virtual-source replies.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PressureManagerUpdateVirtualPressureSourceDataResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PressureManagerUpdateVirtualPressureSourceDataResponseParams() {
            this(0);
        }

        public static PressureManagerUpdateVirtualPressureSourceDataResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PressureManagerUpdateVirtualPressureSourceDataResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PressureManagerUpdateVirtualPressureSourceDataResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PressureManagerUpdateVirtualPressureSourceDataResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PressureManagerUpdateVirtualPressureSourceDataResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the struct header is written.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
