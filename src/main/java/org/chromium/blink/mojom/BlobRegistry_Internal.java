/*
 * Carries the blob registry's two reply-bearing calls, register and registerFromStream, over a
 * Mojo message pipe. Proxy serializes each call's arguments into a params struct and sends it with
 * the expects-response flag. It attaches a ForwardToCallback receiver that decodes the reply and
 * runs the caller's callback. Stub decodes incoming params and calls the BlobRegistry
 * implementation with a ProxyToResponder, which later serializes the reply under the same ordinal
 * and request id. Every params and response struct pairs encode and decode on fixed offsets, so
 * both ends must agree on each offset and size.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;

class BlobRegistry_Internal {
    /**
     * Factory for this interface at version 0: it builds the Proxy and Stub below and sized
     * arrays, and Stub hands it to the control-message helpers.
     */
    public static final Interface.Manager<BlobRegistry, BlobRegistry.Proxy> MANAGER =
            new Interface.Manager<BlobRegistry, BlobRegistry.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BlobRegistry";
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
                public Stub buildStub(Core core, BlobRegistry impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BlobRegistry[] buildArray(int size) {
                    return new BlobRegistry[size];
                }
            };

    /**
     * Ordinals shared by requests and replies: each reply header reuses its request's ordinal, and
     * ForwardToCallback checks for it.
     */
    private static final int REGISTER_ORDINAL = 0;
    private static final int REGISTER_FROM_STREAM_ORDINAL = 1;

    static final class Stub extends Interface.Stub<BlobRegistry> {
        Stub(Core core, BlobRegistry impl) {
            super(core, impl);
        }

        /**
         * Only the run-or-close-pipe control message is served without a responder. Both registry
         * methods expect a reply, so a register message arriving here is refused with false.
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
                // Bad payloads are logged to standard error and turned into a false return, so the
                // exception does not escape accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Serves both registry methods and the control run message. Each method call gets a
         * responder built from this receiver and the request id in the header.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags always include expects-response, plus the sync bit when the
                // header carries it, so a one-way message fails validation here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REGISTER_ORDINAL: {
                        BlobRegistryRegisterParams data =
                                BlobRegistryRegisterParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in declared order from the decoded struct. The
                        // responder holds the core, receiver and request id, so the reply can be
                        // sent after accept has returned.
                        getImpl().register(data.blob, data.uuid, data.contentType, data.contentDisposition, data.elements, new BlobRegistryRegisterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REGISTER_FROM_STREAM_ORDINAL: {
                        BlobRegistryRegisterFromStreamParams data =
                                BlobRegistryRegisterFromStreamParams.deserialize(messageWithHeader.getPayload());
                        // Field names with underscores are used as they stand. The consumer handle
                        // and progress value decoded from the message are passed straight to the
                        // implementation.
                        getImpl().registerFromStream(data.content_type, data.content_disposition, data.expectedLength, data.data, data.progress, new BlobRegistryRegisterFromStreamResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Each method fills a params struct and serializes it under its ordinal with the
     * expects-response flag and request id 0. It then sends the message with acceptWithResponder.
     */
    static final class Proxy extends Interface.AbstractProxy implements BlobRegistry.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void register(InterfaceRequest<Blob> blob, String uuid, String contentType, String contentDisposition, DataElement[] elements, BlobRegistry.Register_Response callback) {
            BlobRegistryRegisterParams _message = new BlobRegistryRegisterParams();
            _message.blob = blob;
            _message.uuid = uuid;
            _message.contentType = contentType;
            _message.contentDisposition = contentDisposition;
            _message.elements = elements;
            // The callback is wrapped in a ForwardToCallback receiver, and that receiver runs it
            // when it accepts the reply message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BlobRegistryRegisterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void registerFromStream(String content_type, String content_disposition, long expectedLength, DataPipe.ConsumerHandle data, AssociatedInterfaceNotSupported progress, BlobRegistry.RegisterFromStream_Response callback) {
            BlobRegistryRegisterFromStreamParams _message = new BlobRegistryRegisterFromStreamParams();
            _message.content_type = content_type;
            _message.content_disposition = content_disposition;
            _message.expectedLength = expectedLength;
            _message.data = data;
            _message.progress = progress;
            // data and progress travel as handles inside the message; encode places them at
            // offsets 32 and 36.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_FROM_STREAM_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BlobRegistryRegisterFromStreamResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply path for register: it captures the core, receiver and request id at dispatch time, so
     * the implementation can answer later.
     */
    static class BlobRegistryRegisterResponseParamsProxyToResponder implements BlobRegistry.Register_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Id of the request being answered; copying it into the reply header lets the caller pair
         * the reply with its request.
         */
        private final long mRequestId;

        BlobRegistryRegisterResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            BlobRegistryRegisterResponseParams _response = new BlobRegistryRegisterResponseParams();
            // The reply has no data: an empty struct serialized under REGISTER_ORDINAL with the
            // is-response flag and the saved request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Turns a register reply message into a call on the caller's callback.
     */
    static class BlobRegistryRegisterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BlobRegistry.Register_Response mCallback;

        BlobRegistryRegisterResponseParamsForwardToCallback(BlobRegistry.Register_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header must carry REGISTER_ORDINAL and the is-response flag; anything else
                // returns false without touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The empty payload is decoded only to validate it. If decoding throws, the
                // callback is skipped and false is returned, with nothing printed, unlike in Stub.
                BlobRegistryRegisterResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of register's arguments. After the 8-byte header come the interface request handle
     * at 8, padded to 16, then the three strings as pointers at 16, 24 and 32. The element array
     * pointer sits at 40 and ends at 48, which is STRUCT_SIZE.
     */
    static final class BlobRegistryRegisterParams extends Struct {
        private static final int STRUCT_SIZE = 48;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Blob> blob;
        public String uuid;
        public String contentType;
        public String contentDisposition;
        public DataElement[] elements;

        private BlobRegistryRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobRegistryRegisterParams() {
            this(0);
        }

        public static BlobRegistryRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads each field at the offset encode writes it. Every read passes false, so a missing
         * request, string or array is a decode error rather than a null field.
         */
        public static BlobRegistryRegisterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobRegistryRegisterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobRegistryRegisterParams(elementsOrVersion);
                result.blob = decoder.readInterfaceRequest(8, false);
                result.uuid = decoder.readString(16, false);
                result.contentType = decoder.readString(24, false);
                result.contentDisposition = decoder.readString(32, false);
                {
                    Decoder decoder1 = decoder.readPointer(40, false);
                    // Passing -1 accepts an array of any length. The header's elementsOrVersion is
                    // the element count; it sizes the Java array and bounds the loop.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.elements = new DataElement[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits after the 8-byte array header at 8 + 8*i; with
                        // three elements the pointers are at 8, 16 and 24, and each must be
                        // non-null.
                        result.elements[i1] = DataElement.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                // Lowered in finally so the depth count stays balanced even when any field read
                // throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes each field at the offset decode reads; the strings and the request handle are
            // encoded as non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
            encoder0.encode(this.uuid, 16, false);
            encoder0.encode(this.contentType, 24, false);
            encoder0.encode(this.contentDisposition, 32, false);
            // A null array is written as a null pointer with the non-nullable flag instead of
            // being walked.
            if (this.elements == null) {
                encoder0.encodeNullPointer(40, false);
            } else {
                // encodePointerArray writes the array header holding the element count, links it
                // from offset 40 and returns an encoder on the array; -1 means no fixed length.
                Encoder encoder2 = encoder0.encodePointerArray(this.elements.length, 40, -1);
                for (int i2 = 0; i2 < this.elements.length; ++i2) {
                    // Same layout as decode: element i goes at 8 + 8*i inside the array.
                    encoder2.encode(this.elements[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * register's reply has no fields, so it is the bare 8-byte header.
     */
    static final class BlobRegistryRegisterResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private BlobRegistryRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobRegistryRegisterResponseParams() {
            this(0);
        }

        public static BlobRegistryRegisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BlobRegistryRegisterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobRegistryRegisterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobRegistryRegisterResponseParams(elementsOrVersion);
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
     * Reply path for registerFromStream. It works like the register responder, but its reply
     * carries the SerializedBlob passed to call.
     */
    static class BlobRegistryRegisterFromStreamResponseParamsProxyToResponder implements BlobRegistry.RegisterFromStream_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        BlobRegistryRegisterFromStreamResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerializedBlob blob) {
            BlobRegistryRegisterFromStreamResponseParams _response = new BlobRegistryRegisterFromStreamResponseParams();
            _response.blob = blob;
            // blob goes into the response struct at offset 8. The header reuses
            // REGISTER_FROM_STREAM_ORDINAL and the saved request id, so the caller's
            // ForwardToCallback accepts it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REGISTER_FROM_STREAM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Turns a registerFromStream reply into a call on the caller's callback with the decoded blob.
     */
    static class BlobRegistryRegisterFromStreamResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BlobRegistry.RegisterFromStream_Response mCallback;

        BlobRegistryRegisterFromStreamResponseParamsForwardToCallback(BlobRegistry.RegisterFromStream_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects headers lacking this method's ordinal or the is-response flag.
                if (!messageWithHeader.getHeader().validateHeader(REGISTER_FROM_STREAM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The blob pointer is non-nullable, so a reply without one fails to decode and the
                // callback is not run.
                BlobRegistryRegisterFromStreamResponseParams response = BlobRegistryRegisterFromStreamResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.blob);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of registerFromStream's arguments: string pointers at 8 and 16, the 64-bit
     * expected length at 24 and the 4-byte consumer handle at 32. progress starts at 36, and all
     * fields end inside the 48-byte STRUCT_SIZE.
     */
    static final class BlobRegistryRegisterFromStreamParams extends Struct {
        private static final int STRUCT_SIZE = 48;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String content_type;
        public String content_disposition;
        public long expectedLength;
        public DataPipe.ConsumerHandle data;
        public AssociatedInterfaceNotSupported progress;

        private BlobRegistryRegisterFromStreamParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobRegistryRegisterFromStreamParams() {
            this(0);
        }

        public static BlobRegistryRegisterFromStreamParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterFromStreamParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BlobRegistryRegisterFromStreamParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobRegistryRegisterFromStreamParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobRegistryRegisterFromStreamParams(elementsOrVersion);
                result.content_type = decoder.readString(8, false);
                result.content_disposition = decoder.readString(16, false);
                // The long at 24 fills bytes 24 through 31, which is why the consumer handle
                // starts at 32.
                result.expectedLength = decoder.readLong(24);
                result.data = decoder.readConsumerHandle(32, false);
                // progress is read at 36, directly after the 4-byte handle at 32, with the
                // non-nullable flag like every other field here.
                result.progress = decoder.readAssociatedServiceInterfaceNotSupported(36, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Mirrors decode field by field, with the same offsets and nullability.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.content_type, 8, false);
            encoder0.encode(this.content_disposition, 16, false);
            encoder0.encode(this.expectedLength, 24);
            encoder0.encode(this.data, 32, false);
            encoder0.encode(this.progress, 36, false);
        }
    }

    /**
     * registerFromStream's reply: the header plus one non-nullable SerializedBlob pointer at
     * offset 8, so STRUCT_SIZE is 16.
     */
    static final class BlobRegistryRegisterFromStreamResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerializedBlob blob;

        private BlobRegistryRegisterFromStreamResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobRegistryRegisterFromStreamResponseParams() {
            this(0);
        }

        public static BlobRegistryRegisterFromStreamResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobRegistryRegisterFromStreamResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BlobRegistryRegisterFromStreamResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobRegistryRegisterFromStreamResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobRegistryRegisterFromStreamResponseParams(elementsOrVersion);
                // The pointer at 8 is followed and decoded as a SerializedBlob; a null pointer
                // fails because nullable is false.
                result.blob = SerializedBlob.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
        }
    }
}
