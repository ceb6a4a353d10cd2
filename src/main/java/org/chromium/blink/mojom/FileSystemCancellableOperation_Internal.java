/*
 * Carries the single cancel request of FileSystemCancellableOperation over a Mojo pipe and returns
 * its int result to the caller. Proxy.cancel sends an empty params struct flagged as expecting a
 * response and registers a ForwardToCallback receiver for the reply. On the other end,
 * Stub.acceptWithResponder validates the request and gives the implementation a ProxyToResponder.
 * When the implementation calls it, the int is serialized with the original request id and sent
 * back, where ForwardToCallback validates it, decodes it and invokes the caller's callback. The
 * one-way accept path handles only the run-or-close-pipe control message.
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

class FileSystemCancellableOperation_Internal {
    /**
     * Builds either end of the interface and is passed to the control-message helpers; name and
     * version 0 come from here.
     */
    public static final Interface.Manager<FileSystemCancellableOperation, FileSystemCancellableOperation.Proxy> MANAGER =
            new Interface.Manager<FileSystemCancellableOperation, FileSystemCancellableOperation.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemCancellableOperation";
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
                public Stub buildStub(Core core, FileSystemCancellableOperation impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemCancellableOperation[] buildArray(int size) {
                    return new FileSystemCancellableOperation[size];
                }
            };

    /**
     * Shared by the request and its reply headers; the reply is told apart by the is-response
     * flag, not by a different number.
     */
    private static final int CANCEL_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileSystemCancellableOperation> {
        Stub(Core core, FileSystemCancellableOperation impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The interface has no one-way methods, so after validation only the
                // run-or-close-pipe control message is dispatched; a cancel arriving here returns
                // false.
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
                // Requests here must carry the expects-response bit; the sync bit is copied from
                // the incoming header so it alone does not cause a mismatch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CANCEL_ORDINAL: {
                        // There are no fields, but decoding validates the payload header so that a
                        // malformed request throws before cancel is called.
                        FileSystemCancellableOperationCancelParams data =
                                FileSystemCancellableOperationCancelParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this request's id from the header, so the reply
                        // is matched to this cancel even if the implementation answers later.
                        getImpl().cancel(new FileSystemCancellableOperationCancelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The RUN control message expects a reply, so it is handled on this path
                        // and given the receiver.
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemCancellableOperation.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void cancel(FileSystemCancellableOperation.Cancel_Response callback) {
            FileSystemCancellableOperationCancelParams _message = new FileSystemCancellableOperationCancelParams();
            // Sends with request id 0 and the expects-response flag, and pairs the message with a
            // receiver that will decode the reply for the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemCancellableOperationCancelResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Passed to the implementation as its reply callback; each call serializes one response
     * carrying the stored request id and sends it.
     */
    static class FileSystemCancellableOperationCancelResponseParamsProxyToResponder implements FileSystemCancellableOperation.Cancel_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemCancellableOperationCancelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The int is sent as is, with no checks; its meaning is left to the two ends of the pipe.
         */
        @Override
        public void call(int result) {
            FileSystemCancellableOperationCancelResponseParams _response = new FileSystemCancellableOperationCancelResponseParams();
            _response.result = result;
            // Same ordinal as the request, with the is-response flag; ForwardToCallback checks
            // exactly this pair.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the cancel reply; it holds only the callback, hence
     * SideEffectFreeCloseable.
     */
    static class FileSystemCancellableOperationCancelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemCancellableOperation.Cancel_Response mCallback;

        FileSystemCancellableOperationCancelResponseParamsForwardToCallback(FileSystemCancellableOperation.Cancel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything other than a response with ordinal 0 is refused and never reaches the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemCancellableOperationCancelResponseParams response = FileSystemCancellableOperationCancelResponseParams.deserialize(messageWithHeader.getPayload());
                // Runs the callback only after a full decode; a DeserializationException returns
                // false without printing and without calling it.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request: just the 8-byte header, so STRUCT_SIZE and the single version entry are both
     * 8.
     */
    static final class FileSystemCancellableOperationCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemCancellableOperationCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemCancellableOperationCancelParams() {
            this(0);
        }

        public static FileSystemCancellableOperationCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemCancellableOperationCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Null decoder gives null. Otherwise it only checks the header against VERSION_ARRAY; the
         * finally block keeps the depth count balanced even on a throw.
         */
        public static FileSystemCancellableOperationCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemCancellableOperationCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemCancellableOperationCancelParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header alone, since the request has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply layout: the 8-byte header, then the int in the first 4 bytes of an 8-byte slot at
     * offset 8, 16 bytes in all.
     */
    static final class FileSystemCancellableOperationCancelResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private FileSystemCancellableOperationCancelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemCancellableOperationCancelResponseParams() {
            this(0);
        }

        public static FileSystemCancellableOperationCancelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemCancellableOperationCancelResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemCancellableOperationCancelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemCancellableOperationCancelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemCancellableOperationCancelResponseParams(elementsOrVersion);
                // Reads 4 bytes at offset 8, right after the header, matching where encode writes
                // the int.
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int at offset 8 so that decode's readInt(8) finds it.
            encoder0.encode(this.result, 8);
        }
    }
}
