/*
 * Binds the P2pSocketClient mojo interface, whose four methods are all one-way notifications. A
 * Proxy turns each call into a params struct, serializes it under a message header holding the
 * method ordinal, and hands it to the pipe's receiver. A Stub reads that ordinal back, decodes the
 * matching params struct and calls the wrapped implementation. Both sides use the same ordinal
 * constants, so they switch over the same numbers. The four nested params structs define each
 * method's argument layout on the wire.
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

class P2pSocketClient_Internal {
    /**
     * Hands out Proxy and Stub objects for this interface and supplies the name and version that
     * the control-message helpers use.
     */
    public static final Interface.Manager<P2pSocketClient, P2pSocketClient.Proxy> MANAGER =
            new Interface.Manager<P2pSocketClient, P2pSocketClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.P2pSocketClient";
                }

                @Override
                public int getVersion() {
                    // Reported as the interface version to the control-message helpers, which
                    // receive MANAGER.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, P2pSocketClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public P2pSocketClient[] buildArray(int size) {
                    return new P2pSocketClient[size];
                }
            };

    /**
     * Message type numbers for the four methods. Proxy writes them into headers and Stub switches
     * on them, so changing one changes that method's wire identity on both sides.
     */
    private static final int SOCKET_CREATED_ORDINAL = 0;
    private static final int SEND_COMPLETE_ORDINAL = 1;
    private static final int SEND_BATCH_COMPLETE_ORDINAL = 2;
    private static final int DATA_RECEIVED_ORDINAL = 3;

    /**
     * Receives messages from the pipe and dispatches them to the wrapped P2pSocketClient
     * implementation.
     */
    static final class Stub extends Interface.Stub<P2pSocketClient> {
        Stub(Core core, P2pSocketClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // These methods send no reply, so the expects-response flag must be absent. Only
                // the sync bit is copied from the header, which lets both sync and async messages
                // validate.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header with any other flags fails validation, and the message is refused with
                // false.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SOCKET_CREATED_ORDINAL: {
                        // Decodes the payload as the 24-byte params struct, where both endpoints
                        // are required pointers, and passes them to the implementation.
                        P2pSocketClientSocketCreatedParams data = P2pSocketClientSocketCreatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().socketCreated(data.localAddress, data.remoteAddress);
                        return true;
                    }
                    case SEND_COMPLETE_ORDINAL: {
                        P2pSocketClientSendCompleteParams data = P2pSocketClientSendCompleteParams.deserialize(messageWithHeader.getPayload());
                        // The metrics struct is passed straight through; returning true marks the
                        // message as handled.
                        getImpl().sendComplete(data.sendMetrics);
                        return true;
                    }
                    case SEND_BATCH_COMPLETE_ORDINAL: {
                        P2pSocketClientSendBatchCompleteParams data = P2pSocketClientSendBatchCompleteParams.deserialize(messageWithHeader.getPayload());
                        // The array length comes from the encoded array header, so an empty batch
                        // arrives as a zero-length array.
                        getImpl().sendBatchComplete(data.metricsList);
                        return true;
                    }
                    case DATA_RECEIVED_ORDINAL: {
                        P2pSocketClientDataReceivedParams data = P2pSocketClientDataReceivedParams.deserialize(messageWithHeader.getPayload());
                        // Each received packet was decoded from its own pointer slot in the array.
                        getImpl().dataReceived(data.packetList);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share this switch; the helper gets MANAGER for the
                        // interface version.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Any other type, including ordinals above 3, is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to standard error and refused, and the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages that expect a response arrive here. No method of this interface
                // has a reply, so only the run control message is accepted.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper performs the control request and sends its answer via
                        // receiver.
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
     * Sending side: each method packs its arguments into a params struct and posts it as a one-way
     * message.
     */
    static final class Proxy extends Interface.AbstractProxy implements P2pSocketClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void socketCreated(IpEndPoint localAddress, IpEndPoint remoteAddress) {
            P2pSocketClientSocketCreatedParams _message = new P2pSocketClientSocketCreatedParams();
            _message.localAddress = localAddress;
            _message.remoteAddress = remoteAddress;
            // The header carries only the ordinal and no response flag, so accept is called
            // without any responder for a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SOCKET_CREATED_ORDINAL)));
        }

        @Override
        public void sendComplete(P2pSendPacketMetrics sendMetrics) {
            P2pSocketClientSendCompleteParams _message = new P2pSocketClientSendCompleteParams();
            _message.sendMetrics = sendMetrics;
            // Same pattern as socketCreated, with SEND_COMPLETE_ORDINAL as the type.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_COMPLETE_ORDINAL)));
        }

        @Override
        public void sendBatchComplete(P2pSendPacketMetrics[] metricsList) {
            P2pSocketClientSendBatchCompleteParams _message = new P2pSocketClientSendBatchCompleteParams();
            // The array reference is stored as is and only turned into bytes when
            // serializeWithHeader runs.
            _message.metricsList = metricsList;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_BATCH_COMPLETE_ORDINAL)));
        }

        @Override
        public void dataReceived(P2pReceivedPacket[] packetList) {
            P2pSocketClientDataReceivedParams _message = new P2pSocketClientDataReceivedParams();
            _message.packetList = packetList;
            // Hands the serialized message to the pipe's receiver; no responder is involved, so
            // nothing comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DATA_RECEIVED_ORDINAL)));
        }
    }

    /**
     * Arguments of socketCreated: an 8-byte header followed by two 8-byte pointers, localAddress
     * at offset 8 and remoteAddress at 16, for 24 bytes.
     */
    static final class P2pSocketClientSocketCreatedParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IpEndPoint localAddress;
        public IpEndPoint remoteAddress;

        private P2pSocketClientSocketCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketClientSocketCreatedParams() {
            this(0);
        }

        public static P2pSocketClientSocketCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketClientSocketCreatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketClientSocketCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketClientSocketCreatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketClientSocketCreatedParams(elementsOrVersion);
                // The false argument marks each pointer as non-nullable, so a null endpoint in the
                // message fails decoding instead of producing a null field.
                result.localAddress = IpEndPoint.decode(decoder.readPointer(8, false));
                result.remoteAddress = IpEndPoint.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets must mirror decode: 8 for localAddress and 16 for remoteAddress.
            encoder0.encode(this.localAddress, 8, false);
            encoder0.encode(this.remoteAddress, 16, false);
        }
    }

    /**
     * Arguments of sendComplete: a header plus one pointer at offset 8 to the metrics struct, 16
     * bytes in total.
     */
    static final class P2pSocketClientSendCompleteParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public P2pSendPacketMetrics sendMetrics;

        private P2pSocketClientSendCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketClientSendCompleteParams() {
            this(0);
        }

        public static P2pSocketClientSendCompleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketClientSendCompleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketClientSendCompleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketClientSendCompleteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketClientSendCompleteParams(elementsOrVersion);
                // The nested struct is decoded through a child decoder positioned at the pointer's
                // target.
                result.sendMetrics = P2pSendPacketMetrics.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sendMetrics, 8, false);
        }
    }

    /**
     * Arguments of sendBatchComplete: a header plus one pointer at offset 8 to an array of
     * pointers to metrics structs.
     */
    static final class P2pSocketClientSendBatchCompleteParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public P2pSendPacketMetrics[] metricsList;

        private P2pSocketClientSendBatchCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketClientSendBatchCompleteParams() {
            this(0);
        }

        public static P2pSocketClientSendBatchCompleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketClientSendBatchCompleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketClientSendBatchCompleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketClientSendBatchCompleteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketClientSendBatchCompleteParams(elementsOrVersion);
                {
                    // Follows the non-nullable pointer at offset 8 to the array body.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 means no fixed length is expected; the element count is whatever the
                    // array header states.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.metricsList = new P2pSendPacketMetrics[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Array elements are pointers packed after the 8-byte array header.
                        // Element i sits at 8 + 8*i, so index 0 is at 8 and index 2 is at 24, and
                        // each must point to a metrics struct.
                        result.metricsList[i1] = P2pSendPacketMetrics.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null list is written as a null pointer at offset 8, and the false flag marks that
            // pointer as non-nullable.
            if (this.metricsList == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Reserves an array of length pointer slots referenced from offset 8; -1 means the
                // array has no fixed required length.
                Encoder encoder2 = encoder0.encodePointerArray(this.metricsList.length, 8, -1);
                for (int i2 = 0; i2 < this.metricsList.length; ++i2) {
                    // Uses the same 8 + 8*i slot offsets that decode reads; for example, three
                    // elements fill offsets 8, 16 and 24.
                    encoder2.encode(this.metricsList[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Arguments of dataReceived: a header plus one pointer at offset 8 to an array of pointers to
     * received packets, laid out like the batch params.
     */
    static final class P2pSocketClientDataReceivedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public P2pReceivedPacket[] packetList;

        private P2pSocketClientDataReceivedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pSocketClientDataReceivedParams() {
            this(0);
        }

        public static P2pSocketClientDataReceivedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pSocketClientDataReceivedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pSocketClientDataReceivedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pSocketClientDataReceivedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pSocketClientDataReceivedParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.packetList = new P2pReceivedPacket[si3.elementsOrVersion];
                    // The loop count comes from the array header; a count of 0 gives an empty
                    // array and no element reads.
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Element i is read from offset 8 + 8*i of the array body, for example 16
                        // for i = 1.
                        result.packetList[i3] = P2pReceivedPacket.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            // Null and non-null lists both occupy the pointer slot at offset 8, so decode finds a
            // pointer there in either case.
            if (this.packetList == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.packetList.length, 8, -1);
                for (int i4 = 0; i4 < this.packetList.length; ++i4) {
                    // Each packet struct is encoded out of line, and its pointer is stored in slot
                    // i.
                    encoder4.encode(this.packetList[i4], 8 + 8 * i4, false);
                }
            }
        }
    }
}
