/*
 * Carries four calls on a remote object across a Mojo pipe: three with replies (getMethods,
 * hasMethod, invokeMethod) and one one-way notice (notifyReleasedObject). For a reply-bearing
 * call, Proxy serializes the params under the method's ordinal with the expects-response flag and
 * passes along a ForwardToCallback. When the reply arrives, that handler checks it is a response
 * with the same ordinal, decodes it and calls the caller's callback. On the serving side,
 * Stub.acceptWithResponder decodes the params and gives the implementation a ProxyToResponder,
 * whose call serializes the answer as a response carrying the incoming request id. The one-way
 * notice is accepted only through Stub.accept.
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

class RemoteObject_Internal {
    /**
     * Builds Proxy and Stub for this interface and reports its name and version.
     * RemoteObjectHost_Internal uses it indirectly through InterfaceRequest<RemoteObject> handles,
     * and the control helpers in Stub use it directly.
     */
    public static final Interface.Manager<RemoteObject, RemoteObject.Proxy> MANAGER =
            new Interface.Manager<RemoteObject, RemoteObject.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteObject";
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
                public Stub buildStub(Core core, RemoteObject impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteObject[] buildArray(int size) {
                    return new RemoteObject[size];
                }
            };

    /**
     * Each ordinal serves both directions. A request and its response carry the same number, and
     * the ForwardToCallback classes check that number on every reply.
     */
    private static final int GET_METHODS_ORDINAL = 0;
    private static final int HAS_METHOD_ORDINAL = 1;
    private static final int INVOKE_METHOD_ORDINAL = 2;
    private static final int NOTIFY_RELEASED_OBJECT_ORDINAL = 3;

    static final class Stub extends Interface.Stub<RemoteObject> {
        Stub(Core core, RemoteObject impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // accept is the one-way entry point, so it serves only NOTIFY_RELEASED_OBJECT. A
                // getMethods, hasMethod or invokeMethod message arriving here falls into default
                // and is rejected, because no responder exists to answer it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case NOTIFY_RELEASED_OBJECT_ORDINAL: {
                        // The decoded struct has no fields and is discarded, but decoding still
                        // validates the header. A malformed payload therefore throws, and
                        // notifyReleasedObject is not called.
                        RemoteObjectNotifyReleasedObjectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyReleasedObject();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures on the one-way path are printed and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required here, so a one-way message sent to this
                // entry point fails validation. The sync bit is copied from the header as in
                // accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_METHODS_ORDINAL: {
                        RemoteObjectGetMethodsParams data =
                                RemoteObjectGetMethodsParams.deserialize(messageWithHeader.getPayload());
                        // The params struct is empty and decoded only for validation. The
                        // responder captures the core, the reply receiver and this request's id,
                        // so the answer can be sent whenever the implementation calls it.
                        getImpl().getMethods(new RemoteObjectGetMethodsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case HAS_METHOD_ORDINAL: {
                        RemoteObjectHasMethodParams data =
                                RemoteObjectHasMethodParams.deserialize(messageWithHeader.getPayload());
                        // The method name is non-nullable, so a null pointer in the payload throws
                        // before hasMethod runs.
                        getImpl().hasMethod(data.method, new RemoteObjectHasMethodResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case INVOKE_METHOD_ORDINAL: {
                        RemoteObjectInvokeMethodParams data =
                                RemoteObjectInvokeMethodParams.deserialize(messageWithHeader.getPayload());
                        // arguments is never null here: the array pointer and every element are
                        // decoded as non-nullable, so any null throws first.
                        getImpl().invokeMethod(data.method, data.arguments, new RemoteObjectInvokeMethodResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The control Run message also expects a response, so it is handled here
                        // rather than in accept.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Printed and reported as unhandled; the implementation's responder is never
                // created for a payload that fails to decode.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements RemoteObject.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getMethods(RemoteObject.GetMethods_Response callback) {
            RemoteObjectGetMethodsParams _message = new RemoteObjectGetMethodsParams();
            // Sent through acceptWithResponder with the expects-response flag and request id 0.
            // The ForwardToCallback passed alongside is what later receives the reply and calls
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_METHODS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RemoteObjectGetMethodsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void hasMethod(String method, RemoteObject.HasMethod_Response callback) {
            RemoteObjectHasMethodParams _message = new RemoteObjectHasMethodParams();
            _message.method = method;
            // Same request pattern as getMethods, with the method name in the payload and the
            // hasMethod callback wrapped for the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HAS_METHOD_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RemoteObjectHasMethodResponseParamsForwardToCallback(callback));
        }

        @Override
        public void invokeMethod(String method, RemoteInvocationArgument[] arguments, RemoteObject.InvokeMethod_Response callback) {
            RemoteObjectInvokeMethodParams _message = new RemoteObjectInvokeMethodParams();
            _message.method = method;
            _message.arguments = arguments;
            // Both method and arguments must be non-null, because encode writes them as
            // non-nullable pointers.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(INVOKE_METHOD_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RemoteObjectInvokeMethodResponseParamsForwardToCallback(callback));
        }

        @Override
        public void notifyReleasedObject() {
            RemoteObjectNotifyReleasedObjectParams _message = new RemoteObjectNotifyReleasedObjectParams();
            // One-way: a header with only the ordinal, sent through accept, with no callback and
            // no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_RELEASED_OBJECT_ORDINAL)));
        }
    }

    /**
     * Serving-side callback for getMethods. It turns the implementation's answer into a response
     * message addressed to the original request.
     */
    static class RemoteObjectGetMethodsResponseParamsProxyToResponder implements RemoteObject.GetMethods_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header in Stub.acceptWithResponder. Echoing it back is how the
         * calling side pairs this response with its pending request.
         */
        private final long mRequestId;

        RemoteObjectGetMethodsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String[] methods) {
            // The methods array is encoded as non-nullable, so calling with null is refused by the
            // encoder rather than sent.
            RemoteObjectGetMethodsResponseParams _response = new RemoteObjectGetMethodsResponseParams();
            _response.methods = methods;
            // The same ordinal as the request plus the is-response flag, which is exactly what
            // RemoteObjectGetMethodsResponseParamsForwardToCallback.accept validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_METHODS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply handler, created per request by Proxy.getMethods. Its close does nothing,
     * through SideEffectFreeCloseable.
     */
    static class RemoteObjectGetMethodsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RemoteObject.GetMethods_Response mCallback;

        RemoteObjectGetMethodsResponseParamsForwardToCallback(RemoteObject.GetMethods_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything other than a getMethods response. For example, a hasMethod
                // reply with ordinal 1 returns false, and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_METHODS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RemoteObjectGetMethodsResponseParams response = RemoteObjectGetMethodsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.methods);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class RemoteObjectGetMethodsParams extends Struct {
        /**
         * 8 bytes: only the struct header, since getMethods takes no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RemoteObjectGetMethodsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectGetMethodsParams() {
            this(0);
        }

        public static RemoteObjectGetMethodsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectGetMethodsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectGetMethodsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectGetMethodsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // There are no fields to read; validating the header is all this decode does.
                result = new RemoteObjectGetMethodsParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is unused, but the call still writes the 8-byte header, which
            // is the entire struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class RemoteObjectGetMethodsResponseParams extends Struct {
        /**
         * 16 bytes: the header plus one 8-byte pointer at offset 8 to the string array.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] methods;

        private RemoteObjectGetMethodsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectGetMethodsResponseParams() {
            this(0);
        }

        public static RemoteObjectGetMethodsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectGetMethodsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectGetMethodsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectGetMethodsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectGetMethodsResponseParams(elementsOrVersion);
                {
                    // Follows the pointer at offset 8 to the array's own data. The pointer is
                    // non-nullable, so a null array throws.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 means no fixed element count is required. The count read from the array
                    // header sizes the Java array, and an empty array gives length 0.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.methods = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // The array header takes 8 bytes and each element is an 8-byte string
                        // pointer, so element i is at 8 + 8*i; for i = 2 that is offset 24. Every
                        // element must be non-null.
                        result.methods[i1] = decoder1.readString(8 + 8 * i1, false);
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
            // A null array reaches encodeNullPointer with nullable false, which the encoder
            // refuses. Callers must pass an array, even an empty one.
            if (this.methods == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates room for methods.length pointers and links it from offset 8; -1 again
                // places no fixed length.
                Encoder encoder2 = encoder0.encodePointerArray(this.methods.length, 8, -1);
                for (int i2 = 0; i2 < this.methods.length; ++i2) {
                    // Uses the same 8 + 8*i element layout that decode reads back.
                    encoder2.encode(this.methods[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Serving-side callback for hasMethod. It wraps the boolean answer in a response that carries
     * the original request id.
     */
    static class RemoteObjectHasMethodResponseParamsProxyToResponder implements RemoteObject.HasMethod_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RemoteObjectHasMethodResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean result) {
            RemoteObjectHasMethodResponseParams _response = new RemoteObjectHasMethodResponseParams();
            _response.result = result;
            // The reply has HAS_METHOD_ORDINAL and the is-response flag, which is what the
            // matching ForwardToCallback requires.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HAS_METHOD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for one hasMethod reply. It validates the reply, decodes the boolean and
     * forwards it to the stored callback.
     */
    static class RemoteObjectHasMethodResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RemoteObject.HasMethod_Response mCallback;

        RemoteObjectHasMethodResponseParamsForwardToCallback(RemoteObject.HasMethod_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Both the type and the flags must match. A request message, which lacks the
                // is-response flag, is refused.
                if (!messageWithHeader.getHeader().validateHeader(HAS_METHOD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RemoteObjectHasMethodResponseParams response = RemoteObjectHasMethodResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false silently, and the callback does not run.
                return false;
            }
        }
    }

    static final class RemoteObjectHasMethodParams extends Struct {
        /**
         * 16 bytes: the header plus the method-name string pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String method;

        private RemoteObjectHasMethodParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectHasMethodParams() {
            this(0);
        }

        public static RemoteObjectHasMethodParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectHasMethodParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectHasMethodParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectHasMethodParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectHasMethodParams(elementsOrVersion);
                // A null name pointer throws, since false marks the string non-nullable.
                result.method = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.method, 8, false);
        }
    }

    static final class RemoteObjectHasMethodResponseParams extends Struct {
        /**
         * 16 bytes: the header plus one byte at offset 8 holding the boolean in bit 0, padded to
         * 8-byte alignment.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean result;

        private RemoteObjectHasMethodResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectHasMethodResponseParams() {
            this(0);
        }

        public static RemoteObjectHasMethodResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectHasMethodResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectHasMethodResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectHasMethodResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectHasMethodResponseParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, mirroring encode's (8, 0).
                result.result = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, 0);
        }
    }

    /**
     * Serving-side callback for invokeMethod. The implementation's RemoteInvocationResult is
     * serialized into a response carrying the request id captured from the incoming header.
     */
    static class RemoteObjectInvokeMethodResponseParamsProxyToResponder implements RemoteObject.InvokeMethod_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RemoteObjectInvokeMethodResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(RemoteInvocationResult result) {
            RemoteObjectInvokeMethodResponseParams _response = new RemoteObjectInvokeMethodResponseParams();
            // The result is encoded as a non-nullable nested struct, so the implementation must
            // supply a result object.
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(INVOKE_METHOD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for one invokeMethod reply. It accepts only a response with
     * INVOKE_METHOD_ORDINAL and forwards the decoded result to the callback.
     */
    static class RemoteObjectInvokeMethodResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RemoteObject.InvokeMethod_Response mCallback;

        RemoteObjectInvokeMethodResponseParamsForwardToCallback(RemoteObject.InvokeMethod_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(INVOKE_METHOD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RemoteObjectInvokeMethodResponseParams response = RemoteObjectInvokeMethodResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives a non-null result, because decode rejects a null pointer
                // for it.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class RemoteObjectInvokeMethodParams extends Struct {
        /**
         * 24 bytes: the header, the method-name pointer at offset 8, and the argument-array
         * pointer at offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String method;
        public RemoteInvocationArgument[] arguments;

        private RemoteObjectInvokeMethodParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectInvokeMethodParams() {
            this(0);
        }

        public static RemoteObjectInvokeMethodParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectInvokeMethodParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectInvokeMethodParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectInvokeMethodParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectInvokeMethodParams(elementsOrVersion);
                result.method = decoder.readString(8, false);
                {
                    // The argument array is non-nullable; a null array pointer throws here.
                    Decoder decoder3 = decoder.readPointer(16, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.arguments = new RemoteInvocationArgument[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Each element is a pointer to a nested RemoteInvocationArgument struct at
                        // 8 + 8*i within the array; for example, the third argument's pointer is
                        // at offset 24. Nested decodes use the sub-decoder, and a null element
                        // throws.
                        result.arguments[i3] = RemoteInvocationArgument.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            encoder0.encode(this.method, 8, false);
            if (this.arguments == null) {
                // A null arguments array is refused by encodeNullPointer with nullable false; an
                // empty array is the way to send no arguments.
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.arguments.length, 16, -1);
                for (int i4 = 0; i4 < this.arguments.length; ++i4) {
                    // Writes each argument as a pointer to its own struct at 8 + 8*i, matching the
                    // decode loop.
                    encoder4.encode(this.arguments[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    static final class RemoteObjectInvokeMethodResponseParams extends Struct {
        /**
         * 16 bytes: the header plus a pointer at offset 8 to the nested RemoteInvocationResult
         * struct.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RemoteInvocationResult result;

        private RemoteObjectInvokeMethodResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectInvokeMethodResponseParams() {
            this(0);
        }

        public static RemoteObjectInvokeMethodResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectInvokeMethodResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectInvokeMethodResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectInvokeMethodResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectInvokeMethodResponseParams(elementsOrVersion);
                // readPointer returns a sub-decoder positioned at the nested struct, which
                // RemoteInvocationResult.decode then reads. Because the pointer is non-nullable, a
                // missing result throws.
                result.result = RemoteInvocationResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the result as a pointed-to struct at offset 8; false rejects null.
            encoder0.encode(this.result, 8, false);
        }
    }

    static final class RemoteObjectNotifyReleasedObjectParams extends Struct {
        /**
         * 8 bytes: the header only, because the release notice carries no data.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RemoteObjectNotifyReleasedObjectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectNotifyReleasedObjectParams() {
            this(0);
        }

        public static RemoteObjectNotifyReleasedObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectNotifyReleasedObjectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectNotifyReleasedObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteObjectNotifyReleasedObjectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // No fields follow the header; reaching this line means the header was valid.
                result = new RemoteObjectNotifyReleasedObjectParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is unused; the call itself writes the 8-byte header, which is
            // the whole struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
