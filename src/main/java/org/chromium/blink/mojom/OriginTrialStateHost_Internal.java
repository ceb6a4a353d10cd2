/*
 * Connects the OriginTrialStateHost interface to Mojo message pipes. Each Proxy call becomes a
 * params struct, serialized under a header carrying the method's ordinal and passed to the message
 * receiver. The Stub reads the ordinal from an incoming header, deserializes the matching params
 * struct and calls the same method on its implementation. Both methods are one-way, so only accept
 * dispatches them, while acceptWithResponder serves just the control Run message. The two params
 * structs fix the wire layout, including a map encoded as parallel key and value arrays.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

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
import org.chromium.url.internal.mojom.Origin;

class OriginTrialStateHost_Internal {
    /**
     * Passed to both control-message helpers below. buildStub pairs an implementation with the
     * given Core, and buildProxy pairs a receiver with it.
     */
    public static final Interface.Manager<OriginTrialStateHost, OriginTrialStateHost.Proxy> MANAGER =
            new Interface.Manager<OriginTrialStateHost, OriginTrialStateHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.OriginTrialStateHost";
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
                public Stub buildStub(Core core, OriginTrialStateHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public OriginTrialStateHost[] buildArray(int size) {
                    return new OriginTrialStateHost[size];
                }
            };

    /**
     * Ordinals identify the methods on the wire. The Proxy writes them into each MessageHeader and
     * the Stub switches on them, so both sides must keep the same number for each method.
     */
    private static final int APPLY_FEATURE_DIFF_FOR_ORIGIN_TRIAL_ORDINAL = 0;
    private static final int ENABLE_PERSISTENT_TRIAL_ORDINAL = 1;

    static final class Stub extends Interface.Stub<OriginTrialStateHost> {
        Stub(Core core, OriginTrialStateHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages without the response flag are dispatched here. The sync bit is
                // copied from the header so it alone does not change the outcome of the check.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case APPLY_FEATURE_DIFF_FOR_ORIGIN_TRIAL_ORDINAL: {
                        // The payload is decoded into the params struct before the implementation
                        // runs. A malformed map therefore raises DeserializationException and the
                        // call is never made.
                        OriginTrialStateHostApplyFeatureDiffForOriginTrialParams data = OriginTrialStateHostApplyFeatureDiffForOriginTrialParams.deserialize(messageWithHeader.getPayload());
                        getImpl().applyFeatureDiffForOriginTrial(data.features);
                        return true;
                    }
                    case ENABLE_PERSISTENT_TRIAL_ORDINAL: {
                        // feature_code and the origins array are passed on as decoded. An empty
                        // origins array on the wire becomes a zero-length Origin array, not null.
                        OriginTrialStateHostEnablePersistentTrialParams data = OriginTrialStateHostEnablePersistentTrialParams.deserialize(messageWithHeader.getPayload());
                        getImpl().enablePersistentTrial(data.feature_code, data.activated_third_party_origins);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Unknown ordinals, for example 2, return false rather than throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and turned into a false return.
                // The caller sees the same result as for an unknown ordinal.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Neither interface method expects a reply. With the response flag required, only
                // the control Run message is accepted here.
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

    static final class Proxy extends Interface.AbstractProxy implements OriginTrialStateHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The map is stored in the params struct and iterated during serializeWithHeader on the
         * same line, before the message reaches the receiver. No reply is awaited.
         */
        @Override
        public void applyFeatureDiffForOriginTrial(Map<Integer, OriginTrialFeatureState> features) {
            OriginTrialStateHostApplyFeatureDiffForOriginTrialParams _message = new OriginTrialStateHostApplyFeatureDiffForOriginTrialParams();
            _message.features = features;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(APPLY_FEATURE_DIFF_FOR_ORIGIN_TRIAL_ORDINAL)));
        }

        /**
         * Both arguments are stored in the params struct and serialized under ordinal 1. Like the
         * other method, the call returns without waiting for the peer.
         */
        @Override
        public void enablePersistentTrial(String feature_code, Origin[] activated_third_party_origins) {
            OriginTrialStateHostEnablePersistentTrialParams _message = new OriginTrialStateHostEnablePersistentTrialParams();
            _message.feature_code = feature_code;
            _message.activated_third_party_origins = activated_third_party_origins;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENABLE_PERSISTENT_TRIAL_ORDINAL)));
        }
    }

    /**
     * Params struct for applyFeatureDiffForOriginTrial: 16 bytes, made of the 8-byte header plus
     * one pointer at offset 8 to the encoded map.
     */
    static final class OriginTrialStateHostApplyFeatureDiffForOriginTrialParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Keys travel as a plain int array, and values as a pointer array of
         * OriginTrialFeatureState structs.
         */
        public Map<Integer, OriginTrialFeatureState> features;

        private OriginTrialStateHostApplyFeatureDiffForOriginTrialParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OriginTrialStateHostApplyFeatureDiffForOriginTrialParams() {
            this(0);
        }

        public static OriginTrialStateHostApplyFeatureDiffForOriginTrialParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OriginTrialStateHostApplyFeatureDiffForOriginTrialParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OriginTrialStateHostApplyFeatureDiffForOriginTrialParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OriginTrialStateHostApplyFeatureDiffForOriginTrialParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OriginTrialStateHostApplyFeatureDiffForOriginTrialParams(elementsOrVersion);
                {
                    // The map pointer is read as non-nullable (false). Inside the map struct, the
                    // keys array pointer sits at offset 8 and the values array pointer at offset
                    // 16.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    decoder1.readDataHeaderForMap();
                    int[] keys1;
                    OriginTrialFeatureState[] values1;
                    // The -1 length leaves the key count unconstrained; the count is compared with
                    // the values below instead.
                    keys1 = decoder1.readInts(8, 0, -1);
                    {
                        Decoder decoder2 = decoder1.readPointer(16, false);
                        DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                        // The array is sized from the pointer-array header, and element i is read
                        // at 8 + 8 * i past that 8-byte header. For example, element 2 is read at
                        // offset 24.
                        values1 = new OriginTrialFeatureState[si2.elementsOrVersion];
                        for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                            values1[i2] = OriginTrialFeatureState.decode(decoder2.readPointer(8 + 8 * i2, false));
                        }
                    }
                    // Keys and values are paired by index, so unequal lengths cannot form a map
                    // and are rejected. For example, 3 keys with 2 values is rejected.
                    if (keys1.length != values1.length) {
                        throw new DeserializationException("A map's keys and values differ in number.");
                    }
                    // Duplicate keys in the wire data collapse into one entry, because HashMap.put
                    // lets the later value replace the earlier one.
                    result.features = new java.util.HashMap<>();
                    for (int i1 = 0; i1 < keys1.length; ++i1) {
                        result.features.put(keys1[i1], values1[i1]);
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
            // A null map is written as a null pointer in the map slot. Otherwise the entries are
            // flattened into two arrays.
            if (this.features == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder3 = encoder0.encoderForMap(8);
                int[] keys3 = new int[this.features.size()];
                OriginTrialFeatureState[] values3 = new OriginTrialFeatureState[this.features.size()];
                int index3 = 0;
                // Keys and values are filled in the same pass over entrySet, so index i of both
                // arrays always describes one entry. The wire order is whatever order the map
                // iterates in.
                for (java.util.Map.Entry<Integer, OriginTrialFeatureState> entry3 : this.features.entrySet()) {
                    keys3[index3] = entry3.getKey();
                    values3[index3] = entry3.getValue();
                    ++index3;
                }
                // Mirrors the decoder: keys go at offset 8 of the map struct, and values go as a
                // pointer array at offset 16 with elements 8 bytes apart after the array header.
                encoder3.encode(keys3, 8, 0, -1);
                if (values3 == null) {
                    encoder3.encodeNullPointer(16, false);
                } else {
                    Encoder encoder4 = encoder3.encodePointerArray(values3.length, 16, -1);
                    for (int i4 = 0; i4 < values3.length; ++i4) {
                        encoder4.encode(values3[i4], 8 + 8 * i4, false);
                    }
                }
            }
        }
    }

    /**
     * Params struct for enablePersistentTrial: 24 bytes, made of the 8-byte header, a string
     * pointer at offset 8 and an array pointer at offset 16.
     */
    static final class OriginTrialStateHostEnablePersistentTrialParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String feature_code;
        public Origin[] activated_third_party_origins;

        private OriginTrialStateHostEnablePersistentTrialParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OriginTrialStateHostEnablePersistentTrialParams() {
            this(0);
        }

        public static OriginTrialStateHostEnablePersistentTrialParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OriginTrialStateHostEnablePersistentTrialParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OriginTrialStateHostEnablePersistentTrialParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OriginTrialStateHostEnablePersistentTrialParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OriginTrialStateHostEnablePersistentTrialParams(elementsOrVersion);
                // Fields are read at the same offsets encode writes them: 8 for the string and 16
                // for the origins array. Changing one side alone would misread the other.
                result.feature_code = decoder.readString(8, false);
                {
                    Decoder decoder5 = decoder.readPointer(16, false);
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    // Each Origin is decoded from its own pointer slot at 8 + 8 * i, so the first
                    // is at 8 and the third at 24. Origin.decode then reads its own layout.
                    result.activated_third_party_origins = new Origin[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.activated_third_party_origins[i5] = Origin.decode(decoder5.readPointer(8 + 8 * i5, false));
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
            encoder0.encode(this.feature_code, 8, false);
            // A null array becomes a null pointer at offset 16. Otherwise a pointer array of the
            // same length is opened there and filled slot by slot.
            if (this.activated_third_party_origins == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.activated_third_party_origins.length, 16, -1);
                for (int i6 = 0; i6 < this.activated_third_party_origins.length; ++i6) {
                    encoder6.encode(this.activated_third_party_origins[i6], 8 + 8 * i6, false);
                }
            }
        }
    }
}
