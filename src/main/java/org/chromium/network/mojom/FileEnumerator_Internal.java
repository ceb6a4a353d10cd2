/*
 * Carries the request/response call getNext(max) over a Mojo pipe. Proxy.getNext encodes max,
 * sends it with ordinal 0 and the expects-response flag, and registers a ForwardToCallback
 * receiver. That receiver checks the reply is a response for ordinal 0, decodes the entry array
 * and two flags, and invokes the caller's callback. On the serving side, Stub.acceptWithResponder
 * decodes the request and hands the implementation a ProxyToResponder that serializes the reply
 * with the original request id. MANAGER builds proxies and stubs under the interface name and
 * version 0.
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

class FileEnumerator_Internal {
    /**
     * Factory the bindings use to create the caller's Proxy, the Stub around an implementation,
     * and arrays of the interface.
     */
    public static final Interface.Manager<FileEnumerator, FileEnumerator.Proxy> MANAGER =
            new Interface.Manager<FileEnumerator, FileEnumerator.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.FileEnumerator";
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
                public Stub buildStub(Core core, FileEnumerator impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileEnumerator[] buildArray(int size) {
                    return new FileEnumerator[size];
                }
            };

    /**
     * Used in the request header and again in the reply header, where ForwardToCallback checks for
     * it.
     */
    private static final int GET_NEXT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileEnumerator> {
        Stub(Core core, FileEnumerator impl) {
            super(core, impl);
        }

        /**
         * getNext needs a reply, so it is not accepted here. Only the run-or-close-pipe control
         * message is handled, and everything else returns false.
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests here must carry the expects-response flag. The sync flag is allowed
                // only when the header itself has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_NEXT_ORDINAL: {
                        FileEnumeratorGetNextParams data =
                                FileEnumeratorGetNextParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the incoming request id so the reply is tagged for
                        // this request. Nothing is sent back until the implementation calls it.
                        getImpl().getNext(data.max, new FileEnumeratorGetNextResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as false rather than thrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements FileEnumerator.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Returns without waiting. The reply, when it arrives, reaches callback through the
         * forwarding receiver. max is passed on unchecked.
         */
        @Override
        public void getNext(int max, FileEnumerator.GetNext_Response callback) {
            FileEnumeratorGetNextParams _message = new FileEnumeratorGetNextParams();
            _message.max = max;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_NEXT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileEnumeratorGetNextResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply sender handed to the implementation for one getNext request.
     */
    static class FileEnumeratorGetNextResponseParamsProxyToResponder implements FileEnumerator.GetNext_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header and echoed in the reply header.
         */
        private final long mRequestId;

        FileEnumeratorGetNextResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileEnumerationEntry[] params, boolean done, boolean error) {
            FileEnumeratorGetNextResponseParams _response = new FileEnumeratorGetNextResponseParams();
            _response.params = params;
            _response.done = done;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_NEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to one getNext call and hands its decoded fields to the caller's
     * callback.
     */
    static class FileEnumeratorGetNextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileEnumerator.GetNext_Response mCallback;

        FileEnumeratorGetNextResponseParamsForwardToCallback(FileEnumerator.GetNext_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response for ordinal 0 before any decoding.
                if (!messageWithHeader.getHeader().validateHeader(GET_NEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileEnumeratorGetNextResponseParams response = FileEnumeratorGetNextResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.params, response.done, response.error);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stub, decode failures here return false without printing.
                return false;
            }
        }
    }

    static final class FileEnumeratorGetNextParams extends Struct {
        /**
         * Sixteen bytes: the 8-byte header, then max as a 4-byte int at offset 8. encode does not
         * write the last 4 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int max;

        private FileEnumeratorGetNextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileEnumeratorGetNextParams() {
            this(0);
        }

        public static FileEnumeratorGetNextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileEnumeratorGetNextParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileEnumeratorGetNextParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileEnumeratorGetNextParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileEnumeratorGetNextParams(elementsOrVersion);
                // Reads max from offset 8, the first byte after the header, matching encode.
                result.max = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.max, 8);
        }
    }

    static final class FileEnumeratorGetNextResponseParams extends Struct {
        /**
         * Twenty-four bytes: the 8-byte header, an 8-byte pointer to the entry array at offset 8,
         * and both booleans packed into the byte at offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileEnumerationEntry[] params;
        public boolean done;
        public boolean error;

        private FileEnumeratorGetNextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileEnumeratorGetNextResponseParams() {
            this(0);
        }

        public static FileEnumeratorGetNextResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileEnumeratorGetNextResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileEnumeratorGetNextResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileEnumeratorGetNextResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileEnumeratorGetNextResponseParams(elementsOrVersion);
                {
                    // The pointer is read as non-nullable, so a null array fails decoding instead
                    // of producing a null params.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 means no fixed length is required; the array header's elementsOrVersion
                    // gives the element count.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.params = new FileEnumerationEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element has an 8-byte pointer slot after the array's 8-byte header,
                        // so element 2 sits at 8 + 8*2 = 24. Elements are non-nullable as well.
                        result.params[i1] = FileEnumerationEntry.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                // done is bit 0 and error is bit 1 of the same byte at offset 16.
                result.done = decoder.readBoolean(16, 0);
                result.error = decoder.readBoolean(16, 1);
            } finally {
                // Restored in finally, so a throw partway through the array still balances the
                // depth.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.params == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes the array header for params.length pointers at field offset 8. It then
                // writes each entry using the same 8 + 8*i slots that decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.params.length, 8, -1);
                for (int i2 = 0; i2 < this.params.length; ++i2) {
                    encoder2.encode(this.params[i2], 8 + 8 * i2, false);
                }
            }
            // These bit positions must match decode: done is bit 0 and error is bit 1.
            encoder0.encode(this.done, 16, 0);
            encoder0.encode(this.error, 16, 1);
        }
    }
}
