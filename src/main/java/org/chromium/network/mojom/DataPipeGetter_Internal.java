/*
 * Binds the DataPipeGetter interface to messages. read hands over the producer end of a data pipe
 * and expects a reply of an int and a long; clone hands over an interface request and expects
 * nothing back. Proxy serializes each call, sending read with a callback receiver and clone
 * one-way. Stub dispatches clone on the accept path and read on the responder path, giving the
 * implementation a responder that later serializes the two reply values under the original request
 * id.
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

class DataPipeGetter_Internal {
    /**
     * Supplies the interface name and version and builds proxies, stubs and typed arrays for this
     * interface.
     */
    public static final Interface.Manager<DataPipeGetter, DataPipeGetter.Proxy> MANAGER =
            new Interface.Manager<DataPipeGetter, DataPipeGetter.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.DataPipeGetter";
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
                public Stub buildStub(Core core, DataPipeGetter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DataPipeGetter[] buildArray(int size) {
                    return new DataPipeGetter[size];
                }
            };

    /**
     * Header type ids for the two methods, used in requests, in read's reply and in both
     * validations.
     */
    private static final int READ_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<DataPipeGetter> {
        Stub(Core core, DataPipeGetter impl) {
            super(core, impl);
        }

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
                    // clone is one-way, so only this no-reply path handles it; arg0 is the decoded
                    // interface request passed straight to the implementation.
                    case CLONE_ORDINAL: {
                        DataPipeGetterCloneParams data = DataPipeGetterCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.arg0);
                        return true;
                    }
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
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // read expects a reply, so it is handled only where a responder receiver is
                    // available.
                    case READ_ORDINAL: {
                        DataPipeGetterReadParams data =
                                DataPipeGetterReadParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request id
                        // so the implementation can answer after the pipe has been handled, from
                        // any later point.
                        getImpl().read(data.arg0, new DataPipeGetterReadResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements DataPipeGetter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void read(DataPipe.ProducerHandle arg0, DataPipeGetter.Read_Response callback) {
            DataPipeGetterReadParams _message = new DataPipeGetterReadParams();
            _message.arg0 = arg0;
            // Sent with the response-expected flag; the ForwardToCallback receiver decodes the
            // reply and calls the caller's callback with its two values.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(READ_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new DataPipeGetterReadResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clone(InterfaceRequest<DataPipeGetter> arg0) {
            DataPipeGetterCloneParams _message = new DataPipeGetterCloneParams();
            _message.arg0 = arg0;
            // One-way send with only the ordinal in the header; nothing is registered to receive a
            // reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Lets the implementation reply to one read request after dispatch has returned, by keeping
     * the core, receiver and request id.
     */
    static class DataPipeGetterReadResponseParamsProxyToResponder implements DataPipeGetter.Read_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        DataPipeGetterReadResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int arg0, long arg1) {
            DataPipeGetterReadResponseParams _response = new DataPipeGetterReadResponseParams();
            _response.arg0 = arg0;
            _response.arg1 = arg1;
            // The reply carries the read ordinal, the response flag and the original request id,
            // which the caller's side uses to match it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(READ_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Turns the reply to one read request into a call on the stored callback, in the same order as
     * the response fields.
     */
    static class DataPipeGetterReadResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final DataPipeGetter.Read_Response mCallback;

        DataPipeGetterReadResponseParamsForwardToCallback(DataPipeGetter.Read_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(READ_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // A payload that fails to decode throws, so the callback runs only with a fully
                // decoded response.
                DataPipeGetterReadResponseParams response = DataPipeGetterReadResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.arg0, response.arg1);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout of 16 bytes: the header plus one 8-byte slot at offset 8 holding the producer
     * handle.
     */
    static final class DataPipeGetterReadParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DataPipe.ProducerHandle arg0;

        private DataPipeGetterReadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DataPipeGetterReadParams() {
            this(0);
        }

        public static DataPipeGetterReadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DataPipeGetterReadParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DataPipeGetterReadParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DataPipeGetterReadParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DataPipeGetterReadParams(elementsOrVersion);
                // Non-nullable, as the false flag shows, so a missing handle fails decoding rather
                // than producing null.
                result.arg0 = decoder.readProducerHandle(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.arg0, 8, false);
        }
    }

    /**
     * Reply layout of 24 bytes: a 4-byte int at offset 8, padding up to offset 16, then an 8-byte
     * long at 16.
     */
    static final class DataPipeGetterReadResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int arg0;
        public long arg1;

        private DataPipeGetterReadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DataPipeGetterReadResponseParams() {
            this(0);
        }

        public static DataPipeGetterReadResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DataPipeGetterReadResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DataPipeGetterReadResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DataPipeGetterReadResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DataPipeGetterReadResponseParams(elementsOrVersion);
                // Offsets 8 and 16 must match the ones encode writes; the long starts at 16, not
                // 12, because of the padding after the int.
                result.arg0 = decoder.readInt(8);
                result.arg1 = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.arg0, 8);
            encoder0.encode(this.arg1, 16);
        }
    }

    /**
     * Request layout of 16 bytes: the header plus an 8-byte slot at offset 8 for the interface
     * request.
     */
    static final class DataPipeGetterCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<DataPipeGetter> arg0;

        private DataPipeGetterCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DataPipeGetterCloneParams() {
            this(0);
        }

        public static DataPipeGetterCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DataPipeGetterCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DataPipeGetterCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DataPipeGetterCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DataPipeGetterCloneParams(elementsOrVersion);
                // The false flag rejects a missing request instead of yielding null.
                result.arg0 = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 and non-nullable, the same as decode reads it.
            encoder0.encode(this.arg0, 8, false);
        }
    }
}
