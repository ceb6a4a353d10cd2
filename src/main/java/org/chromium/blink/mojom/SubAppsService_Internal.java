/*
 * Wires blink.mojom.SubAppsService to Mojo messages for its three calls, add, remove and list,
 * each of which gets a reply. On the client side, Proxy serializes a params struct under a header
 * flagged as expecting a response. It also registers a ForwardToCallback receiver that decodes the
 * reply and passes it to the caller's callback. On the service side, Stub.acceptWithResponder
 * decodes the params and hands the implementation a ProxyToResponder, which serializes the reply
 * under the same ordinal with the incoming request id. Request and response layouts are nested
 * Struct classes whose encode and decode must use identical offsets, including pointer arrays
 * whose elements sit 8 bytes apart.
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

class SubAppsService_Internal {
    /**
     * Factory both ends share. It builds the Proxy for a pipe and the Stub around a local
     * implementation, and Stub hands it to both control-message helpers as this interface's name
     * and version 0.
     */
    public static final Interface.Manager<SubAppsService, SubAppsService.Proxy> MANAGER =
            new Interface.Manager<SubAppsService, SubAppsService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SubAppsService";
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
                public Stub buildStub(Core core, SubAppsService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SubAppsService[] buildArray(int size) {
                    return new SubAppsService[size];
                }
            };

    /**
     * Type ids for requests and also for their replies. ProxyToResponder stamps the same ordinal
     * on a response and ForwardToCallback checks for it, so each value must stay identical on both
     * ends.
     */
    private static final int ADD_ORDINAL = 0;
    private static final int REMOVE_ORDINAL = 1;
    private static final int LIST_ORDINAL = 2;

    /**
     * Service side. Every method here replies, so all real calls go through acceptWithResponder,
     * and accept only serves the pipe control message.
     */
    static final class Stub extends Interface.Stub<SubAppsService> {
        Stub(Core core, SubAppsService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is taken from the message. Any other flag, such as the
                // response-expected bit that every add, remove or list request carries, makes
                // validation fail here.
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry the response-expected flag, plus the sync bit if the sender
                // set it. A one-way message with an add ordinal is therefore refused.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_ORDINAL: {
                        SubAppsServiceAddParams data =
                                SubAppsServiceAddParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request's id and the receiver, and the reply
                        // goes out whenever the implementation calls it.
                        getImpl().add(data.subApps, new SubAppsServiceAddResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_ORDINAL: {
                        SubAppsServiceRemoveParams data =
                                SubAppsServiceRemoveParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as add; the ids arrive as a String array decoded from the
                        // pointer at offset 8.
                        getImpl().remove(data.subAppIds, new SubAppsServiceRemoveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case LIST_ORDINAL: {
                        // List has no arguments, yet its payload is still decoded so that a
                        // malformed header throws before the implementation runs. data itself is
                        // not used.
                        SubAppsServiceListParams data =
                                SubAppsServiceListParams.deserialize(messageWithHeader.getPayload());
                        getImpl().list(new SubAppsServiceListResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed and reported as false. No responder is created in
                // that case, so no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each call serializes its params, marks them as expecting a response and
     * registers a ForwardToCallback that will receive the reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SubAppsService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void add(SubAppsServiceAddParameters[] subApps, SubAppsService.Add_Response callback) {
            SubAppsServiceAddParams _message = new SubAppsServiceAddParams();
            _message.subApps = subApps;
            // Request id 0 is written here, and the reply is matched through the ForwardToCallback
            // passed alongside. A new one is built for each call, so every caller's callback stays
            // separate.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SubAppsServiceAddResponseParamsForwardToCallback(callback));
        }

        @Override
        public void remove(String[] subAppIds, SubAppsService.Remove_Response callback) {
            SubAppsServiceRemoveParams _message = new SubAppsServiceRemoveParams();
            _message.subAppIds = subAppIds;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SubAppsServiceRemoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void list(SubAppsService.List_Response callback) {
            SubAppsServiceListParams _message = new SubAppsServiceListParams();
            // No arguments, so the params struct is only the header.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LIST_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SubAppsServiceListResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation for each add request. Calling it turns the result array into a
     * response message addressed back to the requester.
     */
    static class SubAppsServiceAddResponseParamsProxyToResponder implements SubAppsService.Add_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header so the response can be paired with its request.
         */
        private final long mRequestId;

        SubAppsServiceAddResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SubAppsServiceAddResult[] arg0) {
            SubAppsServiceAddResponseParams _response = new SubAppsServiceAddResponseParams();
            _response.arg0 = arg0;
            // Uses the same ADD_ORDINAL as the request, flagged as a response and carrying the
            // original id. The client-side ForwardToCallback checks both the ordinal and the flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with plain accept, because a response expects nothing further back.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for one add reply: it validates and decodes the reply, then passes the
     * result array to the caller's callback.
     */
    static class SubAppsServiceAddResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SubAppsService.Add_Response mCallback;

        SubAppsServiceAddResponseParamsForwardToCallback(SubAppsService.Add_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not an add response, such as a message with
                // REMOVE_ORDINAL or without the response flag, before the payload is read.
                if (!messageWithHeader.getHeader().validateHeader(ADD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SubAppsServiceAddResponseParams response = SubAppsServiceAddResponseParams.deserialize(messageWithHeader.getPayload());
                // Only reached after a full decode, so the callback never receives partial data.
                mCallback.call(response.arg0);
                return true;
            } catch (DeserializationException e) {
                // A decode failure returns false without calling the callback, and unlike Stub,
                // nothing is printed.
                return false;
            }
        }
    }

    /**
     * Layout of add's request: the data header, then at offset 8 a pointer to an array of
     * pointers, one per SubAppsServiceAddParameters struct.
     */
    static final class SubAppsServiceAddParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SubAppsServiceAddParameters[] subApps;

        private SubAppsServiceAddParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceAddParams() {
            this(0);
        }

        public static SubAppsServiceAddParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceAddParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceAddParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceAddParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceAddParams(elementsOrVersion);
                {
                    // Non-nullable pointer, so a null subApps array fails the decode.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The array header gives the element count. -1 is the same expected length
                    // that encode passes, so no fixed size is enforced.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // An empty array on the wire gives a zero-length Java array, not null.
                    result.subApps = new SubAppsServiceAddParameters[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits after the 8-byte array header at 8 + 8 * i; for
                        // three entries, that is offsets 8, 16 and 24. Each element is
                        // non-nullable, so a null entry fails the decode.
                        result.subApps[i1] = SubAppsServiceAddParameters.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array reaches encodeNullPointer with nullable false, which throws, so callers
            // must pass an array, even an empty one.
            if (this.subApps == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes the array header for length elements and returns an encoder at it. The
                // same 8 + 8 * i offsets as decode place each element pointer.
                Encoder encoder2 = encoder0.encodePointerArray(this.subApps.length, 8, -1);
                for (int i2 = 0; i2 < this.subApps.length; ++i2) {
                    encoder2.encode(this.subApps[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Add's reply: the data header, then at offset 8 a pointer to an array of
     * SubAppsServiceAddResult pointers.
     */
    static final class SubAppsServiceAddResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SubAppsServiceAddResult[] arg0;

        private SubAppsServiceAddResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceAddResponseParams() {
            this(0);
        }

        public static SubAppsServiceAddResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceAddResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceAddResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceAddResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceAddResponseParams(elementsOrVersion);
                {
                    // Decoded exactly like the request array: the count comes from the array
                    // header, then each element pointer is read at 8 + 8 * i, and each one is
                    // non-nullable.
                    Decoder decoder3 = decoder.readPointer(8, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.arg0 = new SubAppsServiceAddResult[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.arg0[i3] = SubAppsServiceAddResult.decode(decoder3.readPointer(8 + 8 * i3, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Null result arrays are refused just as on the request side.
            if (this.arg0 == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.arg0.length, 8, -1);
                for (int i4 = 0; i4 < this.arg0.length; ++i4) {
                    encoder4.encode(this.arg0[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Remove's responder has the same role as the add one, with REMOVE_ORDINAL stamped on the
     * reply.
     */
    static class SubAppsServiceRemoveResponseParamsProxyToResponder implements SubAppsService.Remove_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SubAppsServiceRemoveResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SubAppsServiceRemoveResult[] arg0) {
            SubAppsServiceRemoveResponseParams _response = new SubAppsServiceRemoveResponseParams();
            _response.arg0 = arg0;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REMOVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives one remove reply and checks for a REMOVE_ORDINAL response header before decoding.
     */
    static class SubAppsServiceRemoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SubAppsService.Remove_Response mCallback;

        SubAppsServiceRemoveResponseParamsForwardToCallback(SubAppsService.Remove_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SubAppsServiceRemoveResponseParams response = SubAppsServiceRemoveResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.arg0);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout of remove's request: the data header, then at offset 8 a pointer to an array of
     * string pointers.
     */
    static final class SubAppsServiceRemoveParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] subAppIds;

        private SubAppsServiceRemoveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceRemoveParams() {
            this(0);
        }

        public static SubAppsServiceRemoveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceRemoveParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceRemoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceRemoveParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceRemoveParams(elementsOrVersion);
                {
                    Decoder decoder5 = decoder.readPointer(8, false);
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.subAppIds = new String[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        // Each id is its own string, pointed to from slot 8 + 8 * i, and null ids
                        // are not accepted.
                        result.subAppIds[i5] = decoder5.readString(8 + 8 * i5, false);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.subAppIds == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.subAppIds.length, 8, -1);
                for (int i6 = 0; i6 < this.subAppIds.length; ++i6) {
                    // Strings are written through the same element offsets that decode reads them
                    // from.
                    encoder6.encode(this.subAppIds[i6], 8 + 8 * i6, false);
                }
            }
        }
    }

    /**
     * Remove's reply has the same shape as add's, holding SubAppsServiceRemoveResult entries.
     */
    static final class SubAppsServiceRemoveResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SubAppsServiceRemoveResult[] arg0;

        private SubAppsServiceRemoveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceRemoveResponseParams() {
            this(0);
        }

        public static SubAppsServiceRemoveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceRemoveResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceRemoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceRemoveResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceRemoveResponseParams(elementsOrVersion);
                {
                    Decoder decoder7 = decoder.readPointer(8, false);
                    DataHeader si7 = decoder7.readDataHeaderForPointerArray(-1);
                    result.arg0 = new SubAppsServiceRemoveResult[si7.elementsOrVersion];
                    for (int i7 = 0; i7 < si7.elementsOrVersion; ++i7) {
                        result.arg0[i7] = SubAppsServiceRemoveResult.decode(decoder7.readPointer(8 + 8 * i7, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.arg0 == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder8 = encoder0.encodePointerArray(this.arg0.length, 8, -1);
                for (int i8 = 0; i8 < this.arg0.length; ++i8) {
                    encoder8.encode(this.arg0[i8], 8 + 8 * i8, false);
                }
            }
        }
    }

    /**
     * List's responder sends a single SubAppsServiceListResult rather than an array.
     */
    static class SubAppsServiceListResponseParamsProxyToResponder implements SubAppsService.List_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SubAppsServiceListResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SubAppsServiceListResult arg0) {
            SubAppsServiceListResponseParams _response = new SubAppsServiceListResponseParams();
            _response.arg0 = arg0;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LIST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class SubAppsServiceListResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SubAppsService.List_Response mCallback;

        SubAppsServiceListResponseParamsForwardToCallback(SubAppsService.List_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a LIST_ORDINAL response; anything else leaves the callback
                // uncalled.
                if (!messageWithHeader.getHeader().validateHeader(LIST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SubAppsServiceListResponseParams response = SubAppsServiceListResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.arg0);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * List's request has no arguments, so it is 8 bytes of header only.
     */
    static final class SubAppsServiceListParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SubAppsServiceListParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceListParams() {
            this(0);
        }

        public static SubAppsServiceListParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceListParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceListParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceListParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceListParams(elementsOrVersion);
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
     * List's reply: the data header plus one struct pointer at offset 8, for 16 bytes.
     */
    static final class SubAppsServiceListResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SubAppsServiceListResult arg0;

        private SubAppsServiceListResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubAppsServiceListResponseParams() {
            this(0);
        }

        public static SubAppsServiceListResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SubAppsServiceListResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SubAppsServiceListResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SubAppsServiceListResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SubAppsServiceListResponseParams(elementsOrVersion);
                // Follows the pointer and decodes the single result. Because the pointer is
                // non-nullable, a missing result fails the decode.
                result.arg0 = SubAppsServiceListResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset 8 that decode reads, and a null arg0 cannot be encoded.
            encoder0.encode(this.arg0, 8, false);
        }
    }
}
