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

public final class StudyOuterClass {
    public interface StudyOrBuilder extends MessageLiteOrBuilder {

        boolean hasName();

        String getName();

        ByteString getNameBytes();

        List<Study.Experiment> getExperimentList();

        Study.Experiment getExperiment(int index);

        int getExperimentCount();

        boolean hasLayer();

        LayerOuterClass.LayerMemberReference getLayer();

        boolean hasRandomizationSeed();

        int getRandomizationSeed();

        boolean hasFilter();

        Study.Filter getFilter();

        boolean hasDefaultExperimentName();

        String getDefaultExperimentName();

        ByteString getDefaultExperimentNameBytes();

        boolean hasExpiryDate();

        long getExpiryDate();

        boolean hasActivationType();

        Study.ActivationType getActivationType();

        boolean hasConsistency();

        Study.Consistency getConsistency();
    }

    public static final class Study
            extends GeneratedMessageLite<Study, Study.Builder>
            implements StudyOrBuilder {
        private static volatile Parser<Study> PARSER;

        public static final class Experiment
                extends GeneratedMessageLite<Experiment, Experiment.Builder>
                implements ExperimentOrBuilder {
            private static volatile Parser<Experiment> PARSER;

            public interface FeatureAssociationOrBuilder extends MessageLiteOrBuilder {
                List<String> getEnableFeatureList();

                int getEnableFeatureCount();

                String getEnableFeature(int index);

                ByteString getEnableFeatureBytes(int index);

                List<String> getDisableFeatureList();

                int getDisableFeatureCount();

                String getDisableFeature(int index);

                ByteString getDisableFeatureBytes(int index);

                boolean hasForcingFeatureOn();

                String getForcingFeatureOn();

                ByteString getForcingFeatureOnBytes();

                boolean hasForcingFeatureOff();

                String getForcingFeatureOff();

                ByteString getForcingFeatureOffBytes();
            }

            public static final class FeatureAssociation
                    extends GeneratedMessageLite<FeatureAssociation, FeatureAssociation.Builder>
                    implements FeatureAssociationOrBuilder {
                public static final int ENABLE_FEATURE_FIELD_NUMBER = 1;
                public static final int DISABLE_FEATURE_FIELD_NUMBER = 2;
                public static final int FORCING_FEATURE_ON_FIELD_NUMBER = 3;
                public static final int FORCING_FEATURE_OFF_FIELD_NUMBER = 4;

                private static final FeatureAssociation DEFAULT_INSTANCE;

                static {
                    FeatureAssociation defaultInstance = new FeatureAssociation();
                    DEFAULT_INSTANCE = defaultInstance;
                    GeneratedMessageLite.registerDefaultInstance(
                            FeatureAssociation.class, defaultInstance);
                }

                private static volatile Parser<FeatureAssociation> PARSER;

                private int bitField0_;
                private Internal.ProtobufList<String> enableFeature_ =
                        GeneratedMessageLite.emptyProtobufList();
                private Internal.ProtobufList<String> disableFeature_ =
                        GeneratedMessageLite.emptyProtobufList();
                private String forcingFeatureOn_ = "";
                private String forcingFeatureOff_ = "";

                private FeatureAssociation() {}

                @Override
                public List<String> getEnableFeatureList() {
                    return enableFeature_;
                }

                @Override
                public int getEnableFeatureCount() {
                    return enableFeature_.size();
                }

                @Override
                public String getEnableFeature(int index) {
                    return enableFeature_.get(index);
                }

                @Override
                public ByteString getEnableFeatureBytes(int index) {
                    return ByteString.copyFromUtf8(enableFeature_.get(index));
                }

                private void ensureEnableFeatureIsMutable() {
                    Internal.ProtobufList<String> current = enableFeature_;
                    if (!current.isModifiable()) {
                        enableFeature_ = GeneratedMessageLite.mutableCopy(current);
                    }
                }

                private void setEnableFeature(int index, String value) {
                    value.getClass();
                    ensureEnableFeatureIsMutable();
                    enableFeature_.set(index, value);
                }

                private void addEnableFeature(String value) {
                    value.getClass();
                    ensureEnableFeatureIsMutable();
                    enableFeature_.add(value);
                }

                private void addAllEnableFeature(Iterable<String> values) {
                    ensureEnableFeatureIsMutable();
                    AbstractMessageLite.addAll(values, enableFeature_);
                }

                private void clearEnableFeature() {
                    enableFeature_ = GeneratedMessageLite.emptyProtobufList();
                }

                private void addEnableFeatureBytes(ByteString value) {
                    ensureEnableFeatureIsMutable();
                    enableFeature_.add(value.toStringUtf8());
                }

                @Override
                public List<String> getDisableFeatureList() {
                    return disableFeature_;
                }

                @Override
                public int getDisableFeatureCount() {
                    return disableFeature_.size();
                }

                @Override
                public String getDisableFeature(int index) {
                    return disableFeature_.get(index);
                }

                @Override
                public ByteString getDisableFeatureBytes(int index) {
                    return ByteString.copyFromUtf8(disableFeature_.get(index));
                }

                private void ensureDisableFeatureIsMutable() {
                    Internal.ProtobufList<String> current = disableFeature_;
                    if (!current.isModifiable()) {
                        disableFeature_ = GeneratedMessageLite.mutableCopy(current);
                    }
                }

                private void setDisableFeature(int index, String value) {
                    value.getClass();
                    ensureDisableFeatureIsMutable();
                    disableFeature_.set(index, value);
                }

                private void addDisableFeature(String value) {
                    value.getClass();
                    ensureDisableFeatureIsMutable();
                    disableFeature_.add(value);
                }

                private void addAllDisableFeature(Iterable<String> values) {
                    ensureDisableFeatureIsMutable();
                    AbstractMessageLite.addAll(values, disableFeature_);
                }

                private void clearDisableFeature() {
                    disableFeature_ = GeneratedMessageLite.emptyProtobufList();
                }

                private void addDisableFeatureBytes(ByteString value) {
                    ensureDisableFeatureIsMutable();
                    disableFeature_.add(value.toStringUtf8());
                }

                @Override
                public boolean hasForcingFeatureOn() {
                    return (bitField0_ & 1) != 0;
                }

                @Override
                public String getForcingFeatureOn() {
                    return forcingFeatureOn_;
                }

                @Override
                public ByteString getForcingFeatureOnBytes() {
                    return ByteString.copyFromUtf8(forcingFeatureOn_);
                }

                private void setForcingFeatureOn(String value) {
                    value.getClass();
                    bitField0_ |= 1;
                    forcingFeatureOn_ = value;
                }

                private void clearForcingFeatureOn() {
                    bitField0_ &= ~1;
                    forcingFeatureOn_ = getDefaultInstance().getForcingFeatureOn();
                }

                private void setForcingFeatureOnBytes(ByteString value) {
                    forcingFeatureOn_ = value.toStringUtf8();
                    bitField0_ |= 1;
                }

                @Override
                public boolean hasForcingFeatureOff() {
                    return (bitField0_ & 2) != 0;
                }

                @Override
                public String getForcingFeatureOff() {
                    return forcingFeatureOff_;
                }

                @Override
                public ByteString getForcingFeatureOffBytes() {
                    return ByteString.copyFromUtf8(forcingFeatureOff_);
                }

                private void setForcingFeatureOff(String value) {
                    value.getClass();
                    bitField0_ |= 2;
                    forcingFeatureOff_ = value;
                }

                private void clearForcingFeatureOff() {
                    bitField0_ &= ~2;
                    forcingFeatureOff_ = getDefaultInstance().getForcingFeatureOff();
                }

                private void setForcingFeatureOffBytes(ByteString value) {
                    forcingFeatureOff_ = value.toStringUtf8();
                    bitField0_ |= 2;
                }

                public static FeatureAssociation parseFrom(ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(
                        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(
                        ByteString data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(
                        byte[] data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseFrom(
                        InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static FeatureAssociation parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseDelimitedFrom(
                        InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(FeatureAssociation prototype) {
                    return DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static final class Builder
                        extends GeneratedMessageLite.Builder<
                                FeatureAssociation, FeatureAssociation.Builder>
                        implements FeatureAssociationOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }

                    @Override
                    public List<String> getEnableFeatureList() {
                        return Collections.unmodifiableList(
                                instance.getEnableFeatureList());
                    }

                    @Override
                    public int getEnableFeatureCount() {
                        return instance.getEnableFeatureCount();
                    }

                    @Override
                    public String getEnableFeature(int index) {
                        return instance.getEnableFeature(index);
                    }

                    @Override
                    public ByteString getEnableFeatureBytes(int index) {
                        return instance.getEnableFeatureBytes(index);
                    }

                    public Builder setEnableFeature(int index, String value) {
                        copyOnWrite();
                        instance.setEnableFeature(index, value);
                        return this;
                    }

                    public Builder addEnableFeature(String value) {
                        copyOnWrite();
                        instance.addEnableFeature(value);
                        return this;
                    }

                    public Builder addAllEnableFeature(Iterable<String> values) {
                        copyOnWrite();
                        instance.addAllEnableFeature(values);
                        return this;
                    }

                    public Builder clearEnableFeature() {
                        copyOnWrite();
                        instance.clearEnableFeature();
                        return this;
                    }

                    public Builder addEnableFeatureBytes(ByteString value) {
                        copyOnWrite();
                        instance.addEnableFeatureBytes(value);
                        return this;
                    }

                    @Override
                    public List<String> getDisableFeatureList() {
                        return Collections.unmodifiableList(
                                instance.getDisableFeatureList());
                    }

                    @Override
                    public int getDisableFeatureCount() {
                        return instance.getDisableFeatureCount();
                    }

                    @Override
                    public String getDisableFeature(int index) {
                        return instance.getDisableFeature(index);
                    }

                    @Override
                    public ByteString getDisableFeatureBytes(int index) {
                        return instance.getDisableFeatureBytes(index);
                    }

                    public Builder setDisableFeature(int index, String value) {
                        copyOnWrite();
                        instance.setDisableFeature(index, value);
                        return this;
                    }

                    public Builder addDisableFeature(String value) {
                        copyOnWrite();
                        instance.addDisableFeature(value);
                        return this;
                    }

                    public Builder addAllDisableFeature(Iterable<String> values) {
                        copyOnWrite();
                        instance.addAllDisableFeature(values);
                        return this;
                    }

                    public Builder clearDisableFeature() {
                        copyOnWrite();
                        instance.clearDisableFeature();
                        return this;
                    }

                    public Builder addDisableFeatureBytes(ByteString value) {
                        copyOnWrite();
                        instance.addDisableFeatureBytes(value);
                        return this;
                    }

                    @Override
                    public boolean hasForcingFeatureOn() {
                        return instance.hasForcingFeatureOn();
                    }

                    @Override
                    public String getForcingFeatureOn() {
                        return instance.getForcingFeatureOn();
                    }

                    @Override
                    public ByteString getForcingFeatureOnBytes() {
                        return instance.getForcingFeatureOnBytes();
                    }

                    public Builder setForcingFeatureOn(String value) {
                        copyOnWrite();
                        instance.setForcingFeatureOn(value);
                        return this;
                    }

                    public Builder clearForcingFeatureOn() {
                        copyOnWrite();
                        instance.clearForcingFeatureOn();
                        return this;
                    }

                    public Builder setForcingFeatureOnBytes(ByteString value) {
                        copyOnWrite();
                        instance.setForcingFeatureOnBytes(value);
                        return this;
                    }

                    @Override
                    public boolean hasForcingFeatureOff() {
                        return instance.hasForcingFeatureOff();
                    }

                    @Override
                    public String getForcingFeatureOff() {
                        return instance.getForcingFeatureOff();
                    }

                    @Override
                    public ByteString getForcingFeatureOffBytes() {
                        return instance.getForcingFeatureOffBytes();
                    }

                    public Builder setForcingFeatureOff(String value) {
                        copyOnWrite();
                        instance.setForcingFeatureOff(value);
                        return this;
                    }

                    public Builder clearForcingFeatureOff() {
                        copyOnWrite();
                        instance.clearForcingFeatureOff();
                        return this;
                    }

                    public Builder setForcingFeatureOffBytes(ByteString value) {
                        copyOnWrite();
                        instance.setForcingFeatureOffBytes(value);
                        return this;
                    }
                }

                @Override
                protected final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
                        Object arg0,
                        Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            {
                                return new FeatureAssociation();
                            }
                        case NEW_BUILDER:
                            {
                                return new Builder();
                            }
                        case BUILD_MESSAGE_INFO:
                            {
                                Object[] objects = new Object[] {
                                    "bitField0_",
                                    "enableFeature_",
                                    "disableFeature_",
                                    "forcingFeatureOn_",
                                    "forcingFeatureOff_",
                                };
                                // Encoded field layout for the fields named above.
                                String info =
                                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001a\u0002\u001a\u0003\u1008\u0000\u0004"
                                                + "\u1008\u0001";
                                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                            }
                        case GET_DEFAULT_INSTANCE:
                            {
                                return DEFAULT_INSTANCE;
                            }
                        case GET_PARSER:
                            {
                                Parser<FeatureAssociation> parser = PARSER;
                                if (parser == null) {
                                    synchronized (FeatureAssociation.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser =
                                                    new DefaultInstanceBasedParser<
                                                            FeatureAssociation>(DEFAULT_INSTANCE);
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

                public static FeatureAssociation getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Parser<FeatureAssociation> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }
        }
    }
}
