/*
 * Bridges three one-way notification calls of FrameSinkBundleClient over a Mojo message pipe. Each
 * Proxy method copies its arguments into a matching params struct and sends it under that method's
 * ordinal with no responder. The Stub reads the ordinal from the header, decodes the same params
 * struct, and calls the implementation with its fields in order. The ordinals 0 to 2 and each
 * struct's byte offsets form the contract between the two sides, so decode and encode must change
 * together. MANAGER names the interface, reports version 0, and builds proxies, stubs and arrays.
 */
package org.chromium.viz.mojom;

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

class FrameSinkBundleClient_Internal {
    /**
     * The bindings build this interface's Proxy and Stub through this object, and the Stub passes
     * it to the control-message helpers.
     */
    public static final Interface.Manager<FrameSinkBundleClient, FrameSinkBundleClient.Proxy> MANAGER =
            new Interface.Manager<FrameSinkBundleClient, FrameSinkBundleClient.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.FrameSinkBundleClient";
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
                public Stub buildStub(Core core, FrameSinkBundleClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FrameSinkBundleClient[] buildArray(int size) {
                    return new FrameSinkBundleClient[size];
                }
            };

    /**
     * These are the message type ids. The Proxy writes them into each MessageHeader and the Stub's
     * switch dispatches on them, so the three values must stay distinct and identical on both
     * sides.
     */
    private static final int ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL = 0;
    private static final int ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL = 1;
    private static final int FLUSH_NOTIFICATIONS_ORDINAL = 2;

    /**
     * Dispatches incoming messages by header type to the wrapped implementation, decoding each
     * call's params first.
     */
    static final class Stub extends Interface.Stub<FrameSinkBundleClient> {
        Stub(Core core, FrameSinkBundleClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy only the sync bit from the header, so sync and non-sync
                // messages both pass, while this one-way path expects no response flag.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is refused before any payload is decoded.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL: {
                        // Each case decodes its own params struct. A malformed payload throws
                        // DeserializationException, which is caught below, so the implementation
                        // is not called with partial data.
                        FrameSinkBundleClientOnBeginFramePausedChangedParams data = FrameSinkBundleClientOnBeginFramePausedChangedParams.deserialize(messageWithHeader.getPayload());
                        // Fields are passed in the same order as the interface method's
                        // parameters.
                        getImpl().onBeginFramePausedChanged(data.sinkId, data.paused);
                        return true;
                    }
                    case ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL: {
                        FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams data = FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams.deserialize(messageWithHeader.getPayload());
                        // Both ints are passed through as decoded, with no range check at this
                        // layer.
                        getImpl().onCompositorFrameTransitionDirectiveProcessed(data.sinkId, data.sequenceId);
                        return true;
                    }
                    case FLUSH_NOTIFICATIONS_ORDINAL: {
                        FrameSinkBundleClientFlushNotificationsParams data = FrameSinkBundleClientFlushNotificationsParams.deserialize(messageWithHeader.getPayload());
                        // Each array arrives fully decoded, with every element already decoded
                        // into its struct type.
                        getImpl().flushNotifications(data.returnedResources, data.beginFrameInfos, data.otherReturnedResources);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share this switch with the method ordinals and are
                        // answered by the helper, using MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is written to standard error and reported as false, the same
                // result as a bad header or an unknown type.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages that expect a response come here. None of this interface's methods
                // reply, so the run control message is the only type accepted.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper uses the core and MANAGER to answer the control message
                        // through receiver.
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

    static final class Proxy extends Interface.AbstractProxy implements FrameSinkBundleClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onBeginFramePausedChanged(int sinkId, boolean paused) {
            // Copies both arguments into the params struct, serializes it under a header carrying
            // only the ordinal, and sends it through accept without waiting for a reply.
            FrameSinkBundleClientOnBeginFramePausedChangedParams _message = new FrameSinkBundleClientOnBeginFramePausedChangedParams();
            _message.sinkId = sinkId;
            _message.paused = paused;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL)));
        }

        @Override
        public void onCompositorFrameTransitionDirectiveProcessed(int sinkId, int sequenceId) {
            // The same one-way pattern as above, with the two ints placed at offsets 8 and 12 by
            // the params encoder.
            FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams _message = new FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams();
            _message.sinkId = sinkId;
            _message.sequenceId = sequenceId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL)));
        }

        @Override
        public void flushNotifications(BundledReturnedResources[] returnedResources, BeginFrameInfo[] beginFrameInfos, BundledReturnedResources[] otherReturnedResources) {
            // The three arrays are stored by reference, not copied. They are read when
            // serializeWithHeader encodes the struct on the send line.
            FrameSinkBundleClientFlushNotificationsParams _message = new FrameSinkBundleClientFlushNotificationsParams();
            _message.returnedResources = returnedResources;
            _message.beginFrameInfos = beginFrameInfos;
            _message.otherReturnedResources = otherReturnedResources;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FLUSH_NOTIFICATIONS_ORDINAL)));
        }
    }

    /**
     * Wire layout, 16 bytes: the 8-byte header, sinkId as an int at offset 8, paused as bit 0 of
     * the byte at offset 12, then padding up to the 8-byte boundary.
     */
    static final class FrameSinkBundleClientOnBeginFramePausedChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sinkId;
        public boolean paused;

        private FrameSinkBundleClientOnBeginFramePausedChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleClientOnBeginFramePausedChangedParams() {
            this(0);
        }

        public static FrameSinkBundleClientOnBeginFramePausedChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleClientOnBeginFramePausedChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleClientOnBeginFramePausedChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised for this nested decode and restored in finally, even when
            // validation throws.
            decoder.increaseStackDepth();
            FrameSinkBundleClientOnBeginFramePausedChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleClientOnBeginFramePausedChangedParams(elementsOrVersion);
                // These offsets must match encode exactly. Reading paused from another byte or bit
                // would silently produce the wrong flag instead of an error.
                result.sinkId = decoder.readInt(8);
                result.paused = decoder.readBoolean(12, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sinkId, 8);
            // Writes paused into bit 0 of byte 12, the same position decode reads it from.
            encoder0.encode(this.paused, 12, 0);
        }
    }

    /**
     * 16 bytes: the header, then sinkId at offset 8 and sequenceId at offset 12, which fill the
     * struct with no padding.
     */
    static final class FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sinkId;
        public int sequenceId;

        private FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams() {
            this(0);
        }

        public static FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams(elementsOrVersion);
                // The offsets 8 and 12 mirror the encode method below, and each field is a 4-byte
                // int.
                result.sinkId = decoder.readInt(8);
                result.sequenceId = decoder.readInt(12);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sinkId, 8);
            encoder0.encode(this.sequenceId, 12);
        }
    }

    /**
     * 32 bytes: the 8-byte header followed by three 8-byte pointer slots, at offsets 8, 16 and 24,
     * one for each array.
     */
    static final class FrameSinkBundleClientFlushNotificationsParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BundledReturnedResources[] returnedResources;
        public BeginFrameInfo[] beginFrameInfos;
        public BundledReturnedResources[] otherReturnedResources;

        private FrameSinkBundleClientFlushNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleClientFlushNotificationsParams() {
            this(0);
        }

        public static FrameSinkBundleClientFlushNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleClientFlushNotificationsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleClientFlushNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleClientFlushNotificationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleClientFlushNotificationsParams(elementsOrVersion);
                {
                    // Follows the non-nullable pointer in the first slot, at offset 8, to the
                    // array's own header.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // Passing -1 requests no fixed element count, so whatever length the array
                    // header records sizes the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.returnedResources = new BundledReturnedResources[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits after the 8-byte array header at 8 + 8 * i; for
                        // example, index 2 is at byte 24. Each non-nullable pointer is followed
                        // and its struct decoded.
                        result.returnedResources[i1] = BundledReturnedResources.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                {
                    // The second array follows the same pattern, with its pointer in the slot at
                    // offset 16 and BeginFrameInfo elements.
                    Decoder decoder3 = decoder.readPointer(16, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.beginFrameInfos = new BeginFrameInfo[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.beginFrameInfos[i3] = BeginFrameInfo.decode(decoder3.readPointer(8 + 8 * i3, false));
                    }
                }
                {
                    // The third array's pointer is at offset 24. It has the same element type as
                    // the first array and is decoded the same way.
                    Decoder decoder5 = decoder.readPointer(24, false);
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.otherReturnedResources = new BundledReturnedResources[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.otherReturnedResources[i5] = BundledReturnedResources.decode(decoder5.readPointer(8 + 8 * i5, false));
                    }
                }
            } finally {
                // Decrementing in finally keeps the depth balanced when any nested array or
                // element decode throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array takes the encodeNullPointer path, with nullable false, at its field
            // slot instead of encodePointerArray.
            if (this.returnedResources == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // encodePointerArray writes the pointer at offset 8 and returns an encoder for the
                // new array. Element slots are therefore counted from that array's own header at 8
                // + 8 * i, matching decode.
                Encoder encoder2 = encoder0.encodePointerArray(this.returnedResources.length, 8, -1);
                for (int i2 = 0; i2 < this.returnedResources.length; ++i2) {
                    encoder2.encode(this.returnedResources[i2], 8 + 8 * i2, false);
                }
            }
            if (this.beginFrameInfos == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // The second array is encoded the same way from field offset 16, and its elements
                // go to 8 + 8 * i inside the array.
                Encoder encoder4 = encoder0.encodePointerArray(this.beginFrameInfos.length, 16, -1);
                for (int i4 = 0; i4 < this.beginFrameInfos.length; ++i4) {
                    encoder4.encode(this.beginFrameInfos[i4], 8 + 8 * i4, false);
                }
            }
            if (this.otherReturnedResources == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                // The third array is encoded from field offset 24. Its slot order must match the
                // order decode reads the three pointers.
                Encoder encoder6 = encoder0.encodePointerArray(this.otherReturnedResources.length, 24, -1);
                for (int i6 = 0; i6 < this.otherReturnedResources.length; ++i6) {
                    encoder6.encode(this.otherReturnedResources[i6], 8 + 8 * i6, false);
                }
            }
        }
    }
}
