/*
 * Connects a P2pSocket implementation to a Mojo message pipe for three one-way calls: setOption,
 * send and sendBatch. On the calling side, Proxy copies the arguments into the matching params
 * struct and sends it with a plain header carrying the method ordinal. On the receiving side,
 * Stub.accept checks the header, decodes the struct chosen by the ordinal and calls the
 * implementation. No method here has a reply, so acceptWithResponder serves only the library's
 * control messages. Each params struct fixes its layout by byte offsets, and its encode and decode
 * methods must use the same offsets.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class P2pSocket_Internal {
    /**
     * Ties the interface name and version 0 to the Proxy, Stub and array factories. The stub
     * passes it to the control-message helpers so they answer for this interface.
     */
    public static final Interface.Manager<P2pSocket, P2pSocket.Proxy> MANAGER =
            new Interface.Manager<P2pSocket, P2pSocket.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.P2pSocket";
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
                public Stub buildStub(Core core, P2pSocket impl) {
                    return new Stub(core, impl);
                }

                @Override
                public P2pSocket[] buildArray(int size) {
                    return new P2pSocket[size];
                }
            };

    /**
     * Wire type numbers for the three methods. Proxy and Stub must use the same values or calls
     * land on the wrong method.
     */
    private static final int SET_OPTION_ORDINAL = 0;
    private static final int SEND_ORDINAL = 1;
    private static final int SEND_BATCH_ORDINAL = 2;

    /**
     * Receiving end. One-way calls go through accept, while acceptWithResponder only serves
     * control messages.
     */
    static final class Stub extends Interface.Stub<P2pSocket> {
        Stub(Core core, P2pSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start at none and copy the header's sync flag, so sync and async
                // messages both pass. A message with the expects-response flag is rejected.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_OPTION_ORDINAL: {
                        P2pSocketSetOptionParams data = P2pSocketSetOptionParams.deserialize(messageWithHeader.getPayload());
                        // The two ints are passed through unchanged. Which options and values are
                        // valid is left to the implementation.
                        getImpl().setOption(data.option, data.value);
                        return true;
                    }
                    case SEND_ORDINAL: {
                        P2pSocketSendParams data = P2pSocketSendParams.deserialize(messageWithHeader.getPayload());
                        // Both fields were decoded as non-nullable, so the implementation receives
                        // non-null data and packetInfo.
                        getImpl().send(data.data, data.packetInfo);
                        return true;
                    }
                    case SEND_BATCH_ORDINAL: {
                        P2pSocketSendBatchParams data = P2pSocketSendBatchParams.deserialize(messageWithHeader.getPayload());
                        // The batch is forwarded as a single array in the order it was encoded, so
                        // packet order is kept.
                        getImpl().sendBatch(data.packetList);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Reserved control ids are answered by the library helper rather than by
                        // the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to stderr and reported as unhandled rather than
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
                // The expects-response flag is required here. Since no P2pSocket method has a
                // reply, only the control run message is accepted, and any method ordinal falls to
                // default.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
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
     * Caller-side implementation. Every method builds its params struct and sends it one-way
     * through the proxy handler's receiver, without waiting for a result.
     */
    static final class Proxy extends Interface.AbstractProxy implements P2pSocket.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setOption(int option, int value) {
            P2pSocketSetOptionParams _message = new P2pSocketSetOptionParams();
            _message.option = option;
            _message.value = value;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_OPTION_ORDINAL)));
        }

        @Override
        public void send(org.chromium.mojo_base.mojom.ReadOnlyBuffer data, P2pPacketInfo packetInfo) {
            P2pSocketSendParams _message = new P2pSocketSendParams();
            _message.data = data;
            _message.packetInfo = packetInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_ORDINAL)));
        }

        @Override
        public void sendBatch(P2pSendPacket[] packetList) {
            P2pSocketSendBatchParams _message = new P2pSocketSendBatchParams();
            _message.packetList = packetList;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_BATCH_ORDINAL)));
        }
    }

    /**
     * Layout for 16 bytes: an 8-byte header followed by option at offset 8 and value at offset 12,
     * each a 4-byte int.
     */
    static final class P2pSocketSetOptionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int option;
        public int value;

        private P2pSocketSetOptionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketSetOptionParams() {
            this(0);
        }

        public static P2pSocketSetOptionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketSetOptionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketSetOptionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketSetOptionParams result;
            try {
                // Only version 0, with size 16, is listed, so a header with another size fails the
                // decode.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketSetOptionParams(elementsOrVersion);
                result.option = decoder.readInt(8);
                result.value = decoder.readInt(12);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.option, 8);
            encoder0.encode(this.value, 12);
        }
    }

    /**
     * Layout for 24 bytes: an 8-byte header followed by pointers to the data buffer struct at 8
     * and the packet info struct at 16.
     */
    static final class P2pSocketSendParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.mojo_base.mojom.ReadOnlyBuffer data;
        public P2pPacketInfo packetInfo;

        private P2pSocketSendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketSendParams() {
            this(0);
        }

        public static P2pSocketSendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketSendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketSendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketSendParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketSendParams(elementsOrVersion);
                // Both pointers are read as non-nullable, so a message without data or packetInfo
                // fails the decode.
                result.data = org.chromium.mojo_base.mojom.ReadOnlyBuffer.decode(decoder.readPointer(8, false));
                result.packetInfo = P2pPacketInfo.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.data, 8, false);
            encoder0.encode(this.packetInfo, 16, false);
        }
    }

    /**
     * Layout for 16 bytes: an 8-byte header followed by one pointer at 8 to an array of pointers
     * to P2pSendPacket structs.
     */
    static final class P2pSocketSendBatchParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public P2pSendPacket[] packetList;

        private P2pSocketSendBatchParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketSendBatchParams() {
            this(0);
        }

        public static P2pSocketSendBatchParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketSendBatchParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketSendBatchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketSendBatchParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketSendBatchParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The -1 means no fixed length is required, so an empty batch decodes to a
                    // zero-length array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.packetList = new P2pSendPacket[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element pointer follows the array's 8-byte header. For example, the
                        // third packet, at i1 = 2, is read at offset 24. Null elements fail the
                        // decode.
                        result.packetList[i1] = P2pSendPacket.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null list becomes a null pointer at offset 8. Otherwise each packet is written at
            // 8 + 8 * i within the new pointer array.
            if (this.packetList == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.packetList.length, 8, -1);
                for (int i2 = 0; i2 < this.packetList.length; ++i2) {
                    encoder2.encode(this.packetList[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
