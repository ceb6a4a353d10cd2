package org.chromium.components.variations;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StudyOuterClass {

          public interface StudyOrBuilder extends
              MessageLiteOrBuilder {

            Study.ActivationType getActivationType();

            Study.Consistency getConsistency();

            String getDefaultExperimentName();

            ByteString
                getDefaultExperimentNameBytes();

            Study.Experiment getExperiment(int index);

            int getExperimentCount();

            List<Study.Experiment>
                getExperimentList();

            long getExpiryDate();

            Study.Filter getFilter();

            LayerOuterClass.LayerMemberReference getLayer();

            String getName();

            ByteString
                getNameBytes();

            int getRandomizationSeed();

            boolean hasActivationType();

            boolean hasConsistency();

            boolean hasDefaultExperimentName();

            boolean hasExpiryDate();

            boolean hasFilter();

            boolean hasLayer();

            boolean hasName();

            boolean hasRandomizationSeed();
          }

public static final class Study extends
            GeneratedMessageLite<Study, Study.Builder> implements
            StudyOrBuilder {
          private static volatile Parser<StudyOuterClass.Study> PARSER;

          public static final class Experiment extends
              GeneratedMessageLite<Experiment, Experiment.Builder> implements
              ExperimentOrBuilder {
            private static volatile Parser<Experiment> PARSER;

            public interface ParamOrBuilder extends
                MessageLiteOrBuilder {

              String getName();

              ByteString
                  getNameBytes();

              String getValue();

              ByteString
                  getValueBytes();

              boolean hasName();

              boolean hasValue();
            }

            public static final class Param extends
                GeneratedMessageLite<Param, Param.Builder> implements
                ParamOrBuilder {
              public static final int NAME_FIELD_NUMBER = 1;
              private static volatile Parser<Param> PARSER;
              public static final int VALUE_FIELD_NUMBER = 2;
              private static final Param DEFAULT_INSTANCE;
              private int bitField0_;
              private String name_ = "";
              private String value_ = "";

              static {
                Param defaultInstance = new Param();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                  Param.class, DEFAULT_INSTANCE);
              }

              private Param() {
              }

              @java.lang.Override
              public boolean hasName() {
                return ((bitField0_ & 0x00000001) != 0);
              }

              @java.lang.Override
              public String getName() {
                return name_;
              }

              @java.lang.Override
              public ByteString
                  getNameBytes() {
                return ByteString.copyFromUtf8(name_);
              }

              private void setName(
                  String value) {
                value.getClass();
                bitField0_ |= 0x00000001;
                name_ = value;
              }

              private void clearName() {
                bitField0_ = (bitField0_ & ~0x00000001);
                name_ = getDefaultInstance().getName();
              }

              private void setNameBytes(
                  ByteString value) {
                name_ = value.toStringUtf8();
                bitField0_ |= 0x00000001;
              }

              @java.lang.Override
              public boolean hasValue() {
                return ((bitField0_ & 0x00000002) != 0);
              }

              @java.lang.Override
              public String getValue() {
                return value_;
              }

              @java.lang.Override
              public ByteString
                  getValueBytes() {
                return ByteString.copyFromUtf8(value_);
              }

              private void setValue(
                  String value) {
                value.getClass();
                bitField0_ |= 0x00000002;
                value_ = value;
              }

              private void clearValue() {
                bitField0_ = (bitField0_ & ~0x00000002);
                value_ = getDefaultInstance().getValue();
              }

              private void setValueBytes(
                  ByteString value) {
                value_ = value.toStringUtf8();
                bitField0_ |= 0x00000002;
              }

              public static Param parseFrom(
                  ByteBuffer data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static Param parseFrom(
                  ByteBuffer data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static Param parseFrom(
                  ByteString data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static Param parseFrom(
                  ByteString data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static Param parseFrom(byte[] data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static Param parseFrom(
                  byte[] data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static Param parseFrom(InputStream input)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
              }
              public static Param parseFrom(
                  InputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
              }
              public static Param parseDelimitedFrom(InputStream input)
                  throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
              }
              public static Param parseDelimitedFrom(
                  InputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
              }
              public static Param parseFrom(
                  CodedInputStream input)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
              }
              public static Param parseFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
              }

              public static Param.Builder newBuilder() {
                return (Param.Builder) DEFAULT_INSTANCE.createBuilder();
              }
              public static Param.Builder newBuilder(Param prototype) {
                return (Param.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
              }

              @java.lang.Override
              protected final Object dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke method,
                  Object arg0, Object arg1) {
                switch (method) {
                  case NEW_MUTABLE_INSTANCE: {
                    return new Param();
                  }
                  case NEW_BUILDER: {
                    return new Param.Builder();
                  }
                  case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                      "bitField0_",
                      "name_",
                      "value_",
                    };
                    // Encoded field layout read by the protobuf runtime.
                    String info =
                        "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1008\0\u0002\u1008\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                  }
                  case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                  }
                  case GET_PARSER: {
                    Parser<Param> parser = PARSER;
                    if (parser == null) {
                      synchronized (Param.class) {
                        parser = PARSER;
                        if (parser == null) {
                          parser =
                              new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                  DEFAULT_INSTANCE);
                          PARSER = parser;
                        }
                      }
                    }
                    return parser;
                  }
                  case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                  }
                  case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                  }
                  default: {
                    throw new UnsupportedOperationException();
                  }
                }
              }

              public static Param getDefaultInstance() {
                return DEFAULT_INSTANCE;
              }

              public static Parser<Param> parser() {
                return DEFAULT_INSTANCE.getParserForType();
              }

              public static final class Builder extends
                  GeneratedMessageLite.Builder<
                    Param, Param.Builder> implements
                  ParamOrBuilder {
                private Builder() {
                  super(Param.DEFAULT_INSTANCE);
                }

                @java.lang.Override
                public boolean hasName() {
                  return instance.hasName();
                }

                @java.lang.Override
                public String getName() {
                  return instance.getName();
                }

                @java.lang.Override
                public ByteString
                    getNameBytes() {
                  return instance.getNameBytes();
                }

                public Param.Builder setName(
                    String value) {
                  copyOnWrite();
                  instance.setName(value);
                  return this;
                }

                public Param.Builder clearName() {
                  copyOnWrite();
                  instance.clearName();
                  return this;
                }

                public Param.Builder setNameBytes(
                    ByteString value) {
                  copyOnWrite();
                  instance.setNameBytes(value);
                  return this;
                }

                @java.lang.Override
                public boolean hasValue() {
                  return instance.hasValue();
                }

                @java.lang.Override
                public String getValue() {
                  return instance.getValue();
                }

                @java.lang.Override
                public ByteString
                    getValueBytes() {
                  return instance.getValueBytes();
                }

                public Param.Builder setValue(
                    String value) {
                  copyOnWrite();
                  instance.setValue(value);
                  return this;
                }

                public Param.Builder clearValue() {
                  copyOnWrite();
                  instance.clearValue();
                  return this;
                }

                public Param.Builder setValueBytes(
                    ByteString value) {
                  copyOnWrite();
                  instance.setValueBytes(value);
                  return this;
                }
              }
            }

            public interface OverrideUIStringOrBuilder extends
                MessageLiteOrBuilder {

              int getNameHash();

              String getValue();

              ByteString
                  getValueBytes();

              boolean hasNameHash();

              boolean hasValue();
            }

            public static final class OverrideUIString extends
                GeneratedMessageLite<OverrideUIString, OverrideUIString.Builder> implements
                OverrideUIStringOrBuilder {
              public static final int NAME_HASH_FIELD_NUMBER = 1;
              private static volatile Parser<OverrideUIString> PARSER;
              public static final int VALUE_FIELD_NUMBER = 2;
              private static final OverrideUIString DEFAULT_INSTANCE;
              private int bitField0_;
              private int nameHash_;
              private String value_ = "";

              static {
                OverrideUIString defaultInstance = new OverrideUIString();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                  OverrideUIString.class, DEFAULT_INSTANCE);
              }

              private OverrideUIString() {
              }

              @java.lang.Override
              public boolean hasNameHash() {
                return ((bitField0_ & 0x00000001) != 0);
              }

              @java.lang.Override
              public int getNameHash() {
                return nameHash_;
              }

              private void setNameHash(int value) {
                bitField0_ |= 0x00000001;
                nameHash_ = value;
              }

              private void clearNameHash() {
                bitField0_ = (bitField0_ & ~0x00000001);
                nameHash_ = 0;
              }

              @java.lang.Override
              public boolean hasValue() {
                return ((bitField0_ & 0x00000002) != 0);
              }

              @java.lang.Override
              public String getValue() {
                return value_;
              }

              @java.lang.Override
              public ByteString
                  getValueBytes() {
                return ByteString.copyFromUtf8(value_);
              }

              private void setValue(
                  String value) {
                value.getClass();
                bitField0_ |= 0x00000002;
                value_ = value;
              }

              private void clearValue() {
                bitField0_ = (bitField0_ & ~0x00000002);
                value_ = getDefaultInstance().getValue();
              }

              private void setValueBytes(
                  ByteString value) {
                value_ = value.toStringUtf8();
                bitField0_ |= 0x00000002;
              }

              public static OverrideUIString parseFrom(
                  ByteBuffer data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static OverrideUIString parseFrom(
                  ByteBuffer data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static OverrideUIString parseFrom(
                  ByteString data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static OverrideUIString parseFrom(
                  ByteString data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static OverrideUIString parseFrom(byte[] data)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
              }
              public static OverrideUIString parseFrom(
                  byte[] data,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
              }
              public static OverrideUIString parseFrom(InputStream input)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
              }
              public static OverrideUIString parseFrom(
                  InputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
              }
              public static OverrideUIString parseDelimitedFrom(InputStream input)
                  throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
              }
              public static OverrideUIString parseDelimitedFrom(
                  InputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
              }
              public static OverrideUIString parseFrom(
                  CodedInputStream input)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
              }
              public static OverrideUIString parseFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
              }

              public static OverrideUIString.Builder newBuilder() {
                return (OverrideUIString.Builder) DEFAULT_INSTANCE.createBuilder();
              }
              public static OverrideUIString.Builder newBuilder(OverrideUIString prototype) {
                return (OverrideUIString.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
              }

              @java.lang.Override
              protected final Object dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke method,
                  Object arg0, Object arg1) {
                switch (method) {
                  case NEW_MUTABLE_INSTANCE: {
                    return new OverrideUIString();
                  }
                  case NEW_BUILDER: {
                    return new OverrideUIString.Builder();
                  }
                  case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                      "bitField0_",
                      "nameHash_",
                      "value_",
                    };
                    // Encoded field layout read by the protobuf runtime.
                    String info =
                        "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1006\0\u0002\u1008\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                  }
                  case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                  }
                  case GET_PARSER: {
                    Parser<OverrideUIString> parser = PARSER;
                    if (parser == null) {
                      synchronized (OverrideUIString.class) {
                        parser = PARSER;
                        if (parser == null) {
                          parser =
                              new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                  DEFAULT_INSTANCE);
                          PARSER = parser;
                        }
                      }
                    }
                    return parser;
                  }
                  case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                  }
                  case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                  }
                  default: {
                    throw new UnsupportedOperationException();
                  }
                }
              }

              public static OverrideUIString getDefaultInstance() {
                return DEFAULT_INSTANCE;
              }

              public static Parser<OverrideUIString> parser() {
                return DEFAULT_INSTANCE.getParserForType();
              }

              public static final class Builder extends
                  GeneratedMessageLite.Builder<
                    OverrideUIString, OverrideUIString.Builder> implements
                  OverrideUIStringOrBuilder {
                private Builder() {
                  super(OverrideUIString.DEFAULT_INSTANCE);
                }

                @java.lang.Override
                public boolean hasNameHash() {
                  return instance.hasNameHash();
                }

                @java.lang.Override
                public int getNameHash() {
                  return instance.getNameHash();
                }

                public OverrideUIString.Builder setNameHash(int value) {
                  copyOnWrite();
                  instance.setNameHash(value);
                  return this;
                }

                public OverrideUIString.Builder clearNameHash() {
                  copyOnWrite();
                  instance.clearNameHash();
                  return this;
                }

                @java.lang.Override
                public boolean hasValue() {
                  return instance.hasValue();
                }

                @java.lang.Override
                public String getValue() {
                  return instance.getValue();
                }

                @java.lang.Override
                public ByteString
                    getValueBytes() {
                  return instance.getValueBytes();
                }

                public OverrideUIString.Builder setValue(
                    String value) {
                  copyOnWrite();
                  instance.setValue(value);
                  return this;
                }

                public OverrideUIString.Builder clearValue() {
                  copyOnWrite();
                  instance.clearValue();
                  return this;
                }

                public OverrideUIString.Builder setValueBytes(
                    ByteString value) {
                  copyOnWrite();
                  instance.setValueBytes(value);
                  return this;
                }
              }
            }

            public interface FeatureAssociationOrBuilder extends
                MessageLiteOrBuilder {

              String getDisableFeature(int index);

              ByteString
                  getDisableFeatureBytes(int index);

              int getDisableFeatureCount();

              List<String>
                  getDisableFeatureList();

              String getEnableFeature(int index);

              ByteString
                  getEnableFeatureBytes(int index);

              int getEnableFeatureCount();

              List<String>
                  getEnableFeatureList();

              String getForcingFeatureOff();

              ByteString
                  getForcingFeatureOffBytes();

              String getForcingFeatureOn();

              ByteString
                  getForcingFeatureOnBytes();

              boolean hasForcingFeatureOff();

              boolean hasForcingFeatureOn();
            }
          }
          }
}
