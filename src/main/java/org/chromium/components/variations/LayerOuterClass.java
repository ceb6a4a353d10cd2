package org.chromium.components.variations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LayerOuterClass {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public interface LayerOrBuilder extends MessageLiteOrBuilder {

        boolean hasId();

        int getId();

        boolean hasNumSlots();

        int getNumSlots();

        List<Layer.LayerMember> getMembersList();

        Layer.LayerMember getMembers(int index);

        int getMembersCount();

        boolean hasSalt();

        int getSalt();

        boolean hasEntropyMode();

        Layer.EntropyMode getEntropyMode();
    }

    private LayerOuterClass() {}

    public interface LayerMemberReferenceOrBuilder extends MessageLiteOrBuilder {

        boolean hasLayerId();

        int getLayerId();

        boolean hasLayerMemberId();

        int getLayerMemberId();

        List<Integer> getLayerMemberIdsList();

        int getLayerMemberIdsCount();

        int getLayerMemberIds(int index);
    }

    public static final class LayerMemberReference
            extends GeneratedMessageLite<LayerMemberReference, LayerMemberReference.Builder>
            implements LayerMemberReferenceOrBuilder {
        private int bitField0_;
        public static final int LAYER_ID_FIELD_NUMBER = 1;
        private int layerId_;
        public static final int LAYER_MEMBER_ID_FIELD_NUMBER = 2;
        private int layerMemberId_;
        public static final int LAYER_MEMBER_IDS_FIELD_NUMBER = 3;
        private Internal.IntList layerMemberIds_;
        private int layerMemberIdsMemoizedSerializedSize = -1;

        private LayerMemberReference() {
            layerMemberIds_ = emptyIntList();
        }

        public boolean hasLayerId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public int getLayerId() {
            return layerId_;
        }

        private void setLayerId(int value) {
            bitField0_ |= 0x00000001;
            layerId_ = value;
        }

        private void clearLayerId() {
            bitField0_ &= ~0x00000001;
            layerId_ = 0;
        }

        public boolean hasLayerMemberId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public int getLayerMemberId() {
            return layerMemberId_;
        }

        private void setLayerMemberId(int value) {
            bitField0_ |= 0x00000002;
            layerMemberId_ = value;
        }

        private void clearLayerMemberId() {
            bitField0_ &= ~0x00000002;
            layerMemberId_ = 0;
        }

        public List<Integer> getLayerMemberIdsList() {
            return layerMemberIds_;
        }

        public int getLayerMemberIdsCount() {
            return layerMemberIds_.size();
        }

        public int getLayerMemberIds(int index) {
            return layerMemberIds_.getInt(index);
        }

        private void ensureLayerMemberIdsIsMutable() {
            Internal.IntList tmp = layerMemberIds_;
            if (!tmp.isModifiable()) {
                layerMemberIds_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLayerMemberIds(int index, int value) {
            ensureLayerMemberIdsIsMutable();
            layerMemberIds_.setInt(index, value);
        }

        private void addLayerMemberIds(int value) {
            ensureLayerMemberIdsIsMutable();
            layerMemberIds_.addInt(value);
        }

        private void addAllLayerMemberIds(Iterable<? extends Integer> values) {
            ensureLayerMemberIdsIsMutable();
            AbstractMessageLite.addAll(values, layerMemberIds_);
        }

        private void clearLayerMemberIds() {
            layerMemberIds_ = emptyIntList();
        }

        public static LayerMemberReference parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LayerMemberReference parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LayerMemberReference parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LayerMemberReference parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LayerMemberReference parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LayerMemberReference parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LayerMemberReference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LayerMemberReference parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LayerMemberReference parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LayerMemberReference parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LayerMemberReference parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LayerMemberReference parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LayerMemberReference prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /** Builder for {@link LayerMemberReference} */
        public static final class Builder
                extends GeneratedMessageLite.Builder<LayerMemberReference, Builder>
                implements LayerMemberReferenceOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasLayerId() {
                return instance.hasLayerId();
            }

            public int getLayerId() {
                return instance.getLayerId();
            }

            public Builder setLayerId(int value) {
                copyOnWrite();
                instance.setLayerId(value);
                return this;
            }

            public Builder clearLayerId() {
                copyOnWrite();
                instance.clearLayerId();
                return this;
            }

            public boolean hasLayerMemberId() {
                return instance.hasLayerMemberId();
            }

            public int getLayerMemberId() {
                return instance.getLayerMemberId();
            }

            public Builder setLayerMemberId(int value) {
                copyOnWrite();
                instance.setLayerMemberId(value);
                return this;
            }

            public Builder clearLayerMemberId() {
                copyOnWrite();
                instance.clearLayerMemberId();
                return this;
            }

            public List<Integer> getLayerMemberIdsList() {
                return Collections.unmodifiableList(instance.getLayerMemberIdsList());
            }

            public int getLayerMemberIdsCount() {
                return instance.getLayerMemberIdsCount();
            }

            public int getLayerMemberIds(int index) {
                return instance.getLayerMemberIds(index);
            }

            public Builder setLayerMemberIds(int index, int value) {
                copyOnWrite();
                instance.setLayerMemberIds(index, value);
                return this;
            }

            public Builder addLayerMemberIds(int value) {
                copyOnWrite();
                instance.addLayerMemberIds(value);
                return this;
            }

            public Builder addAllLayerMemberIds(Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllLayerMemberIds(values);
                return this;
            }

            public Builder clearLayerMemberIds() {
                copyOnWrite();
                instance.clearLayerMemberIds();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    {
                        return new LayerMemberReference();
                    }
                case NEW_BUILDER:
                    {
                        return new Builder();
                    }
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects =
                                new Object[] {
                                    "bitField0_",
                                    "layerId_",
                                    "layerMemberId_",
                                    "layerMemberIds_",
                                };
                        String info =
                                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001"
                                        + "\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003+";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    {
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<LayerMemberReference> parser = PARSER;
                        if (parser == null) {
                            synchronized (LayerMemberReference.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<LayerMemberReference>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    {
                        return (byte) 1;
                    }
                case SET_MEMOIZED_IS_INITIALIZED:
                    {
                        return null;
                    }
            }
            throw new UnsupportedOperationException();
        }

        private static final LayerMemberReference DEFAULT_INSTANCE;

        static {
            LayerMemberReference defaultInstance = new LayerMemberReference();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    LayerMemberReference.class, defaultInstance);
        }

        public static LayerMemberReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<LayerMemberReference> PARSER;

        public static com.google.protobuf.Parser<LayerMemberReference> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Layer extends GeneratedMessageLite<Layer, Layer.Builder>
            implements LayerOrBuilder {
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        public static final int NUM_SLOTS_FIELD_NUMBER = 2;
        private int numSlots_;
        public static final int MEMBERS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<LayerMember> members_;
        public static final int SALT_FIELD_NUMBER = 4;
        private int salt_;
        public static final int ENTROPY_MODE_FIELD_NUMBER = 5;
        private int entropyMode_;

        private Layer() {
            members_ = emptyProtobufList();
        }

        public enum EntropyMode implements Internal.EnumLite {
            DEFAULT(0),
            LOW(1),
            LIMITED(2),
            ;

            public static final int DEFAULT_VALUE = 0;
            public static final int LOW_VALUE = 1;
            public static final int LIMITED_VALUE = 2;

            @Override
            public final int getNumber() {
                return value;
            }

            /** @deprecated Use {@link #forNumber(int)} instead. */
            @Deprecated
            public static EntropyMode valueOf(int value) {
                return forNumber(value);
            }

            public static EntropyMode forNumber(int value) {
                switch (value) {
                    case 0:
                        return DEFAULT;
                    case 1:
                        return LOW;
                    case 2:
                        return LIMITED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<EntropyMode> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<EntropyMode> internalValueMap =
                    new Internal.EnumLiteMap<EntropyMode>() {
                        @Override
                        public EntropyMode findValueByNumber(int number) {
                            return EntropyMode.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return EntropyModeVerifier.INSTANCE;
            }

            private static final class EntropyModeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new EntropyModeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return EntropyMode.forNumber(number) != null;
                }
            };

            private final int value;

            private EntropyMode(int value) {
                this.value = value;
            }
        }

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public int getId() {
            return id_;
        }

        private void setId(int value) {
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        private void clearId() {
            bitField0_ &= ~0x00000001;
            id_ = 0;
        }

        public boolean hasNumSlots() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public int getNumSlots() {
            return numSlots_;
        }

        private void setNumSlots(int value) {
            bitField0_ |= 0x00000002;
            numSlots_ = value;
        }

        private void clearNumSlots() {
            bitField0_ &= ~0x00000002;
            numSlots_ = 0;
        }

        public List<LayerMember> getMembersList() {
            return members_;
        }

        public List<? extends LayerMemberOrBuilder> getMembersOrBuilderList() {
            return members_;
        }

        public int getMembersCount() {
            return members_.size();
        }

        public LayerMember getMembers(int index) {
            return members_.get(index);
        }

        public LayerMemberOrBuilder getMembersOrBuilder(int index) {
            return members_.get(index);
        }

        private void ensureMembersIsMutable() {
            Internal.ProtobufList<LayerMember> tmp = members_;
            if (!tmp.isModifiable()) {
                members_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMembers(int index, LayerMember value) {
            value.getClass();
            ensureMembersIsMutable();
            members_.set(index, value);
        }

        private void addMembers(LayerMember value) {
            value.getClass();
            ensureMembersIsMutable();
            members_.add(value);
        }

        private void addMembers(int index, LayerMember value) {
            value.getClass();
            ensureMembersIsMutable();
            members_.add(index, value);
        }

        private void addAllMembers(Iterable<? extends LayerMember> values) {
            ensureMembersIsMutable();
            AbstractMessageLite.addAll(values, members_);
        }

        private void clearMembers() {
            members_ = emptyProtobufList();
        }

        private void removeMembers(int index) {
            ensureMembersIsMutable();
            members_.remove(index);
        }

        public boolean hasSalt() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public int getSalt() {
            return salt_;
        }

        private void setSalt(int value) {
            bitField0_ |= 0x00000004;
            salt_ = value;
        }

        private void clearSalt() {
            bitField0_ &= ~0x00000004;
            salt_ = 0;
        }

        public boolean hasEntropyMode() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public EntropyMode getEntropyMode() {
            EntropyMode result = EntropyMode.forNumber(entropyMode_);
            return result == null ? EntropyMode.DEFAULT : result;
        }

        private void setEntropyMode(EntropyMode value) {
            entropyMode_ = value.getNumber();
            bitField0_ |= 0x00000008;
        }

        private void clearEntropyMode() {
            bitField0_ &= ~0x00000008;
            entropyMode_ = 0;
        }

        public static Layer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Layer parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Layer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Layer parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Layer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Layer parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Layer parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Layer parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Layer parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Layer parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Layer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Layer parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Layer prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /** Builder for {@link Layer} */
        public static final class Builder extends GeneratedMessageLite.Builder<Layer, Builder>
                implements LayerOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasId() {
                return instance.hasId();
            }

            public int getId() {
                return instance.getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public boolean hasNumSlots() {
                return instance.hasNumSlots();
            }

            public int getNumSlots() {
                return instance.getNumSlots();
            }

            public Builder setNumSlots(int value) {
                copyOnWrite();
                instance.setNumSlots(value);
                return this;
            }

            public Builder clearNumSlots() {
                copyOnWrite();
                instance.clearNumSlots();
                return this;
            }

            public List<LayerMember> getMembersList() {
                return Collections.unmodifiableList(instance.getMembersList());
            }

            public int getMembersCount() {
                return instance.getMembersCount();
            }

            public LayerMember getMembers(int index) {
                return instance.getMembers(index);
            }

            public Builder setMembers(int index, LayerMember value) {
                copyOnWrite();
                instance.setMembers(index, value);
                return this;
            }

            public Builder setMembers(int index, LayerMember.Builder builderForValue) {
                copyOnWrite();
                instance.setMembers(index, builderForValue.build());
                return this;
            }

            public Builder addMembers(LayerMember value) {
                copyOnWrite();
                instance.addMembers(value);
                return this;
            }

            public Builder addMembers(int index, LayerMember value) {
                copyOnWrite();
                instance.addMembers(index, value);
                return this;
            }

            public Builder addMembers(LayerMember.Builder builderForValue) {
                copyOnWrite();
                instance.addMembers(builderForValue.build());
                return this;
            }

            public Builder addMembers(int index, LayerMember.Builder builderForValue) {
                copyOnWrite();
                instance.addMembers(index, builderForValue.build());
                return this;
            }

            public Builder addAllMembers(Iterable<? extends LayerMember> values) {
                copyOnWrite();
                instance.addAllMembers(values);
                return this;
            }

            public Builder clearMembers() {
                copyOnWrite();
                instance.clearMembers();
                return this;
            }

            public Builder removeMembers(int index) {
                copyOnWrite();
                instance.removeMembers(index);
                return this;
            }

            public boolean hasSalt() {
                return instance.hasSalt();
            }

            public int getSalt() {
                return instance.getSalt();
            }

            public Builder setSalt(int value) {
                copyOnWrite();
                instance.setSalt(value);
                return this;
            }

            public Builder clearSalt() {
                copyOnWrite();
                instance.clearSalt();
                return this;
            }

            public boolean hasEntropyMode() {
                return instance.hasEntropyMode();
            }

            public EntropyMode getEntropyMode() {
                return instance.getEntropyMode();
            }

            public Builder setEntropyMode(EntropyMode value) {
                copyOnWrite();
                instance.setEntropyMode(value);
                return this;
            }

            public Builder clearEntropyMode() {
                copyOnWrite();
                instance.clearEntropyMode();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    {
                        return new Layer();
                    }
                case NEW_BUILDER:
                    {
                        return new Builder();
                    }
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects =
                                new Object[] {
                                    "bitField0_",
                                    "id_",
                                    "numSlots_",
                                    "members_",
                                    LayerMember.class,
                                    "salt_",
                                    "entropyMode_",
                                    EntropyMode.internalGetVerifier(),
                                };
                        String info =
                                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001"
                                        + "\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u001b"
                                        + "\u0004\u100b\u0002\u0005\u180c\u0003";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    {
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:
                    {
                        com.google.protobuf.Parser<Layer> parser = PARSER;
                        if (parser == null) {
                            synchronized (Layer.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Layer>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    {
                        return (byte) 1;
                    }
                case SET_MEMOIZED_IS_INITIALIZED:
                    {
                        return null;
                    }
            }
            throw new UnsupportedOperationException();
        }

        private static final Layer DEFAULT_INSTANCE;

        static {
            Layer defaultInstance = new Layer();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Layer.class, defaultInstance);
        }

        public static Layer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Layer> PARSER;

        public static com.google.protobuf.Parser<Layer> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public interface LayerMemberOrBuilder extends MessageLiteOrBuilder {

            boolean hasId();

            int getId();

            List<LayerMember.SlotRange> getSlotsList();

            LayerMember.SlotRange getSlots(int index);

            int getSlotsCount();
        }

        public static final class LayerMember
                extends GeneratedMessageLite<LayerMember, LayerMember.Builder>
                implements LayerMemberOrBuilder {
            private int bitField0_;
            public static final int ID_FIELD_NUMBER = 1;
            private int id_;
            public static final int SLOTS_FIELD_NUMBER = 2;
            private Internal.ProtobufList<SlotRange> slots_;

            private LayerMember() {
                slots_ = emptyProtobufList();
            }

            public static final class SlotRange
                    extends GeneratedMessageLite<SlotRange, SlotRange.Builder>
                    implements SlotRangeOrBuilder {
                private int bitField0_;
                public static final int START_FIELD_NUMBER = 1;
                private int start_;
                public static final int END_FIELD_NUMBER = 2;
                private int end_;

                private SlotRange() {}

                public boolean hasStart() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                public int getStart() {
                    return start_;
                }

                private void setStart(int value) {
                    bitField0_ |= 0x00000001;
                    start_ = value;
                }

                private void clearStart() {
                    bitField0_ &= ~0x00000001;
                    start_ = 0;
                }

                public boolean hasEnd() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                public int getEnd() {
                    return end_;
                }

                private void setEnd(int value) {
                    bitField0_ |= 0x00000002;
                    end_ = value;
                }

                private void clearEnd() {
                    bitField0_ &= ~0x00000002;
                    end_ = 0;
                }

                public static SlotRange parseFrom(ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static SlotRange parseFrom(
                        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static SlotRange parseFrom(ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static SlotRange parseFrom(
                        ByteString data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static SlotRange parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static SlotRange parseFrom(
                        byte[] data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static SlotRange parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static SlotRange parseFrom(
                        InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static SlotRange parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static SlotRange parseDelimitedFrom(
                        InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static SlotRange parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static SlotRange parseFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(SlotRange prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                /** Builder for {@link SlotRange} */
                public static final class Builder
                        extends GeneratedMessageLite.Builder<SlotRange, Builder>
                        implements SlotRangeOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }

                    public boolean hasStart() {
                        return instance.hasStart();
                    }

                    public int getStart() {
                        return instance.getStart();
                    }

                    public Builder setStart(int value) {
                        copyOnWrite();
                        instance.setStart(value);
                        return this;
                    }

                    public Builder clearStart() {
                        copyOnWrite();
                        instance.clearStart();
                        return this;
                    }

                    public boolean hasEnd() {
                        return instance.hasEnd();
                    }

                    public int getEnd() {
                        return instance.getEnd();
                    }

                    public Builder setEnd(int value) {
                        copyOnWrite();
                        instance.setEnd(value);
                        return this;
                    }

                    public Builder clearEnd() {
                        copyOnWrite();
                        instance.clearEnd();
                        return this;
                    }
                }

                @Override
                @SuppressWarnings({"unchecked", "fallthrough"})
                protected final Object dynamicMethod(
                        MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            {
                                return new SlotRange();
                            }
                        case NEW_BUILDER:
                            {
                                return new Builder();
                            }
                        case BUILD_MESSAGE_INFO:
                            {
                                Object[] objects =
                                        new Object[] {
                                            "bitField0_", "start_", "end_",
                                        };
                                String info =
                                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002"
                                                + "\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b"
                                                + "\u0001";
                                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                            }
                        case GET_DEFAULT_INSTANCE:
                            {
                                return DEFAULT_INSTANCE;
                            }
                        case GET_PARSER:
                            {
                                com.google.protobuf.Parser<SlotRange> parser = PARSER;
                                if (parser == null) {
                                    synchronized (SlotRange.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser =
                                                    new DefaultInstanceBasedParser<SlotRange>(
                                                            DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                        case GET_MEMOIZED_IS_INITIALIZED:
                            {
                                return (byte) 1;
                            }
                        case SET_MEMOIZED_IS_INITIALIZED:
                            {
                                return null;
                            }
                    }
                    throw new UnsupportedOperationException();
                }

                private static final SlotRange DEFAULT_INSTANCE;

                static {
                    SlotRange defaultInstance = new SlotRange();
                    DEFAULT_INSTANCE = defaultInstance;
                    GeneratedMessageLite.registerDefaultInstance(
                            SlotRange.class, defaultInstance);
                }

                public static SlotRange getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile com.google.protobuf.Parser<SlotRange> PARSER;

                public static com.google.protobuf.Parser<SlotRange> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            public interface SlotRangeOrBuilder extends MessageLiteOrBuilder {

                boolean hasStart();

                int getStart();

                boolean hasEnd();

                int getEnd();
            }

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public int getId() {
                return id_;
            }

            private void setId(int value) {
                bitField0_ |= 0x00000001;
                id_ = value;
            }

            private void clearId() {
                bitField0_ &= ~0x00000001;
                id_ = 0;
            }

            public List<SlotRange> getSlotsList() {
                return slots_;
            }

            public List<? extends SlotRangeOrBuilder> getSlotsOrBuilderList() {
                return slots_;
            }

            public int getSlotsCount() {
                return slots_.size();
            }

            public SlotRange getSlots(int index) {
                return slots_.get(index);
            }

            public SlotRangeOrBuilder getSlotsOrBuilder(int index) {
                return slots_.get(index);
            }

            private void ensureSlotsIsMutable() {
                Internal.ProtobufList<SlotRange> tmp = slots_;
                if (!tmp.isModifiable()) {
                    slots_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setSlots(int index, SlotRange value) {
                value.getClass();
                ensureSlotsIsMutable();
                slots_.set(index, value);
            }

            private void addSlots(SlotRange value) {
                value.getClass();
                ensureSlotsIsMutable();
                slots_.add(value);
            }

            private void addSlots(int index, SlotRange value) {
                value.getClass();
                ensureSlotsIsMutable();
                slots_.add(index, value);
            }

            private void addAllSlots(Iterable<? extends SlotRange> values) {
                ensureSlotsIsMutable();
                AbstractMessageLite.addAll(values, slots_);
            }

            private void clearSlots() {
                slots_ = emptyProtobufList();
            }

            private void removeSlots(int index) {
                ensureSlotsIsMutable();
                slots_.remove(index);
            }

            public static LayerMember parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static LayerMember parseFrom(
                    ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LayerMember parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static LayerMember parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LayerMember parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static LayerMember parseFrom(
                    byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static LayerMember parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static LayerMember parseFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static LayerMember parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static LayerMember parseDelimitedFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static LayerMember parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static LayerMember parseFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(LayerMember prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /** Builder for {@link LayerMember} */
            public static final class Builder
                    extends GeneratedMessageLite.Builder<LayerMember, Builder>
                    implements LayerMemberOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public boolean hasId() {
                    return instance.hasId();
                }

                public int getId() {
                    return instance.getId();
                }

                public Builder setId(int value) {
                    copyOnWrite();
                    instance.setId(value);
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                public List<SlotRange> getSlotsList() {
                    return Collections.unmodifiableList(instance.getSlotsList());
                }

                public int getSlotsCount() {
                    return instance.getSlotsCount();
                }

                public SlotRange getSlots(int index) {
                    return instance.getSlots(index);
                }

                public Builder setSlots(int index, SlotRange value) {
                    copyOnWrite();
                    instance.setSlots(index, value);
                    return this;
                }

                public Builder setSlots(int index, SlotRange.Builder builderForValue) {
                    copyOnWrite();
                    instance.setSlots(index, builderForValue.build());
                    return this;
                }

                public Builder addSlots(SlotRange value) {
                    copyOnWrite();
                    instance.addSlots(value);
                    return this;
                }

                public Builder addSlots(int index, SlotRange value) {
                    copyOnWrite();
                    instance.addSlots(index, value);
                    return this;
                }

                public Builder addSlots(SlotRange.Builder builderForValue) {
                    copyOnWrite();
                    instance.addSlots(builderForValue.build());
                    return this;
                }

                public Builder addSlots(int index, SlotRange.Builder builderForValue) {
                    copyOnWrite();
                    instance.addSlots(index, builderForValue.build());
                    return this;
                }

                public Builder addAllSlots(Iterable<? extends SlotRange> values) {
                    copyOnWrite();
                    instance.addAllSlots(values);
                    return this;
                }

                public Builder clearSlots() {
                    copyOnWrite();
                    instance.clearSlots();
                    return this;
                }

                public Builder removeSlots(int index) {
                    copyOnWrite();
                    instance.removeSlots(index);
                    return this;
                }
            }

            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        {
                            return new LayerMember();
                        }
                    case NEW_BUILDER:
                        {
                            return new Builder();
                        }
                    case BUILD_MESSAGE_INFO:
                        {
                            Object[] objects =
                                    new Object[] {
                                        "bitField0_",
                                        "id_",
                                        "slots_",
                                        SlotRange.class,
                                    };
                            String info =
                                    "\u0001\u0002\u0000\u0001\u0001\u0002\u0002"
                                            + "\u0000\u0001\u0000\u0001\u100b\u0000\u0002\u001b";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                    case GET_DEFAULT_INSTANCE:
                        {
                            return DEFAULT_INSTANCE;
                        }
                    case GET_PARSER:
                        {
                            com.google.protobuf.Parser<LayerMember> parser = PARSER;
                            if (parser == null) {
                                synchronized (LayerMember.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser =
                                                new DefaultInstanceBasedParser<LayerMember>(
                                                        DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    case GET_MEMOIZED_IS_INITIALIZED:
                        {
                            return (byte) 1;
                        }
                    case SET_MEMOIZED_IS_INITIALIZED:
                        {
                            return null;
                        }
                }
                throw new UnsupportedOperationException();
            }

            private static final LayerMember DEFAULT_INSTANCE;

            static {
                LayerMember defaultInstance = new LayerMember();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        LayerMember.class, defaultInstance);
            }

            public static LayerMember getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<LayerMember> PARSER;

            public static com.google.protobuf.Parser<LayerMember> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
    }
}
