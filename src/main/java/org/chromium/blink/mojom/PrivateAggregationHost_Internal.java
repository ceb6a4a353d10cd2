/*
 * Carries three one-way calls over a Mojo message pipe: contributing histogram entries, enabling
 * debug mode with a debug key, and contributing entries tied to an event. Proxy turns each call
 * into its own params struct and sends it under ordinal 0, 1 or 2, with no reply expected.
 * Stub.accept validates the header, picks the params class by that ordinal, decodes it and invokes
 * the matching implementation method. Only the control run message arrives through
 * acceptWithResponder. Each params struct's encode and decode mirror each other field by field at
 * fixed offsets, and contribution lists travel as arrays of pointers to nested structs.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class PrivateAggregationHost_Internal {
    /**
     * Reports the interface name and version 0 and builds Proxy and Stub; the control-message
     * helpers in Stub receive this same object.
     */
    public static final Interface.Manager<PrivateAggregationHost, PrivateAggregationHost.Proxy> MANAGER =
            new Interface.Manager<PrivateAggregationHost, PrivateAggregationHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PrivateAggregationHost";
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
                public Stub buildStub(Core core, PrivateAggregationHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PrivateAggregationHost[] buildArray(int size) {
                    return new PrivateAggregationHost[size];
                }
            };

    /**
     * These three message types are shared by Proxy when sending and Stub when dispatching; each
     * must pick the same params struct on both sides.
     */
    private static final int CONTRIBUTE_TO_HISTOGRAM_ORDINAL = 0;
    private static final int ENABLE_DEBUG_MODE_ORDINAL = 1;
    private static final int CONTRIBUTE_TO_HISTOGRAM_ON_EVENT_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PrivateAggregationHost> {
        Stub(Core core, PrivateAggregationHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty with the incoming sync bit copied in, so the sync
                // flag alone does not cause rejection.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONTRIBUTE_TO_HISTOGRAM_ORDINAL: {
                        // Decoding happens before the implementation call, so a malformed
                        // contribution array throws and the implementation is never invoked.
                        PrivateAggregationHostContributeToHistogramParams data = PrivateAggregationHostContributeToHistogramParams.deserialize(messageWithHeader.getPayload());
                        getImpl().contributeToHistogram(data.contributions);
                        return true;
                    }
                    case ENABLE_DEBUG_MODE_ORDINAL: {
                        PrivateAggregationHostEnableDebugModeParams data = PrivateAggregationHostEnableDebugModeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().enableDebugMode(data.debugKey);
                        return true;
                    }
                    case CONTRIBUTE_TO_HISTOGRAM_ON_EVENT_ORDINAL: {
                        // The event-based call passes both decoded fields in struct order: the int
                        // event first, then the contributions.
                        PrivateAggregationHostContributeToHistogramOnEventParams data = PrivateAggregationHostContributeToHistogramOnEventParams.deserialize(messageWithHeader.getPayload());
                        getImpl().contributeToHistogramOnEvent(data.event, data.contributions);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to stderr and reported as false rather than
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
                // Reply-expecting messages must carry the expects-response flag, with the sync bit
                // mirrored from the header as in accept.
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

    static final class Proxy extends Interface.AbstractProxy implements PrivateAggregationHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void contributeToHistogram(AggregatableReportHistogramContribution[] contributions) {
            PrivateAggregationHostContributeToHistogramParams _message = new PrivateAggregationHostContributeToHistogramParams();
            _message.contributions = contributions;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTRIBUTE_TO_HISTOGRAM_ORDINAL)));
        }

        @Override
        public void enableDebugMode(DebugKey debugKey) {
            PrivateAggregationHostEnableDebugModeParams _message = new PrivateAggregationHostEnableDebugModeParams();
            _message.debugKey = debugKey;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENABLE_DEBUG_MODE_ORDINAL)));
        }

        @Override
        public void contributeToHistogramOnEvent(int event, AggregatableReportHistogramContribution[] contributions) {
            PrivateAggregationHostContributeToHistogramOnEventParams _message = new PrivateAggregationHostContributeToHistogramOnEventParams();
            _message.event = event;
            _message.contributions = contributions;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTRIBUTE_TO_HISTOGRAM_ON_EVENT_ORDINAL)));
        }
    }

    static final class PrivateAggregationHostContributeToHistogramParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one pointer at offset 8 to the contribution array.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AggregatableReportHistogramContribution[] contributions;

        private PrivateAggregationHostContributeToHistogramParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PrivateAggregationHostContributeToHistogramParams() {
            this(0);
        }

        public static PrivateAggregationHostContributeToHistogramParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PrivateAggregationHostContributeToHistogramParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is validated against version 0, its
         * version is stored on the result, and the contribution array is rebuilt element by
         * element from its pointer array.
         */
        public static PrivateAggregationHostContributeToHistogramParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth goes up before reading nested data and comes back down in finally, even if an
            // element fails to decode.
            decoder.increaseStackDepth();
            PrivateAggregationHostContributeToHistogramParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PrivateAggregationHostContributeToHistogramParams(elementsOrVersion);
                {
                    // Follows the non-nullable pointer at offset 8 to the array's own data, which
                    // starts with its own header.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // Passing -1 means no fixed length is expected; the array header's
                    // elementsOrVersion gives the element count.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from that count, so an empty wire array yields a
                    // zero-length array rather than null.
                    result.contributions = new AggregatableReportHistogramContribution[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is a pointer 8 bytes wide after the 8-byte array header:
                        // for three contributions the pointers sit at 8, 16 and 24, and element i
                        // is at 8 + 8 * i.
                        result.contributions[i1] = AggregatableReportHistogramContribution.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written through encodeNullPointer with the same non-nullable flag
            // that decode reads with.
            if (this.contributions == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates the pointer array with the Java array's length at offset 8; -1 again
                // means no fixed length is required.
                Encoder encoder2 = encoder0.encodePointerArray(this.contributions.length, 8, -1);
                for (int i2 = 0; i2 < this.contributions.length; ++i2) {
                    // Writes element i at the same 8 + 8 * i offset that decode reads from; two
                    // elements, for example, land at 8 and 16.
                    encoder2.encode(this.contributions[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    static final class PrivateAggregationHostEnableDebugModeParams extends Struct {
        /**
         * 16 bytes: the header plus one pointer at offset 8 to the DebugKey struct.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DebugKey debugKey;

        private PrivateAggregationHostEnableDebugModeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PrivateAggregationHostEnableDebugModeParams() {
            this(0);
        }

        public static PrivateAggregationHostEnableDebugModeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PrivateAggregationHostEnableDebugModeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PrivateAggregationHostEnableDebugModeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PrivateAggregationHostEnableDebugModeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PrivateAggregationHostEnableDebugModeParams(elementsOrVersion);
                // Decodes the nested DebugKey from the pointer at offset 8, flagged non-nullable
                // to match encode.
                result.debugKey = DebugKey.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the debug key pointer at offset 8 with the same non-nullable flag decode
            // expects.
            encoder0.encode(this.debugKey, 8, false);
        }
    }

    static final class PrivateAggregationHostContributeToHistogramOnEventParams extends Struct {
        /**
         * 24 bytes: the header, the 4-byte int event at offset 8 followed by 4 padding bytes, and
         * the contributions pointer at offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int event;
        public AggregatableReportHistogramContribution[] contributions;

        private PrivateAggregationHostContributeToHistogramOnEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PrivateAggregationHostContributeToHistogramOnEventParams() {
            this(0);
        }

        public static PrivateAggregationHostContributeToHistogramOnEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PrivateAggregationHostContributeToHistogramOnEventParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PrivateAggregationHostContributeToHistogramOnEventParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PrivateAggregationHostContributeToHistogramOnEventParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PrivateAggregationHostContributeToHistogramOnEventParams(elementsOrVersion);
                // The event int is read at offset 8, before the array pointer at 16, matching the
                // order used by encode.
                result.event = decoder.readInt(8);
                {
                    // Unlike the plain contribute struct, the array pointer here is at offset 16
                    // because the int event occupies the word at 8.
                    Decoder decoder3 = decoder.readPointer(16, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.contributions = new AggregatableReportHistogramContribution[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Element offsets are relative to the array's own data, so they stay 8 + 8
                        // * i no matter where the outer pointer sits.
                        result.contributions[i3] = AggregatableReportHistogramContribution.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            // Event goes at offset 8; the array pointer at 16 below leaves bytes 12 to 15 as
            // padding.
            encoder0.encode(this.event, 8);
            if (this.contributions == null) {
                // A null array takes the null-pointer path at offset 16 with the non-nullable flag
                // that decode also uses.
                encoder0.encodeNullPointer(16, false);
            } else {
                // Allocates a pointer array sized to the Java array at offset 16, with -1 meaning
                // no fixed length; elements then go at 8 + 8 * i inside it.
                Encoder encoder4 = encoder0.encodePointerArray(this.contributions.length, 16, -1);
                for (int i4 = 0; i4 < this.contributions.length; ++i4) {
                    encoder4.encode(this.contributions[i4], 8 + 8 * i4, false);
                }
            }
        }
    }
}
