/*
 * Mojo bindings for the AiRewriter interface: Proxy turns calls into serialized messages, Stub
 * decodes incoming messages and dispatches them to an implementation, and the three params structs
 * fix the wire layout. rewrite is one-way: Proxy sends it with accept and a header that has no
 * flags, and Stub handles it in accept. measureUsage is request/response: Proxy sends it with
 * acceptWithResponder and registers a ForwardToCallback to decode the reply. Stub handles it in
 * acceptWithResponder and hands the implementation a ProxyToResponder that sends the reply tagged
 * with the original request id. The two ordinals are the message type ids that Proxy writes and
 * Stub switches on, so both sides must agree on them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;

class AiRewriter_Internal {
    /**
     * Factory that binds the interface to its Proxy and Stub classes; Stub also passes it to the
     * interface-control helpers when it answers run and run-or-close-pipe messages.
     */
    public static final Interface.Manager<org.chromium.blink.mojom.AiRewriter, org.chromium.blink.mojom.AiRewriter.Proxy> MANAGER = new Interface.Manager<org.chromium.blink.mojom.AiRewriter, org.chromium.blink.mojom.AiRewriter.Proxy>() {
        @Override
        public java.lang.String getName() {
            return "blink.mojom.AIRewriter";
        }

        // Version 0 matches the params structs below, whose VERSION_ARRAY each hold a single
        // version-0 header.
        @Override
        public int getVersion() {
            { return 0; }
        }

        @Override
        public org.chromium.blink.mojom.AiRewriter.Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new org.chromium.blink.mojom.AiRewriter_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public org.chromium.blink.mojom.AiRewriter_Internal.Stub buildStub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.AiRewriter impl) {
            return new org.chromium.blink.mojom.AiRewriter_Internal.Stub(core, impl);
        }

        // Lets the generic bindings allocate typed arrays of this interface, for example new
        // AiRewriter[3] when size is 3.
        @Override
        public org.chromium.blink.mojom.AiRewriter[] buildArray(int size) {
            { return new org.chromium.blink.mojom.AiRewriter[size]; }
        }
    };

    /**
     * Type id written into rewrite request headers; Stub.accept dispatches on it.
     */
    private static final int REWRITE_ORDINAL = 0;

    /**
     * Type id shared by the measureUsage request and its response; ForwardToCallback rejects
     * replies that carry any other value.
     */
    private static final int MEASURE_USAGE_ORDINAL = 1;

    /**
     * Caller-side object: each method copies its arguments into a params struct, serializes it
     * with the proxy handler's Core and hands it to the handler's message receiver.
     */
    static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements org.chromium.blink.mojom.AiRewriter.Proxy {

        Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void rewrite(
            java.lang.String input, java.lang.String context, org.chromium.blink.mojom.ModelStreamingResponder pendingResponder) {
            // The responder travels inside the message as an interface field, so rewrite results
            // come back through that responder rather than through a reply message.
            AiRewriterRewriteParams _message = new AiRewriterRewriteParams();

            _message.input = input;

            _message.context = context;

            _message.pendingResponder = pendingResponder;



            // The header carries only the ordinal, with no expects-response flag, so the receiving
            // Stub processes it in accept; acceptWithResponder would reject it.
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(REWRITE_ORDINAL)));
        }

        @Override
        public void measureUsage(java.lang.String input, java.lang.String context, org.chromium.blink.mojom.AiRewriter.MeasureUsage_Response callback) {
            // Neither argument may be null here: the request struct encodes both strings as
            // non-nullable.
            AiRewriterMeasureUsageParams _message = new AiRewriterMeasureUsageParams();

            _message.input = input;

            _message.context = context;



            // Flag 1: the message expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(MEASURE_USAGE_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                new AiRewriterMeasureUsageResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side callback given to the implementation for one measureUsage request; it remembers
     * the Core, the reply receiver and the request id so the reply can be matched to the caller's
     * pending request.
     */
    static class AiRewriterMeasureUsageResponseParamsProxyToResponder implements org.chromium.blink.mojom.AiRewriter.MeasureUsage_Response {
        private final org.chromium.mojo.system.Core mCore;
        private final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header; echoing it is what lets the caller route the reply to
         * the right ForwardToCallback.
         */
        private final long mRequestId;

        AiRewriterMeasureUsageResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }



        /**
         * A null numberOfTokens is allowed; the response struct encodes it as an absent value, and
         * the caller receives null.
         */
        @Override
        public void call(java.lang.Integer numberOfTokens) {
            AiRewriterMeasureUsageResponseParams _response = new AiRewriterMeasureUsageResponseParams();

            _response.numberOfTokens = numberOfTokens;

            // Flag 2: the message is a response.
            org.chromium.mojo.bindings.ServiceMessage _message =
                _response.serializeWithHeader(
                    mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                        MEASURE_USAGE_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                        mRequestId));
            // Sent with plain accept, since a response never expects a further response.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered with the measureUsage request; it checks the reply header,
     * decodes the payload and passes the token count to the user's callback.
     */
    static class AiRewriterMeasureUsageResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        private final org.chromium.blink.mojom.AiRewriter.MeasureUsage_Response mCallback;

        AiRewriterMeasureUsageResponseParamsForwardToCallback(
                org.chromium.blink.mojom.AiRewriter.MeasureUsage_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only a measureUsage response passes; returning false tells the sender the
                // message was not handled and the callback is not run.
                if (!header.validateHeader(MEASURE_USAGE_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AiRewriterMeasureUsageResponseParams response = AiRewriterMeasureUsageResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback sees null when the responder sent null, because decode turns a
                // cleared presence flag into a null Integer.
                mCallback.call(response.numberOfTokens);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed payload is reported as unhandled and the callback is never invoked.
                return false;
            }
        }

    }

    /**
     * Service-side dispatcher that owns the implementation; accept handles messages that expect no
     * reply, acceptWithResponder handles those that do.
     */
    static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.AiRewriter> {

        Stub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.AiRewriter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Starting from NO_FLAG and adding the sync bit only when the header has it means
                // sync and non-sync one-way messages both validate.
                int flags = org.chromium.mojo.bindings.MessageHeader.NO_FLAG;
                if (header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AiRewriter_Internal.MANAGER, messageWithHeader);
                    // Only rewrite is dispatched here; a measureUsage message arriving without a
                    // responder falls to default and is rejected.
                    case REWRITE_ORDINAL: {
                        AiRewriterRewriteParams data =
                                AiRewriterRewriteParams.deserialize(messageWithHeader.getPayload());
                        // The implementation takes over the responder decoded from the message and
                        // streams its output through it.
                        getImpl().rewrite(data.input, data.context, data.pendingResponder);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure is printed to standard error and the message is rejected
                // without reaching the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is the base requirement, again with the sync bit
                // copied from the header so both variants validate.
                int flags = org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), AiRewriter_Internal.MANAGER, messageWithHeader,
                                receiver);
                    // The reply path is a ProxyToResponder built from this Stub's Core, the given
                    // receiver and the request id, so the implementation can answer later.
                    case MEASURE_USAGE_ORDINAL: {
                        AiRewriterMeasureUsageParams data =
                                AiRewriterMeasureUsageParams.deserialize(messageWithHeader.getPayload());
                        getImpl().measureUsage(
                                data.input,
                                data.context,
                                        new AiRewriterMeasureUsageResponseParamsProxyToResponder(
                                                getCore(), receiver,
                                                header.getRequestId()));
                        // True means dispatched, not answered: the reply is sent only when the
                        // implementation calls the callback.
                        return true;
                    }
                    default:
                        // A rewrite message sent with a responder lands here and is rejected, as
                        // is any unknown ordinal.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request body for measureUsage, 24 bytes: an 8-byte data header, then the input string
     * pointer at offset 8 and the context string pointer at offset 16.
     */
    static final class AiRewriterMeasureUsageParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public java.lang.String input;

        public java.lang.String context;

        private AiRewriterMeasureUsageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiRewriterMeasureUsageParams() {
            this(0);
        }

        public static AiRewriterMeasureUsageParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static AiRewriterMeasureUsageParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new org.chromium.mojo.bindings.Message(
                    data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }


        /**
         * A null decoder yields null; the stack depth is raised before reading and lowered in
         * finally, so even a failed decode leaves the decoder's nesting count balanced.
         */
        public static AiRewriterMeasureUsageParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            AiRewriterMeasureUsageParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                {
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    // The version read from the header is kept on the struct; VERSION_ARRAY allows
                    // only version 0, size 24.
                    result = new AiRewriterMeasureUsageParams(elementsOrVersion);
                }

                {

                    // Both strings are read as non-nullable, so a null pointer in either slot
                    // makes decode fail.
                    result.input = decoder.readString(8, false);
                }

                {

                    result.context = decoder.readString(16, false);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the version-0 header and returns an encoder positioned at the struct body, so
            // the field offsets below are relative to the struct start.
            org.chromium.mojo.bindings.Encoder structEncoder =
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            structEncoder.encode(this.input, 8, false);

            structEncoder.encode(this.context, 16, false);

        }
    }

    /**
     * Response body for measureUsage, 16 bytes: the header, a presence bit at byte 8, and the
     * token count as a 4-byte int at offset 12.
     */
    static final class AiRewriterMeasureUsageResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public java.lang.Integer numberOfTokens;

        private AiRewriterMeasureUsageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiRewriterMeasureUsageResponseParams() {
            this(0);
        }

        public static AiRewriterMeasureUsageResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static AiRewriterMeasureUsageResponseParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new org.chromium.mojo.bindings.Message(
                    data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }


        public static AiRewriterMeasureUsageResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            AiRewriterMeasureUsageResponseParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                {
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    result = new AiRewriterMeasureUsageResponseParams(elementsOrVersion);
                }

                {

                    // Bit 0 of byte 8 says whether the int at offset 12 holds a value; when it is
                    // clear the stored int is ignored and the result is null.
                    if (decoder.readBoolean(8, 0)) {
                        result.numberOfTokens = new Integer(decoder.readInt(12));
                    } else {
                        result.numberOfTokens = null;
                    }
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder structEncoder =
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The presence bit and the value are written separately: 42 becomes bit set plus 42 at
            // offset 12, while null becomes bit clear plus a placeholder 0 that decode discards.
            structEncoder.encode(this.numberOfTokens != null, 8, 0);
            structEncoder.encode(this.numberOfTokens != null ? (int) this.numberOfTokens : 0, 12);

        }
    }

    /**
     * Request body for rewrite, 32 bytes: header, input pointer at 8, context pointer at 16, and
     * the responder interface at 24, which occupies the last 8 bytes.
     */
    static final class AiRewriterRewriteParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(32, 0)};
        private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public java.lang.String input;

        public java.lang.String context;

        public org.chromium.blink.mojom.ModelStreamingResponder pendingResponder;

        private AiRewriterRewriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AiRewriterRewriteParams() {
            this(0);
        }

        public static AiRewriterRewriteParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static AiRewriterRewriteParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new org.chromium.mojo.bindings.Message(
                    data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }


        public static AiRewriterRewriteParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            AiRewriterRewriteParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                {
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    result = new AiRewriterRewriteParams(elementsOrVersion);
                }

                {

                    result.input = decoder.readString(8, false);
                }

                {

                    // Unlike measureUsage, context is nullable here, and encode below also writes
                    // it as nullable; both sides must change together.
                    result.context = decoder.readString(16, true);
                }

                {

                    // The responder is read as a non-nullable interface and turned into a usable
                    // object through the ModelStreamingResponder manager.
                    result.pendingResponder = decoder.readServiceInterface(24, false, org.chromium.blink.mojom.ModelStreamingResponder.MANAGER);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder structEncoder =
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            structEncoder.encode(this.input, 8, false);

            structEncoder.encode(this.context, 16, true);

            // The same manager is used on the encoding side, so the responder is written into the
            // message as an interface field at offset 24.
            structEncoder.encode(this.pendingResponder, 24, false, org.chromium.blink.mojom.ModelStreamingResponder.MANAGER);

        }
    }
}
