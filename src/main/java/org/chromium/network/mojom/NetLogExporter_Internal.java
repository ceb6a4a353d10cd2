/*
 * Carries the two request/response calls of the network.mojom.NetLogExporter interface over Mojo
 * messages. On the calling side, Proxy packs the arguments into a params struct and tags it with
 * ordinal 0 (start) or 1 (stop) and the expects-response flag. It also hands over a
 * ForwardToCallback receiver, which turns the reply back into a callback invocation. On the
 * serving side, Stub picks the params type by ordinal, decodes it and calls the implementation.
 * The implementation gets a ProxyToResponder, which encodes the result code with the request's id
 * and the response flag. For each struct, encode and decode must use the same byte offsets.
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
import org.chromium.mojo_base.mojom.DictionaryValue;
import org.chromium.mojo_base.mojom.File;

class NetLogExporter_Internal {
    /**
     * Binds the interface name and version 0 to the factories for Proxy, Stub and arrays. The
     * control-message helpers in Stub receive this manager.
     */
    public static final Interface.Manager<NetLogExporter, NetLogExporter.Proxy> MANAGER =
            new Interface.Manager<NetLogExporter, NetLogExporter.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.NetLogExporter";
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
                public Stub buildStub(Core core, NetLogExporter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public NetLogExporter[] buildArray(int size) {
                    return new NetLogExporter[size];
                }
            };

    /**
     * Message type ids. Proxy, Stub and the response classes must agree on these, because replies
     * are checked against the same ordinal as the request.
     */
    private static final int START_ORDINAL = 0;
    private static final int STOP_ORDINAL = 1;

    static final class Stub extends Interface.Stub<NetLogExporter> {
        Stub(Core core, NetLogExporter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected flags, so sync and
                // async messages both pass validateHeader. Any other flag makes validation fail.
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
                // A payload that cannot be decoded is logged to stderr and reported as not handled
                // instead of being thrown to the caller.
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
                    case START_ORDINAL: {
                        // The responder keeps the incoming request id, so the reply written later
                        // can be matched to this request. The implementation is responsible for
                        // calling it.
                        NetLogExporterStartParams data =
                                NetLogExporterStartParams.deserialize(messageWithHeader.getPayload());
                        getImpl().start(data.destination, data.extraConstants, data.captureMode, data.maxFileSize, new NetLogExporterStartResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case STOP_ORDINAL: {
                        NetLogExporterStopParams data =
                                NetLogExporterStopParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stop(data.polledData, new NetLogExporterStopResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control queries such as version requests are answered through
                        // MANAGER and the same receiver.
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
     * Client side of the interface. Each method serializes one request and returns without
     * waiting; the result arrives later through the callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements NetLogExporter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void start(File destination, DictionaryValue extraConstants, int captureMode, long maxFileSize, NetLogExporter.Start_Response callback) {
            NetLogExporterStartParams _message = new NetLogExporterStartParams();
            _message.destination = destination;
            _message.extraConstants = extraConstants;
            _message.captureMode = captureMode;
            _message.maxFileSize = maxFileSize;
            // The request id is given as 0 here. The callback is wrapped so that the reply message
            // is validated and decoded before the result code reaches it.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new NetLogExporterStartResponseParamsForwardToCallback(callback));
        }

        @Override
        public void stop(DictionaryValue polledData, NetLogExporter.Stop_Response callback) {
            NetLogExporterStopParams _message = new NetLogExporterStopParams();
            _message.polledData = polledData;
            // Sent the same way as start, with ordinal 1 and a forwarder that only accepts stop
            // replies.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new NetLogExporterStopResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side callback for start. It turns the implementation's result code into a response
     * message sent back through the receiver that delivered the request.
     */
    static class NetLogExporterStartResponseParamsProxyToResponder implements NetLogExporter.Start_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        NetLogExporterStartResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int resultCode) {
            NetLogExporterStartResponseParams _response = new NetLogExporterStartResponseParams();
            _response.resultCode = resultCode;
            // The response reuses START_ORDINAL and the stored request id, and carries
            // MESSAGE_IS_RESPONSE_FLAG instead of the expects-response flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(START_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the start reply. It unpacks the result code and calls the user's
     * callback once per accepted message.
     */
    static class NetLogExporterStartResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final NetLogExporter.Start_Response mCallback;

        NetLogExporterStartResponseParamsForwardToCallback(NetLogExporter.Start_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with a different ordinal or without the response flag is refused, and
                // the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(START_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                NetLogExporterStartResponseParams response = NetLogExporterStartResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.resultCode);
                return true;
            } catch (DeserializationException e) {
                // When decoding fails, the callback is never called and the message counts as not
                // handled.
                return false;
            }
        }
    }

    /**
     * Request payload for start. After the 8-byte header come the destination pointer at offset 8,
     * the extraConstants pointer at 16, captureMode (4 bytes) at 24 and maxFileSize (8 bytes) at
     * 32. Ending at 32 + 8 gives the 40-byte size.
     */
    static final class NetLogExporterStartParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public File destination;
        public DictionaryValue extraConstants;
        public int captureMode;
        public long maxFileSize;

        private NetLogExporterStartParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetLogExporterStartParams() {
            this(0);
        }

        public static NetLogExporterStartParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NetLogExporterStartParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NetLogExporterStartParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NetLogExporterStartParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NetLogExporterStartParams(elementsOrVersion);
                // The false argument marks both pointers as non-nullable, so a null pointer in the
                // data is a decoding error rather than a null field.
                result.destination = File.decode(decoder.readPointer(8, false));
                result.extraConstants = DictionaryValue.decode(decoder.readPointer(16, false));
                result.captureMode = decoder.readInt(24);
                // Fields are read only after the header has passed the version check, at the same
                // offsets encode writes to.
                result.maxFileSize = decoder.readLong(32);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets and nullability here must match decode exactly, or the receiving side
            // reads the wrong bytes.
            encoder0.encode(this.destination, 8, false);
            encoder0.encode(this.extraConstants, 16, false);
            encoder0.encode(this.captureMode, 24);
            encoder0.encode(this.maxFileSize, 32);
        }
    }

    /**
     * Reply payload for start: a 4-byte result code at offset 8. With padding, the size is 16 so
     * that the struct stays a multiple of 8 bytes.
     */
    static final class NetLogExporterStartResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int resultCode;

        private NetLogExporterStartResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetLogExporterStartResponseParams() {
            this(0);
        }

        public static NetLogExporterStartResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NetLogExporterStartResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads resultCode from the offset that
         * encode writes it to.
         */
        public static NetLogExporterStartResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NetLogExporterStartResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NetLogExporterStartResponseParams(elementsOrVersion);
                result.resultCode = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.resultCode, 8);
        }
    }

    /**
     * Service-side callback for stop. It builds the reply like the start responder but with
     * STOP_ORDINAL, so the client's stop forwarder accepts it.
     */
    static class NetLogExporterStopResponseParamsProxyToResponder implements NetLogExporter.Stop_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        NetLogExporterStopResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int resultCode) {
            NetLogExporterStopResponseParams _response = new NetLogExporterStopResponseParams();
            _response.resultCode = resultCode;
            // The stored request id ties this reply to the stop request that created the
            // responder.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(STOP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the stop reply. Only a response-flagged message with ordinal 1
     * reaches the callback.
     */
    static class NetLogExporterStopResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final NetLogExporter.Stop_Response mCallback;

        NetLogExporterStopResponseParamsForwardToCallback(NetLogExporter.Stop_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(STOP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                NetLogExporterStopResponseParams response = NetLogExporterStopResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.resultCode);
                return true;
            } catch (DeserializationException e) {
                // When the payload cannot be decoded, false is returned and the callback is left
                // uncalled.
                return false;
            }
        }
    }

    /**
     * Request payload for stop: one non-nullable pointer to polledData at offset 8, for a 16-byte
     * struct.
     */
    static final class NetLogExporterStopParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DictionaryValue polledData;

        private NetLogExporterStopParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetLogExporterStopParams() {
            this(0);
        }

        public static NetLogExporterStopParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NetLogExporterStopParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NetLogExporterStopParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NetLogExporterStopParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NetLogExporterStopParams(elementsOrVersion);
                // As with the start params, a null pointer here fails decoding because nullable is
                // false.
                result.polledData = DictionaryValue.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.polledData, 8, false);
        }
    }

    /**
     * Reply payload for stop, with the same layout as the start reply: the result code at offset 8
     * in a 16-byte struct.
     */
    static final class NetLogExporterStopResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int resultCode;

        private NetLogExporterStopResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetLogExporterStopResponseParams() {
            this(0);
        }

        public static NetLogExporterStopResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static NetLogExporterStopResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NetLogExporterStopResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            NetLogExporterStopResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NetLogExporterStopResponseParams(elementsOrVersion);
                result.resultCode = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must stay at offset 8 to match decode and the 16-byte size in VERSION_ARRAY.
            encoder0.encode(this.resultCode, 8);
        }
    }
}
