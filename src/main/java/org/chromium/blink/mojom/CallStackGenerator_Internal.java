/*
 * Carries CallStackGenerator calls over a message pipe. The Proxy turns a
 * collectJavaScriptCallStack call into a request tagged with ordinal 0 and the expects-response
 * flag, and registers a ForwardToCallback receiver for the reply. On the other side the Stub
 * validates the header, decodes the empty params struct and calls the implementation with a
 * ProxyToResponder. That responder serializes the string and frame token into a response carrying
 * the same request id. The two params structs define the wire layout both sides share, and MANAGER
 * ties the name, version, proxy and stub together.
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

class CallStackGenerator_Internal {
    /**
     * Factory the bindings use to build proxies, stubs and arrays for this interface; both Stub
     * methods also pass it to the interface-control helpers.
     */
    public static final Interface.Manager<CallStackGenerator, CallStackGenerator.Proxy> MANAGER = new Interface.Manager<CallStackGenerator, CallStackGenerator.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.CallStackGenerator";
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
        public Stub buildStub(Core core, CallStackGenerator impl) {
            return new Stub(core, impl);
        }

        @Override
        public CallStackGenerator[] buildArray(int size) {
            return new CallStackGenerator[size];
        }
    };

    /**
     * Message type id for the single method. The request header, the Stub's switch, the reply
     * header and the reply's validation all use it, so all four must stay in step.
     */
    private static final int COLLECT_JAVA_SCRIPT_CALL_STACK_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements CallStackGenerator.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void collectJavaScriptCallStack(CallStackGenerator.CollectJavaScriptCallStack_Response callback) {
            // The params struct has no fields, so the payload is only its 8-byte header.
            CallStackGeneratorCollectJavaScriptCallStackParams _message = new CallStackGeneratorCollectJavaScriptCallStackParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                            COLLECT_JAVA_SCRIPT_CALL_STACK_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new CallStackGeneratorCollectJavaScriptCallStackResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receiving side: dispatches incoming messages to the wrapped implementation or to the
     * interface-control helpers, returning false for any type it does not recognise.
     */
    static final class Stub extends Interface.Stub<CallStackGenerator> {
        Stub(Core core, CallStackGenerator impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags copy only the sync bit from the incoming header, so a sync call
                // is not rejected for carrying it.
                int flags = header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG;
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                CallStackGenerator_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are logged to stderr and reported as not accepted rather than
                // propagated.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG;
                // Replies are required on this path, so the expected flags always include
                // expects-response on top of the optional sync bit.
                flags |= MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                CallStackGenerator_Internal.MANAGER, messageWithHeader,
                                receiver);
                    case COLLECT_JAVA_SCRIPT_CALL_STACK_ORDINAL:
                        {
                            // The empty params are decoded only to check the payload's header; the
                            // result is discarded, and a bad header throws
                            // DeserializationException, which is caught below.
                            CallStackGeneratorCollectJavaScriptCallStackParams.deserialize(messageWithHeader.getPayload());
                            // The responder keeps the request id from this header so the reply can
                            // be matched to the call; the stub returns true at once, while the
                            // implementation may answer later.
                            getImpl().collectJavaScriptCallStack(new CallStackGeneratorCollectJavaScriptCallStackResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Request payload with no fields, so STRUCT_SIZE 8 is the data header alone.
     */
    static final class CallStackGeneratorCollectJavaScriptCallStackParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CallStackGeneratorCollectJavaScriptCallStackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CallStackGeneratorCollectJavaScriptCallStackParams() {
            this(0);
        }

        /**
         * Both deserialize overloads end in decode; the ByteBuffer one wraps the bytes in a
         * Message with an empty handle list.
         */
        public static CallStackGeneratorCollectJavaScriptCallStackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        
        public static CallStackGeneratorCollectJavaScriptCallStackParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        /**
         * A null decoder yields null rather than an exception.
         */
        public static CallStackGeneratorCollectJavaScriptCallStackParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so a header that fails
            // validation still leaves the decoder's depth balanced.
            decoder0.increaseStackDepth();
            CallStackGeneratorCollectJavaScriptCallStackParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read from the header is kept on the new instance.
                result = new CallStackGeneratorCollectJavaScriptCallStackParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // With no fields, encoding emits only the 8-byte header from DEFAULT_STRUCT_INFO.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply side of the proxy: receives the response message for one request and unpacks it into
     * the caller's callback; SideEffectFreeCloseable gives it a no-op close.
     */
    static class CallStackGeneratorCollectJavaScriptCallStackResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CallStackGenerator.CollectJavaScriptCallStack_Response mCallback;

        CallStackGeneratorCollectJavaScriptCallStackResponseParamsForwardToCallback(
                CallStackGenerator.CollectJavaScriptCallStack_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message not typed as this method's response; the request id is not
                // compared here.
                if (!messageWithHeader.getHeader().validateHeader(COLLECT_JAVA_SCRIPT_CALL_STACK_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CallStackGeneratorCollectJavaScriptCallStackResponseParams response = CallStackGeneratorCollectJavaScriptCallStackResponseParams.deserialize(messageWithHeader.getPayload());
                // The struct's frameToken becomes the callback's activeSourceLocationFrameToken
                // argument, and it may be null because it is decoded as nullable.
                mCallback.call(response.javascriptCallStack, response.frameToken);
                return true;
            } catch (DeserializationException e) {
                // Unlike in the Stub, decode failures here are not logged; returning false leaves
                // the callback uncalled.
                return false;
            }
        }
    }

    /**
     * Callback handed to the implementation; each call turns its two arguments into one response
     * message addressed with the stored request id.
     */
    static class CallStackGeneratorCollectJavaScriptCallStackResponseParamsProxyToResponder implements CallStackGenerator.CollectJavaScriptCallStack_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        CallStackGeneratorCollectJavaScriptCallStackResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String javascriptCallStack, LocalFrameToken activeSourceLocationFrameToken) {
            CallStackGeneratorCollectJavaScriptCallStackResponseParams _response = new CallStackGeneratorCollectJavaScriptCallStackResponseParams();
            _response.javascriptCallStack = javascriptCallStack;
            _response.frameToken = activeSourceLocationFrameToken;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            COLLECT_JAVA_SCRIPT_CALL_STACK_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            // Sent with accept rather than acceptWithResponder because a response expects no
            // further reply.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Response payload of 24 bytes: an 8-byte header, then a string pointer at offset 8 and a
     * frame-token pointer at offset 16.
     */
    static final class CallStackGeneratorCollectJavaScriptCallStackResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CallStackGeneratorCollectJavaScriptCallStackResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CallStackGeneratorCollectJavaScriptCallStackResponseParams() {
            this(0);
        }

        public static CallStackGeneratorCollectJavaScriptCallStackResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        
        public static CallStackGeneratorCollectJavaScriptCallStackResponseParams deserialize(java.nio.ByteBuffer data) {
            return deserialize(new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
        }

        public static CallStackGeneratorCollectJavaScriptCallStackResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CallStackGeneratorCollectJavaScriptCallStackResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CallStackGeneratorCollectJavaScriptCallStackResponseParams(elementsOrVersion);
                
                // The call stack is read as non-nullable, so a null pointer there fails decoding,
                // while the token at offset 16 is read as nullable.
                result.javascriptCallStack = decoder0.readString(8, false);
                Decoder decoder1 = decoder0.readPointer(16, true);
                result.frameToken = LocalFrameToken.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Offsets and nullability here must mirror decode (string at 8, non-nullable; token at
            // 16, nullable), or the two sides disagree on layout.
            encoder0.encode(javascriptCallStack, 8, false);
            encoder0.encode(frameToken, 16, true);
        }

        public String javascriptCallStack;
        public LocalFrameToken frameToken;
    }
}
