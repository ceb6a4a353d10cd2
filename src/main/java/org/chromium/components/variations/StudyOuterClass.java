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

/**
 * Holder for the Study message types. It only nests them and keeps no state of its own.
 */
public final class StudyOuterClass {
  private StudyOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by the message and its builder. For each optional field, has* tells an
   * unset field apart from one set to its default value, because get* returns the default in
   * both cases.
   */
  public interface StudyOrBuilder extends MessageLiteOrBuilder {
    Study.ActivationType getActivationType();

    Study.Consistency getConsistency();

    String getDefaultExperimentName();

    /**
     * Same field as getDefaultExperimentName, returned as raw bytes rather than a String.
     */
    ByteString getDefaultExperimentNameBytes();

    /**
     * index runs from 0 to getExperimentCount() minus one.
     */
    Study.Experiment getExperiment(int index);

    int getExperimentCount();

    /**
     * Holds the same entries, in the same order, that getExperiment(index) reads one at a
     * time.
     */
    List<Study.Experiment> getExperimentList();

    long getExpiryDate();

    Study.Filter getFilter();

    LayerOuterClass.LayerMemberReference getLayer();

    /**
     * The name is also available as raw bytes through getNameBytes; both views read the same
     * field.
     */
    String getName();

    /**
     * Same field as getName, in bytes form.
     */
    ByteString getNameBytes();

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

  /**
   * The Study message. StudyOrBuilder gives its read side; a shared DEFAULT_INSTANCE backs it.
   * Messages are immutable once built; a Builder is the only way to set fields.
   */
  public  static final class Study extends
      GeneratedMessageLite<
          Study, Study.Builder> implements
      StudyOrBuilder {
    private Study() {
      name_ = "";
      defaultExperimentName_ = "";
      experiment_ = emptyProtobufList();
    }
    private int bitField0_;

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    @java.lang.Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public String getName() {
      return name_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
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
        com.google.protobuf.ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int EXPIRY_DATE_FIELD_NUMBER = 3;
    private long expiryDate_;
    @java.lang.Override
    public boolean hasExpiryDate() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public long getExpiryDate() {
      return expiryDate_;
    }
    private void setExpiryDate(long value) {
      bitField0_ |= 0x00000002;
      expiryDate_ = value;
    }
    private void clearExpiryDate() {
      bitField0_ = (bitField0_ & ~0x00000002);
      expiryDate_ = 0L;
    }

    public static final int CONSISTENCY_FIELD_NUMBER = 7;
    private int consistency_;
    @java.lang.Override
    public boolean hasConsistency() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public Consistency getConsistency() {
      Consistency result = Consistency.forNumber(consistency_);
      return result == null ? Consistency.SESSION : result;
    }
    private void setConsistency(Consistency value) {
      consistency_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearConsistency() {
      bitField0_ = (bitField0_ & ~0x00000004);
      consistency_ = 0;
    }

    public static final int LAYER_FIELD_NUMBER = 16;
    private LayerOuterClass.LayerMemberReference layer_;
    @java.lang.Override
    public boolean hasLayer() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public LayerOuterClass.LayerMemberReference getLayer() {
      return layer_ == null ? LayerOuterClass.LayerMemberReference.getDefaultInstance() : layer_;
    }
    private void setLayer(LayerOuterClass.LayerMemberReference value) {
      value.getClass();
      layer_ = value;
      bitField0_ |= 0x00000008;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeLayer(LayerOuterClass.LayerMemberReference value) {
      value.getClass();
      if (layer_ != null &&
          layer_ != LayerOuterClass.LayerMemberReference.getDefaultInstance()) {
        layer_ =
          LayerOuterClass.LayerMemberReference.newBuilder(layer_).mergeFrom(value).buildPartial();
      } else {
        layer_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearLayer() {  layer_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int DEFAULT_EXPERIMENT_NAME_FIELD_NUMBER = 8;
    private String defaultExperimentName_;
    @java.lang.Override
    public boolean hasDefaultExperimentName() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @java.lang.Override
    public String getDefaultExperimentName() {
      return defaultExperimentName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDefaultExperimentNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(defaultExperimentName_);
    }
    private void setDefaultExperimentName(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      defaultExperimentName_ = value;
    }
    private void clearDefaultExperimentName() {
      bitField0_ = (bitField0_ & ~0x00000010);
      defaultExperimentName_ = getDefaultInstance().getDefaultExperimentName();
    }
    private void setDefaultExperimentNameBytes(
        com.google.protobuf.ByteString value) {
      defaultExperimentName_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int EXPERIMENT_FIELD_NUMBER = 9;
    private Internal.ProtobufList<Experiment> experiment_;
    @java.lang.Override
    public java.util.List<Experiment> getExperimentList() {
      return experiment_;
    }
    public java.util.List<? extends ExperimentOrBuilder>
        getExperimentOrBuilderList() {
      return experiment_;
    }
    @java.lang.Override
    public int getExperimentCount() {
      return experiment_.size();
    }
    @java.lang.Override
    public Experiment getExperiment(int index) {
      return experiment_.get(index);
    }
    public ExperimentOrBuilder getExperimentOrBuilder(
        int index) {
      return experiment_.get(index);
    }
    private void ensureExperimentIsMutable() {
      Internal.ProtobufList<Experiment> tmp = experiment_;
      if (!tmp.isModifiable()) {
        experiment_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setExperiment(
        int index, Experiment value) {
      value.getClass();
  ensureExperimentIsMutable();
      experiment_.set(index, value);
    }
    private void addExperiment(Experiment value) {
      value.getClass();
  ensureExperimentIsMutable();
      experiment_.add(value);
    }
    private void addExperiment(
        int index, Experiment value) {
      value.getClass();
  ensureExperimentIsMutable();
      experiment_.add(index, value);
    }
    private void addAllExperiment(
        Iterable<? extends Experiment> values) {
      ensureExperimentIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, experiment_);
    }
    private void clearExperiment() {  experiment_ = emptyProtobufList();
    }
    private void removeExperiment(
        int index) {
      ensureExperimentIsMutable();
      experiment_.remove(index);
    }

    public static final int FILTER_FIELD_NUMBER = 10;
    private Filter filter_;
    @java.lang.Override
    public boolean hasFilter() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public Filter getFilter() {
      return filter_ == null ? Filter.getDefaultInstance() : filter_;
    }
    private void setFilter(Filter value) {
      value.getClass();
      filter_ = value;
      bitField0_ |= 0x00000020;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeFilter(Filter value) {
      value.getClass();
      if (filter_ != null &&
          filter_ != Filter.getDefaultInstance()) {
        filter_ =
          Filter.newBuilder(filter_).mergeFrom(value).buildPartial();
      } else {
        filter_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    private void clearFilter() {  filter_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int RANDOMIZATION_SEED_FIELD_NUMBER = 11;
    private int randomizationSeed_;
    @java.lang.Override
    public boolean hasRandomizationSeed() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @java.lang.Override
    public int getRandomizationSeed() {
      return randomizationSeed_;
    }
    private void setRandomizationSeed(int value) {
      bitField0_ |= 0x00000040;
      randomizationSeed_ = value;
    }
    private void clearRandomizationSeed() {
      bitField0_ = (bitField0_ & ~0x00000040);
      randomizationSeed_ = 0;
    }

    public static final int ACTIVATION_TYPE_FIELD_NUMBER = 12;
    private int activationType_;
    @java.lang.Override
    public boolean hasActivationType() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public ActivationType getActivationType() {
      ActivationType result = ActivationType.forNumber(activationType_);
      return result == null ? ActivationType.ACTIVATE_ON_QUERY : result;
    }
    private void setActivationType(ActivationType value) {
      activationType_ = value.getNumber();
      bitField0_ |= 0x00000080;
    }
    private void clearActivationType() {
      bitField0_ = (bitField0_ & ~0x00000080);
      activationType_ = 0;
    }

    public static Study parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, 
          data);
    }
    public static Study parseFrom(
        ByteBuffer data, 
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Study parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Study parseFrom(
        com.google.protobuf.ByteString data, 
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Study parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Study parseFrom(
        byte[] data, 
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Study parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Study parseFrom(
        InputStream input, 
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Study parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Study parseDelimitedFrom(
        InputStream input, 
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Study parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Study parseFrom(
        CodedInputStream input, 
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Study prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<Study, Study.Builder> implements
        StudyOrBuilder {
      private Builder() {
        // The builder starts from the shared default Study. It must never be written in place,
        // which is another reason each mutator calls copyOnWrite first.
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        // copyOnWrite runs before every mutation, so a message already returned by build() is
        // copied rather than changed afterwards. The same order holds in every setter, adder and
        // clearer below; mutating the instance first would alter a Study that callers already
        // hold.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public boolean hasExpiryDate() {
        return instance.hasExpiryDate();
      }
      @Override
      public long getExpiryDate() {
        return instance.getExpiryDate();
      }
      public Builder setExpiryDate(long value) {
        copyOnWrite();
        instance.setExpiryDate(value);
        return this;
      }
      public Builder clearExpiryDate() {
        copyOnWrite();
        instance.clearExpiryDate();
        return this;
      }

      @Override
      public boolean hasConsistency() {
        return instance.hasConsistency();
      }
      @Override
      public Consistency getConsistency() {
        return instance.getConsistency();
      }
      public Builder setConsistency(Consistency value) {
        copyOnWrite();
        instance.setConsistency(value);
        return this;
      }
      public Builder clearConsistency() {
        copyOnWrite();
        instance.clearConsistency();
        return this;
      }

      @Override
      public boolean hasLayer() {
        return instance.hasLayer();
      }
      @Override
      public LayerOuterClass.LayerMemberReference getLayer() {
        return instance.getLayer();
      }
      public Builder setLayer(LayerOuterClass.LayerMemberReference value) {
        copyOnWrite();
        instance.setLayer(value);
        return this;
      }
      public Builder setLayer(
          LayerOuterClass.LayerMemberReference.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built at call time, so later edits to builderForValue do not reach
        // this study. The Experiment and Filter overloads below behave the same way.
        instance.setLayer(builderForValue.build());
        return this;
      }
      /**
       * Unlike setLayer, this combines the given value with any layer already set instead of
       * replacing it.
       */
      public Builder mergeLayer(LayerOuterClass.LayerMemberReference value) {
        copyOnWrite();
        instance.mergeLayer(value);
        return this;
      }
      public Builder clearLayer() {
        copyOnWrite();
        instance.clearLayer();
        return this;
      }

      @Override
      public boolean hasDefaultExperimentName() {
        return instance.hasDefaultExperimentName();
      }
      @Override
      public String getDefaultExperimentName() {
        return instance.getDefaultExperimentName();
      }
      @Override
      public ByteString
          getDefaultExperimentNameBytes() {
        return instance.getDefaultExperimentNameBytes();
      }
      public Builder setDefaultExperimentName(
          String value) {
        copyOnWrite();
        instance.setDefaultExperimentName(value);
        return this;
      }
      public Builder clearDefaultExperimentName() {
        copyOnWrite();
        instance.clearDefaultExperimentName();
        return this;
      }
      public Builder setDefaultExperimentNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDefaultExperimentNameBytes(value);
        return this;
      }

      @Override
      public List<Experiment> getExperimentList() {
        // The list is wrapped read-only so callers cannot add or remove experiments without going
        // through copyOnWrite.
        return Collections.unmodifiableList(
            instance.getExperimentList());
      }
      @Override
      public int getExperimentCount() {
        return instance.getExperimentCount();
      }
      @Override
      public Experiment getExperiment(int index) {
        return instance.getExperiment(index);
      }
      public Builder setExperiment(
          int index, Experiment value) {
        copyOnWrite();
        instance.setExperiment(index, value);
        return this;
      }
      public Builder setExperiment(
          int index, Experiment.Builder builderForValue) {
        copyOnWrite();
        instance.setExperiment(index, builderForValue.build());
        return this;
      }
      public Builder addExperiment(Experiment value) {
        copyOnWrite();
        instance.addExperiment(value);
        return this;
      }
      public Builder addExperiment(
          int index, Experiment value) {
        copyOnWrite();
        // The index may equal getExperimentCount() to append. Past that, it is not a valid
        // insertion point.
        instance.addExperiment(index, value);
        return this;
      }
      public Builder addExperiment(
          Experiment.Builder builderForValue) {
        copyOnWrite();
        instance.addExperiment(builderForValue.build());
        return this;
      }
      public Builder addExperiment(
          int index, Experiment.Builder builderForValue) {
        copyOnWrite();
        instance.addExperiment(index, builderForValue.build());
        return this;
      }
      public Builder addAllExperiment(
          Iterable<? extends Experiment> values) {
        copyOnWrite();
        instance.addAllExperiment(values);
        return this;
      }
      public Builder clearExperiment() {
        copyOnWrite();
        instance.clearExperiment();
        return this;
      }
      /**
       * Later experiments shift down by one, so indexes held by callers after this position no
       * longer match.
       */
      public Builder removeExperiment(int index) {
        copyOnWrite();
        instance.removeExperiment(index);
        return this;
      }

      @Override
      public boolean hasFilter() {
        return instance.hasFilter();
      }
      @Override
      public Filter getFilter() {
        return instance.getFilter();
      }
      public Builder setFilter(Filter value) {
        copyOnWrite();
        instance.setFilter(value);
        return this;
      }
      public Builder setFilter(
          Filter.Builder builderForValue) {
        copyOnWrite();
        instance.setFilter(builderForValue.build());
        return this;
      }
      public Builder mergeFilter(Filter value) {
        copyOnWrite();
        instance.mergeFilter(value);
        return this;
      }
      public Builder clearFilter() {
        copyOnWrite();
        instance.clearFilter();
        return this;
      }

      @Override
      public boolean hasRandomizationSeed() {
        return instance.hasRandomizationSeed();
      }
      @Override
      public int getRandomizationSeed() {
        return instance.getRandomizationSeed();
      }
      public Builder setRandomizationSeed(int value) {
        copyOnWrite();
        instance.setRandomizationSeed(value);
        return this;
      }
      public Builder clearRandomizationSeed() {
        copyOnWrite();
        instance.clearRandomizationSeed();
        return this;
      }

      @Override
      public boolean hasActivationType() {
        return instance.hasActivationType();
      }
      @Override
      public ActivationType getActivationType() {
        return instance.getActivationType();
      }
      public Builder setActivationType(ActivationType value) {
        copyOnWrite();
        instance.setActivationType(value);
        return this;
      }
      public Builder clearActivationType() {
        copyOnWrite();
        instance.clearActivationType();
        return this;
      }
    }

    private byte memoizedIsInitialized = 2;
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Study();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "name_",
              "expiryDate_",
              "consistency_",
              Consistency.internalGetVerifier(),
              "defaultExperimentName_",
              "experiment_",
              Experiment.class,
              "filter_",
              "randomizationSeed_",
              "activationType_",
              ActivationType.internalGetVerifier(),
              "layer_",
            };
            String info =
                "\u0001\t\u0000\u0001\u0001\u0010\t\u0000\u0001\u0002\u0001\u1508\u0000\u0003\u1002" +
                "\u0001\u0007\u180c\u0002\b\u1008\u0004\t\u041b\n\u1009\u0005\u000b\u100b\u0006" +
                "\f\u180c\u0007\u0010\u1009\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily create the shared parser, double-checked under the class lock.
          com.google.protobuf.Parser<Study> parser = PARSER;
          if (parser == null) {
            synchronized (Study.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Study>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * A single Study shared by every reference to the default. Any change to it would show
     * through all of them.
     * The shared empty message; builders start from it and copy before their first write.
     */
    private static final Study DEFAULT_INSTANCE;
    static {
      Study defaultInstance = new Study();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Study.class, DEFAULT_INSTANCE);
    }

    public static Study getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Study> PARSER;

    public static com.google.protobuf.Parser<Study> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public enum PolicyRestriction implements Internal.EnumLite {
      NONE(0),
      CRITICAL(1),
      CRITICAL_ONLY(2),
      ;

      public static final int NONE_VALUE = 0;
      public static final int CRITICAL_VALUE = 1;
      public static final int CRITICAL_ONLY_VALUE = 2;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static PolicyRestriction valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static PolicyRestriction forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return CRITICAL;
          case 2: return CRITICAL_ONLY;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<PolicyRestriction>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          PolicyRestriction> internalValueMap =
            new Internal.EnumLiteMap<PolicyRestriction>() {
              @Override
              public PolicyRestriction findValueByNumber(int number) {
                return PolicyRestriction.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return PolicyRestrictionVerifier.INSTANCE;
      }

      private static final class PolicyRestrictionVerifier implements 
           Internal.EnumVerifier { 
              static final Internal.EnumVerifier           INSTANCE = new PolicyRestrictionVerifier();
              @Override
              public boolean isInRange(int number) {
                return PolicyRestriction.forNumber(number) != null;
              }
            };

      private final int value;

      private PolicyRestriction(int value) {
        this.value = value;
      }
    }

    public enum Platform implements Internal.EnumLite {
      PLATFORM_WINDOWS(0),
      PLATFORM_MAC(1),
      PLATFORM_LINUX(2),
      PLATFORM_CHROMEOS(3),
      PLATFORM_ANDROID(4),
      PLATFORM_IOS(5),
      PLATFORM_ANDROID_WEBVIEW(6),
      /**
       * <code>PLATFORM_FUCHSIA = 7;</code>
       */
      PLATFORM_FUCHSIA(7),
      /**
       * <code>PLATFORM_ANDROID_WEBLAYER = 8;</code>
       */
      PLATFORM_ANDROID_WEBLAYER(8),
      /**
       * <code>PLATFORM_CHROMEOS_LACROS = 9;</code>
       */
      PLATFORM_CHROMEOS_LACROS(9),
      ;

      public static final int PLATFORM_WINDOWS_VALUE = 0;
      public static final int PLATFORM_MAC_VALUE = 1;
      public static final int PLATFORM_LINUX_VALUE = 2;
      public static final int PLATFORM_CHROMEOS_VALUE = 3;
      public static final int PLATFORM_ANDROID_VALUE = 4;
      public static final int PLATFORM_IOS_VALUE = 5;
      public static final int PLATFORM_ANDROID_WEBVIEW_VALUE = 6;
      /**
       * <code>PLATFORM_FUCHSIA = 7;</code>
       */
      public static final int PLATFORM_FUCHSIA_VALUE = 7;
      /**
       * <code>PLATFORM_ANDROID_WEBLAYER = 8;</code>
       */
      public static final int PLATFORM_ANDROID_WEBLAYER_VALUE = 8;
      /**
       * <code>PLATFORM_CHROMEOS_LACROS = 9;</code>
       */
      public static final int PLATFORM_CHROMEOS_LACROS_VALUE = 9;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Platform valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Platform forNumber(int value) {
        switch (value) {
          case 0: return PLATFORM_WINDOWS;
          case 1: return PLATFORM_MAC;
          case 2: return PLATFORM_LINUX;
          case 3: return PLATFORM_CHROMEOS;
          case 4: return PLATFORM_ANDROID;
          case 5: return PLATFORM_IOS;
          case 6: return PLATFORM_ANDROID_WEBVIEW;
          case 7: return PLATFORM_FUCHSIA;
          case 8: return PLATFORM_ANDROID_WEBLAYER;
          case 9: return PLATFORM_CHROMEOS_LACROS;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Platform>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Platform> internalValueMap =
            new Internal.EnumLiteMap<Platform>() {
              @Override
              public Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return PlatformVerifier.INSTANCE;
      }

      private static final class PlatformVerifier implements 
           Internal.EnumVerifier { 
              static final Internal.EnumVerifier           INSTANCE = new PlatformVerifier();
              @Override
              public boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
              }
            };

      private final int value;

      private Platform(int value) {
        this.value = value;
      }
    }

    public enum OptionalBool implements Internal.EnumLite {
      OPTIONAL_BOOL_MISSING(0),
      /**
       * <code>OPTIONAL_BOOL_TRUE = 1;</code>
       */
      OPTIONAL_BOOL_TRUE(1),
      /**
       * <code>OPTIONAL_BOOL_FALSE = 2;</code>
       */
      OPTIONAL_BOOL_FALSE(2),
      ;

      public static final int OPTIONAL_BOOL_MISSING_VALUE = 0;
      /**
       * <code>OPTIONAL_BOOL_TRUE = 1;</code>
       */
      public static final int OPTIONAL_BOOL_TRUE_VALUE = 1;
      /**
       * <code>OPTIONAL_BOOL_FALSE = 2;</code>
       */
      public static final int OPTIONAL_BOOL_FALSE_VALUE = 2;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static OptionalBool valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static OptionalBool forNumber(int value) {
        switch (value) {
          case 0: return OPTIONAL_BOOL_MISSING;
          case 1: return OPTIONAL_BOOL_TRUE;
          case 2: return OPTIONAL_BOOL_FALSE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<OptionalBool>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          OptionalBool> internalValueMap =
            new Internal.EnumLiteMap<OptionalBool>() {
              @Override
              public OptionalBool findValueByNumber(int number) {
                return OptionalBool.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return OptionalBoolVerifier.INSTANCE;
      }

      private static final class OptionalBoolVerifier implements 
           Internal.EnumVerifier { 
              static final Internal.EnumVerifier           INSTANCE = new OptionalBoolVerifier();
              @Override
              public boolean isInRange(int number) {
                return OptionalBool.forNumber(number) != null;
              }
            };

      private final int value;

      private OptionalBool(int value) {
        this.value = value;
      }
    }

    public enum GoogleWebVisibility implements Internal.EnumLite {
      /**
       * <code>ANY = 0;</code>
       */
      ANY(0),
      /**
       * <code>FIRST_PARTY = 1;</code>
       */
      FIRST_PARTY(1),
      ;

      /**
       * <code>ANY = 0;</code>
       */
      public static final int ANY_VALUE = 0;
      /**
       * <code>FIRST_PARTY = 1;</code>
       */
      public static final int FIRST_PARTY_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static GoogleWebVisibility valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static GoogleWebVisibility forNumber(int value) {
        switch (value) {
          case 0: return ANY;
          case 1: return FIRST_PARTY;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<GoogleWebVisibility>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          GoogleWebVisibility> internalValueMap =
            new Internal.EnumLiteMap<GoogleWebVisibility>() {
              @Override
              public GoogleWebVisibility findValueByNumber(int number) {
                return GoogleWebVisibility.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return GoogleWebVisibilityVerifier.INSTANCE;
      }

      private static final class GoogleWebVisibilityVerifier implements 
           Internal.EnumVerifier { 
              static final Internal.EnumVerifier           INSTANCE = new GoogleWebVisibilityVerifier();
              @Override
              public boolean isInRange(int number) {
                return GoogleWebVisibility.forNumber(number) != null;
              }
            };

      private final int value;

      private GoogleWebVisibility(int value) {
        this.value = value;
      }
    }

        public enum Channel
                implements Internal.EnumLite {
            /**
             * This is the only negative number here. Go by getNumber(), not ordinal(): CANARY has
             * ordinal 1 but number 0, and UNKNOWN has ordinal 0 but number -1. On the protobuf
             * wire a negative enum is sign-extended to a 10-byte varint.
             */
            UNKNOWN(-1),
            CANARY(0),
            DEV(1),
            BETA(2),
            STABLE(3),
            ;

            public static final int UNKNOWN_VALUE = -1;
            public static final int CANARY_VALUE = 0;
            public static final int DEV_VALUE = 1;
            public static final int BETA_VALUE = 2;
            public static final int STABLE_VALUE = 3;


            @Override
            public final int getNumber() { return value; }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Channel valueOf(int value) {
                // Kept only as an alias; like forNumber it returns null instead of throwing for an
                // unknown number.
                return forNumber(value);
            }

            /**
             * Returns null for any number without a constant, for example 4 or -2. Callers must
             * handle null and must not unbox or switch on the result without checking.
             */
            public static Channel forNumber(int value) {
                switch (value) {
                    case -1: return UNKNOWN;
                    case 0: return CANARY;
                    case 1: return DEV;
                    case 2: return BETA;
                    case 3: return STABLE;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Channel>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * The runtime looks values up by number through this map. It gives the same result as
             * forNumber, including null for unmapped numbers.
             */
            private static final Internal.EnumLiteMap<
                    Channel> internalValueMap =
                    new Internal.EnumLiteMap<Channel>() {
                        @Override
                        public Channel findValueByNumber(int number) {
                            return Channel.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ChannelVerifier.INSTANCE;
            }

            private static final class ChannelVerifier implements
                    Internal.EnumVerifier {
                /**
                 * One stateless verifier is shared by every caller.
                 */
                static final Internal.EnumVerifier           INSTANCE = new ChannelVerifier();
                @Override
                public boolean isInRange(int number) {
                    // A number counts as in range only if forNumber maps it, so the accepted set
                    // follows the switch above. Adding a constant there widens it with no other
                    // change.
                    return Channel.forNumber(number) != null;
                }
            };

            /**
             * The wire number, fixed when the constant is declared and returned by getNumber().
             */
            private final int value;

            Channel(int value) {
                this.value = value;
            }
        }

        public enum Consistency
                implements Internal.EnumLite {
            SESSION(0),
            PERMANENT(1),
            ;

            public static final int SESSION_VALUE = 0;
            public static final int PERMANENT_VALUE = 1;


            @Override
            public final int getNumber() { return value; }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Consistency valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Only 0 and 1 map to a constant; every other number gives null.
             */
            public static Consistency forNumber(int value) {
                switch (value) {
                    case 0: return SESSION;
                    case 1: return PERMANENT;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Consistency>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    Consistency> internalValueMap =
                    new Internal.EnumLiteMap<Consistency>() {
                        @Override
                        public Consistency findValueByNumber(int number) {
                            return Consistency.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ConsistencyVerifier.INSTANCE;
            }

            private static final class ConsistencyVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier           INSTANCE = new ConsistencyVerifier();
                @Override
                public boolean isInRange(int number) {
                    // Same rule as for Channel: accepted exactly when forNumber returns a
                    // constant.
                    return Consistency.forNumber(number) != null;
                }
            };

            private final int value;

            Consistency(int value) {
                this.value = value;
            }
        }

        public enum CpuArchitecture
                implements Internal.EnumLite {
            X86_64(0),
            ARM64(1),
            X86_32(2),
            ARM32(3),
            TRANSLATED_X86_64(4),
            ;

            public static final int X86_64_VALUE = 0;
            public static final int ARM64_VALUE = 1;
            public static final int X86_32_VALUE = 2;
            public static final int ARM32_VALUE = 3;
            public static final int TRANSLATED_X86_64_VALUE = 4;


            @Override
            public final int getNumber() { return value; }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static CpuArchitecture valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Numbers 0 to 4 map to constants and anything else gives null. The numbers are the
             * stable wire values, so reordering the constants must not change them.
             */
            public static CpuArchitecture forNumber(int value) {
                switch (value) {
                    case 0: return X86_64;
                    case 1: return ARM64;
                    case 2: return X86_32;
                    case 3: return ARM32;
                    case 4: return TRANSLATED_X86_64;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<CpuArchitecture>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    CpuArchitecture> internalValueMap =
                    new Internal.EnumLiteMap<CpuArchitecture>() {
                        @Override
                        public CpuArchitecture findValueByNumber(int number) {
                            return CpuArchitecture.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return CpuArchitectureVerifier.INSTANCE;
            }

            private static final class CpuArchitectureVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier           INSTANCE = new CpuArchitectureVerifier();
                @Override
                public boolean isInRange(int number) {
                    // Accepted exactly when forNumber maps the number.
                    return CpuArchitecture.forNumber(number) != null;
                }
            };

            private final int value;

            CpuArchitecture(int value) {
                this.value = value;
            }
        }

    /**
     * When a study is activated by clients.
     */
    public enum ActivationType
        implements Internal.EnumLite {
      ACTIVATE_ON_QUERY(0),
      ACTIVATE_ON_STARTUP(1),
      ;

      /**
       * These constants must equal the numbers passed to the enum constructors above.
       */
      public static final int ACTIVATE_ON_QUERY_VALUE = 0;
      public static final int ACTIVATE_ON_STARTUP_VALUE = 1;

      @Override
      public final int getNumber() { return value; }

      /**
       * This is kept only as an alias of forNumber and has the same null result for unknown
       * numbers.
       */
      @Deprecated
      public static ActivationType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Only 0 and 1 map to a constant. Any other number, such as 2, yields null, so callers must
       * handle null.
       */
      public static ActivationType forNumber(int value) {
        switch (value) {
          case 0: return ACTIVATE_ON_QUERY;
          case 1: return ACTIVATE_ON_STARTUP;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ActivationType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * The lookup delegates to forNumber, so unknown numbers give null here too.
       */
      private static final Internal.EnumLiteMap<
          ActivationType> internalValueMap =
            new Internal.EnumLiteMap<ActivationType>() {
              @Override
              public ActivationType findValueByNumber(int number) {
                return ActivationType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ActivationTypeVerifier.INSTANCE;
      }

      /**
       * A number counts as in range exactly when forNumber recognises it, which is currently 0 or
       * 1.
       */
      private static final class ActivationTypeVerifier implements
           Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ActivationTypeVerifier();
        @Override
        public boolean isInRange(int number) {
          return ActivationType.forNumber(number) != null;
        }
      }

      /**
       * This is the wire number returned by getNumber, not the ordinal. The two happen to coincide
       * here, but only the number is part of the encoding.
       */
      private final int value;
      private ActivationType(int value) {
        this.value = value;
      }
    }

        public enum FormFactor implements Internal.EnumLite {
            DESKTOP(0),
            ;

            public static final int DESKTOP_VALUE = 0;

            @Override
            public final int getNumber() {
                return value;
            }

            /** @deprecated Use {@link #forNumber(int)} instead. */
            @Deprecated
            public static FormFactor valueOf(int value) {
                return forNumber(value);
            }

            public static FormFactor forNumber(int value) {
                switch (value) {
                    case 0:
                        return DESKTOP;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<FormFactor> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<FormFactor> internalValueMap =
                    new Internal.EnumLiteMap<FormFactor>() {
                        @Override
                        public FormFactor findValueByNumber(int number) {
                            return FormFactor.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return FormFactorVerifier.INSTANCE;
            }

            private static final class FormFactorVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new FormFactorVerifier();

                @Override
                public boolean isInRange(int number) {
                    return FormFactor.forNumber(number) != null;
                }
            };

            private final int value;

            private FormFactor(int value) {
                this.value = value;
            }
        }

        public interface ExperimentOrBuilder extends MessageLiteOrBuilder {

            boolean hasName();

            String getName();

            ByteString getNameBytes();

            boolean hasProbabilityWeight();

            int getProbabilityWeight();

            boolean hasGoogleWebExperimentId();

            long getGoogleWebExperimentId();

            boolean hasGoogleWebTriggerExperimentId();

            long getGoogleWebTriggerExperimentId();

            boolean hasGoogleWebVisibility();

            Study.GoogleWebVisibility getGoogleWebVisibility();

            boolean hasGoogleAppExperimentId();

            long getGoogleAppExperimentId();

            boolean hasFeatureAssociation();

            Experiment.FeatureAssociation getFeatureAssociation();

            boolean hasForcingFlag();

            String getForcingFlag();

            ByteString getForcingFlagBytes();

            List<Experiment.Param> getParamList();

            Experiment.Param getParam(int index);

            int getParamCount();

            boolean hasType();

            Experiment.Type getType();

            List<Experiment.OverrideUIString> getOverrideUiStringList();

            Experiment.OverrideUIString getOverrideUiString(int index);

            int getOverrideUiStringCount();
        }

        /**
         * Immutable once built; use Experiment.Builder to set fields.
         */
        public static final class Experiment extends
                GeneratedMessageLite<Experiment, Experiment.Builder> implements
                ExperimentOrBuilder {
            private static final Experiment DEFAULT_INSTANCE;
            private static volatile Parser<Experiment> PARSER;

            public enum Type implements Internal.EnumLite {
                NORMAL(0),
                ;

                public static final int NORMAL_VALUE = 0;

                @Override
                public final int getNumber() {
                    return value;
                }

                /** @deprecated Use {@link #forNumber(int)} instead. */
                @Deprecated
                public static Type valueOf(int value) {
                    return forNumber(value);
                }

                public static Type forNumber(int value) {
                    switch (value) {
                        case 0:
                            return NORMAL;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<Type> internalValueMap =
                        new Internal.EnumLiteMap<Type>() {
                            @Override
                            public Type findValueByNumber(int number) {
                                return Type.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier internalGetVerifier() {
                    return TypeVerifier.INSTANCE;
                }

                private static final class TypeVerifier implements Internal.EnumVerifier {
                    static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return Type.forNumber(number) != null;
                    }
                };

                private final int value;

                private Type(int value) {
                    this.value = value;
                }
            }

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

            private int bitField0_;
            public static final int NAME_FIELD_NUMBER = 1;
            private String name_;
            public static final int PROBABILITY_WEIGHT_FIELD_NUMBER = 2;
            private int probabilityWeight_;
            public static final int GOOGLE_WEB_EXPERIMENT_ID_FIELD_NUMBER = 3;
            private long googleWebExperimentId_;
            public static final int GOOGLE_WEB_TRIGGER_EXPERIMENT_ID_FIELD_NUMBER = 4;
            private long googleWebTriggerExperimentId_;
            public static final int GOOGLE_WEB_VISIBILITY_FIELD_NUMBER = 5;
            private int googleWebVisibility_;
            public static final int GOOGLE_APP_EXPERIMENT_ID_FIELD_NUMBER = 6;
            private long googleAppExperimentId_;
            public static final int FEATURE_ASSOCIATION_FIELD_NUMBER = 7;
            private FeatureAssociation featureAssociation_;
            public static final int FORCING_FLAG_FIELD_NUMBER = 8;
            private String forcingFlag_;
            public static final int PARAM_FIELD_NUMBER = 9;
            private Internal.ProtobufList<Param> param_;
            public static final int TYPE_FIELD_NUMBER = 10;
            private int type_;
            public static final int OVERRIDE_UI_STRING_FIELD_NUMBER = 11;
            private Internal.ProtobufList<OverrideUIString> overrideUiString_;

            private Experiment() {
                name_ = "";
                forcingFlag_ = "";
                param_ = emptyProtobufList();
                overrideUiString_ = emptyProtobufList();
            }

            @Override
            public boolean hasName() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public String getName() {
                return name_;
            }

            @Override
            public ByteString getNameBytes() {
                return ByteString.copyFromUtf8(name_);
            }

            private void setName(String value) {
                value.getClass();
                bitField0_ |= 0x00000001;
                name_ = value;
            }

            private void clearName() {
                bitField0_ &= ~0x00000001;
                name_ = getDefaultInstance().getName();
            }

            private void setNameBytes(ByteString value) {
                name_ = value.toStringUtf8();
                bitField0_ |= 0x00000001;
            }

            @Override
            public boolean hasProbabilityWeight() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public int getProbabilityWeight() {
                return probabilityWeight_;
            }

            private void setProbabilityWeight(int value) {
                bitField0_ |= 0x00000002;
                probabilityWeight_ = value;
            }

            private void clearProbabilityWeight() {
                bitField0_ &= ~0x00000002;
                probabilityWeight_ = 0;
            }

            @Override
            public boolean hasGoogleWebExperimentId() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public long getGoogleWebExperimentId() {
                return googleWebExperimentId_;
            }

            private void setGoogleWebExperimentId(long value) {
                bitField0_ |= 0x00000004;
                googleWebExperimentId_ = value;
            }

            private void clearGoogleWebExperimentId() {
                bitField0_ &= ~0x00000004;
                googleWebExperimentId_ = 0L;
            }

            @Override
            public boolean hasGoogleWebTriggerExperimentId() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public long getGoogleWebTriggerExperimentId() {
                return googleWebTriggerExperimentId_;
            }

            private void setGoogleWebTriggerExperimentId(long value) {
                bitField0_ |= 0x00000008;
                googleWebTriggerExperimentId_ = value;
            }

            private void clearGoogleWebTriggerExperimentId() {
                bitField0_ &= ~0x00000008;
                googleWebTriggerExperimentId_ = 0L;
            }

            @Override
            public boolean hasGoogleWebVisibility() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public GoogleWebVisibility getGoogleWebVisibility() {
                GoogleWebVisibility result = GoogleWebVisibility.forNumber(googleWebVisibility_);
                return result == null ? GoogleWebVisibility.ANY : result;
            }

            private void setGoogleWebVisibility(GoogleWebVisibility value) {
                googleWebVisibility_ = value.getNumber();
                bitField0_ |= 0x00000010;
            }

            private void clearGoogleWebVisibility() {
                bitField0_ &= ~0x00000010;
                googleWebVisibility_ = 0;
            }

            @Override
            public boolean hasGoogleAppExperimentId() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public long getGoogleAppExperimentId() {
                return googleAppExperimentId_;
            }

            private void setGoogleAppExperimentId(long value) {
                bitField0_ |= 0x00000020;
                googleAppExperimentId_ = value;
            }

            private void clearGoogleAppExperimentId() {
                bitField0_ &= ~0x00000020;
                googleAppExperimentId_ = 0L;
            }

            @Override
            public boolean hasFeatureAssociation() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public FeatureAssociation getFeatureAssociation() {
                return featureAssociation_ == null ? FeatureAssociation.getDefaultInstance() : featureAssociation_;
            }

            private void setFeatureAssociation(FeatureAssociation value) {
                value.getClass();
                featureAssociation_ = value;
                bitField0_ |= 0x00000040;
            }

            @SuppressWarnings("ReferenceEquality")
            private void mergeFeatureAssociation(FeatureAssociation value) {
                value.getClass();
                if (featureAssociation_ != null && featureAssociation_ != FeatureAssociation.getDefaultInstance()) {
                    featureAssociation_ = FeatureAssociation.newBuilder(featureAssociation_).mergeFrom(value).buildPartial();
                } else {
                    featureAssociation_ = value;
                }
                bitField0_ |= 0x00000040;
            }

            private void clearFeatureAssociation() {
                featureAssociation_ = null;
                bitField0_ &= ~0x00000040;
            }

            @Override
            public boolean hasForcingFlag() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public String getForcingFlag() {
                return forcingFlag_;
            }

            @Override
            public ByteString getForcingFlagBytes() {
                return ByteString.copyFromUtf8(forcingFlag_);
            }

            private void setForcingFlag(String value) {
                value.getClass();
                bitField0_ |= 0x00000080;
                forcingFlag_ = value;
            }

            private void clearForcingFlag() {
                bitField0_ &= ~0x00000080;
                forcingFlag_ = getDefaultInstance().getForcingFlag();
            }

            private void setForcingFlagBytes(ByteString value) {
                forcingFlag_ = value.toStringUtf8();
                bitField0_ |= 0x00000080;
            }

            @Override
            public List<Param> getParamList() {
                return param_;
            }

            public List<? extends ParamOrBuilder> getParamOrBuilderList() {
                return param_;
            }

            @Override
            public int getParamCount() {
                return param_.size();
            }

            @Override
            public Param getParam(int index) {
                return param_.get(index);
            }

            public ParamOrBuilder getParamOrBuilder(int index) {
                return param_.get(index);
            }

            private void ensureParamIsMutable() {
                Internal.ProtobufList<Param> tmp = param_;
                if (!tmp.isModifiable()) {
                    param_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setParam(int index, Param value) {
                value.getClass();
                ensureParamIsMutable();
                param_.set(index, value);
            }

            private void addParam(Param value) {
                value.getClass();
                ensureParamIsMutable();
                param_.add(value);
            }

            private void addParam(int index, Param value) {
                value.getClass();
                ensureParamIsMutable();
                param_.add(index, value);
            }

            private void addAllParam(Iterable<? extends Param> values) {
                ensureParamIsMutable();
                AbstractMessageLite.addAll(values, param_);
            }

            private void clearParam() {
                param_ = emptyProtobufList();
            }

            private void removeParam(int index) {
                ensureParamIsMutable();
                param_.remove(index);
            }

            @Override
            public boolean hasType() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            @Override
            public Type getType() {
                Type result = Type.forNumber(type_);
                return result == null ? Type.NORMAL : result;
            }

            private void setType(Type value) {
                type_ = value.getNumber();
                bitField0_ |= 0x00000100;
            }

            private void clearType() {
                bitField0_ &= ~0x00000100;
                type_ = 0;
            }

            @Override
            public List<OverrideUIString> getOverrideUiStringList() {
                return overrideUiString_;
            }

            public List<? extends OverrideUIStringOrBuilder> getOverrideUiStringOrBuilderList() {
                return overrideUiString_;
            }

            @Override
            public int getOverrideUiStringCount() {
                return overrideUiString_.size();
            }

            @Override
            public OverrideUIString getOverrideUiString(int index) {
                return overrideUiString_.get(index);
            }

            public OverrideUIStringOrBuilder getOverrideUiStringOrBuilder(int index) {
                return overrideUiString_.get(index);
            }

            private void ensureOverrideUiStringIsMutable() {
                Internal.ProtobufList<OverrideUIString> tmp = overrideUiString_;
                if (!tmp.isModifiable()) {
                    overrideUiString_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setOverrideUiString(int index, OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                overrideUiString_.set(index, value);
            }

            private void addOverrideUiString(OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                overrideUiString_.add(value);
            }

            private void addOverrideUiString(int index, OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                overrideUiString_.add(index, value);
            }

            private void addAllOverrideUiString(Iterable<? extends OverrideUIString> values) {
                ensureOverrideUiStringIsMutable();
                AbstractMessageLite.addAll(values, overrideUiString_);
            }

            private void clearOverrideUiString() {
                overrideUiString_ = emptyProtobufList();
            }

            private void removeOverrideUiString(int index) {
                ensureOverrideUiStringIsMutable();
                overrideUiString_.remove(index);
            }

            public static Experiment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(
                    ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Experiment parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Experiment parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(
                    byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Experiment parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Experiment parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseDelimitedFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Experiment parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Experiment prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /**
             * Mutators copy the shared instance before writing and then delegate to it.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Experiment, Builder> implements
                    ExperimentOrBuilder {
                /**
                 * A new builder wraps the shared default instance, so the first mutator must copy
                 * before writing or it would change the empty message every other caller sees.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * Getters read the current instance without copying, so they show all mutations
                 * made so far through this builder.
                 */
                @Override
                public boolean hasName() {
                    return instance.hasName();
                }
                @Override
                public String getName() {
                    return instance.getName();
                }
                @Override
                public ByteString
                getNameBytes() {
                    return instance.getNameBytes();
                }
                /**
                 * Each mutator returns this so calls can be chained.
                 */
                public Builder setName(
                        String value) {
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }
                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }
                public Builder setNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                @Override
                public boolean hasProbabilityWeight() {
                    return instance.hasProbabilityWeight();
                }
                @Override
                public int getProbabilityWeight() {
                    return instance.getProbabilityWeight();
                }
                public Builder setProbabilityWeight(int value) {
                    copyOnWrite();
                    instance.setProbabilityWeight(value);
                    return this;
                }
                public Builder clearProbabilityWeight() {
                    copyOnWrite();
                    instance.clearProbabilityWeight();
                    return this;
                }

                @Override
                public boolean
                hasGoogleWebExperimentId() {
                    return instance.hasGoogleWebExperimentId();
                }
                @Override
                public long getGoogleWebExperimentId() {
                    return instance.getGoogleWebExperimentId();
                }
                public Builder
                setGoogleWebExperimentId(long value) {
                    copyOnWrite();
                    instance.setGoogleWebExperimentId(value);
                    return this;
                }
                public Builder
                clearGoogleWebExperimentId() {
                    copyOnWrite();
                    instance.clearGoogleWebExperimentId();
                    return this;
                }

                @Override
                public boolean
                hasGoogleWebTriggerExperimentId() {
                    return instance.hasGoogleWebTriggerExperimentId();
                }
                @Override
                public long getGoogleWebTriggerExperimentId() {
                    return instance.getGoogleWebTriggerExperimentId();
                }
                public Builder
                setGoogleWebTriggerExperimentId(long value) {
                    copyOnWrite();
                    instance.setGoogleWebTriggerExperimentId(value);
                    return this;
                }
                public Builder
                clearGoogleWebTriggerExperimentId() {
                    copyOnWrite();
                    instance.clearGoogleWebTriggerExperimentId();
                    return this;
                }

                @Override
                public boolean hasGoogleWebVisibility() {
                    return instance.hasGoogleWebVisibility();
                }
                @Override
                public GoogleWebVisibility getGoogleWebVisibility() {
                    return instance.getGoogleWebVisibility();
                }
                public Builder setGoogleWebVisibility(GoogleWebVisibility value) {
                    copyOnWrite();
                    instance.setGoogleWebVisibility(value);
                    return this;
                }
                public Builder clearGoogleWebVisibility() {
                    copyOnWrite();
                    instance.clearGoogleWebVisibility();
                    return this;
                }

                @Override
                public boolean
                hasGoogleAppExperimentId() {
                    return instance.hasGoogleAppExperimentId();
                }
                @Override
                public long getGoogleAppExperimentId() {
                    return instance.getGoogleAppExperimentId();
                }
                public Builder
                setGoogleAppExperimentId(long value) {
                    copyOnWrite();
                    instance.setGoogleAppExperimentId(value);
                    return this;
                }
                public Builder
                clearGoogleAppExperimentId() {
                    copyOnWrite();
                    instance.clearGoogleAppExperimentId();
                    return this;
                }

                @Override
                public boolean hasFeatureAssociation() {
                    return instance.hasFeatureAssociation();
                }
                @Override
                public FeatureAssociation getFeatureAssociation() {
                    return instance.getFeatureAssociation();
                }
                public Builder setFeatureAssociation(FeatureAssociation value) {
                    copyOnWrite();
                    instance.setFeatureAssociation(value);
                    return this;
                }
                public Builder setFeatureAssociation(
                        FeatureAssociation.Builder builderForValue) {
                    copyOnWrite();
                    // The nested builder is built at this call, so later changes to
                    // builderForValue do not reach this experiment unless it is set again.
                    instance.setFeatureAssociation(builderForValue.build());
                    return this;
                }
                /**
                 * Unlike setFeatureAssociation, this merges value into any association already
                 * present instead of replacing it.
                 */
                public Builder mergeFeatureAssociation(FeatureAssociation value) {
                    copyOnWrite();
                    instance.mergeFeatureAssociation(value);
                    return this;
                }
                public Builder clearFeatureAssociation() { copyOnWrite();
                    instance.clearFeatureAssociation();
                    return this;
                }

                @Override
                public boolean
                hasForcingFlag() {
                    return instance.hasForcingFlag();
                }
                @Override
                public String getForcingFlag() {
                    return instance.getForcingFlag();
                }
                @Override
                public ByteString
                getForcingFlagBytes() {
                    return instance.getForcingFlagBytes();
                }
                public Builder setForcingFlag(
                        String value) {
                    copyOnWrite();
                    instance.setForcingFlag(value);
                    return this;
                }
                public Builder clearForcingFlag() {
                    copyOnWrite();
                    instance.clearForcingFlag();
                    return this;
                }
                public Builder setForcingFlagBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setForcingFlagBytes(value);
                    return this;
                }

                @Override
                public List<Param> getParamList() {
                    // The list is wrapped read-only so callers cannot add or remove params on the
                    // instance directly, which would skip copyOnWrite and could alter a message
                    // already returned by build().
                    return Collections.unmodifiableList(
                            instance.getParamList());
                }
                @Override
                public int getParamCount() {
                    return instance.getParamCount();
                }
                @Override
                public Param getParam(int index) {
                    return instance.getParam(index);
                }
                /**
                 * Replaces the param at index; the index must already exist in the list.
                 */
                public Builder setParam(
                        int index, Param value) {
                    copyOnWrite();
                    instance.setParam(index, value);
                    return this;
                }
                public Builder setParam(
                        int index, Param.Builder builderForValue) {
                    copyOnWrite();
                    // builderForValue is built now; editing it afterwards leaves the stored param
                    // unchanged.
                    instance.setParam(index, builderForValue.build());
                    return this;
                }
                /**
                 * Appends to the end of the list.
                 */
                public Builder addParam(Param value) {
                    copyOnWrite();
                    instance.addParam(value);
                    return this;
                }
                /**
                 * Inserts at index and shifts the following params up by one.
                 */
                public Builder addParam(
                        int index, Param value) {
                    copyOnWrite();
                    instance.addParam(index, value);
                    return this;
                }
                public Builder addParam(
                        Param.Builder builderForValue) {
                    copyOnWrite();
                    // Built at the call, so reusing builderForValue for the next param does not
                    // change this one.
                    instance.addParam(builderForValue.build());
                    return this;
                }
                public Builder addParam(
                        int index, Param.Builder builderForValue) {
                    copyOnWrite();
                    instance.addParam(index, builderForValue.build());
                    return this;
                }
                /**
                 * Appends the values in the order they are iterated.
                 */
                public Builder addAllParam(
                        Iterable<? extends Param> values) {
                    copyOnWrite();
                    instance.addAllParam(values);
                    return this;
                }
                public Builder clearParam() {
                    copyOnWrite();
                    instance.clearParam();
                    return this;
                }
                /**
                 * Removes the entry at index and shifts later params down by one.
                 */
                public Builder removeParam(int index) {
                    copyOnWrite();
                    instance.removeParam(index);
                    return this;
                }

                @Override
                public boolean hasType() {
                    return instance.hasType();
                }
                @Override
                public Type getType() {
                    return instance.getType();
                }
                public Builder setType(Type value) {
                    copyOnWrite();
                    instance.setType(value);
                    return this;
                }
                public Builder clearType() {
                    copyOnWrite();
                    instance.clearType();
                    return this;
                }

                @Override
                public List<OverrideUIString> getOverrideUiStringList() {
                    // Wrapped read-only for the same reason as the param list: every change must
                    // go through the mutators, which copy first.
                    return Collections.unmodifiableList(
                            instance.getOverrideUiStringList());
                }
                @Override
                public int getOverrideUiStringCount() {
                    return instance.getOverrideUiStringCount();
                }
                @Override
                public OverrideUIString getOverrideUiString(int index) {
                    return instance.getOverrideUiString(index);
                }
                /**
                 * Replaces the entry at an index that must already exist.
                 */
                public Builder setOverrideUiString(
                        int index, OverrideUIString value) {
                    copyOnWrite();
                    instance.setOverrideUiString(index, value);
                    return this;
                }
                public Builder setOverrideUiString(
                        int index, OverrideUIString.Builder builderForValue) {
                    copyOnWrite();
                    // builderForValue is built at the call; later edits to it have no effect here.
                    instance.setOverrideUiString(index, builderForValue.build());
                    return this;
                }
                public Builder addOverrideUiString(OverrideUIString value) {
                    copyOnWrite();
                    instance.addOverrideUiString(value);
                    return this;
                }
                /**
                 * Inserts at index and shifts the following entries up.
                 */
                public Builder addOverrideUiString(
                        int index, OverrideUIString value) {
                    copyOnWrite();
                    instance.addOverrideUiString(index, value);
                    return this;
                }
                public Builder addOverrideUiString(
                        OverrideUIString.Builder builderForValue) {
                    copyOnWrite();
                    instance.addOverrideUiString(builderForValue.build());
                    return this;
                }
                public Builder addOverrideUiString(
                        int index, OverrideUIString.Builder builderForValue) {
                    copyOnWrite();
                    instance.addOverrideUiString(index, builderForValue.build());
                    return this;
                }
                public Builder addAllOverrideUiString(
                        Iterable<? extends OverrideUIString> values) {
                    copyOnWrite();
                    instance.addAllOverrideUiString(values);
                    return this;
                }
                public Builder clearOverrideUiString() {
                    copyOnWrite();
                    instance.clearOverrideUiString();
                    return this;
                }
                /**
                 * Removes one entry; later entries move down by one.
                 */
                public Builder removeOverrideUiString(int index) {
                    copyOnWrite();
                    instance.removeOverrideUiString(index);
                    return this;
                }
            }

            private byte memoizedIsInitialized = 2;

            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        {
                            return new Experiment();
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
                                        "name_",
                                        "probabilityWeight_",
                                        "googleWebExperimentId_",
                                        "googleWebTriggerExperimentId_",
                                        "googleWebVisibility_",
                                        GoogleWebVisibility.internalGetVerifier(),
                                        "googleAppExperimentId_",
                                        "featureAssociation_",
                                        "forcingFlag_",
                                        "param_",
                                        Param.class,
                                        "type_",
                                        Type.internalGetVerifier(),
                                        "overrideUiString_",
                                        OverrideUIString.class,
                                    };
                            String info =
                                    "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0002"
                                            + "\u0001\u0001\u1508\u0000\u0002\u100b\u0001\u0003\u1003"
                                            + "\u0002\u0004\u1003\u0003\u0005\u180c\u0004\u0006\u1003"
                                            + "\u0005\u0007\u1009\u0006\b\u1008\u0007\t\u001b"
                                            + "\n\u180c\b\u000b\u001b";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                    case GET_DEFAULT_INSTANCE:
                        {
                            return DEFAULT_INSTANCE;
                        }
                    case GET_PARSER:
                        {
                            Parser<Experiment> parser = PARSER;
                            if (parser == null) {
                                synchronized (Experiment.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<Experiment>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    case GET_MEMOIZED_IS_INITIALIZED:
                        {
                            return memoizedIsInitialized;
                        }
                    case SET_MEMOIZED_IS_INITIALIZED:
                        {
                            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                            return null;
                        }
                }
                throw new UnsupportedOperationException();
            }

            static {
                Experiment defaultInstance = new Experiment();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(Experiment.class, defaultInstance);
            }

            public static Experiment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Experiment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface FilterOrBuilder extends MessageLiteOrBuilder {

            boolean hasStartDate();

            long getStartDate();

            boolean hasEndDate();

            long getEndDate();

            boolean hasMinVersion();

            String getMinVersion();

            ByteString getMinVersionBytes();

            boolean hasMaxVersion();

            String getMaxVersion();

            ByteString getMaxVersionBytes();

            boolean hasMinOsVersion();

            String getMinOsVersion();

            ByteString getMinOsVersionBytes();

            boolean hasMaxOsVersion();

            String getMaxOsVersion();

            ByteString getMaxOsVersionBytes();

            List<Study.Channel> getChannelList();

            int getChannelCount();

            Study.Channel getChannel(int index);

            List<Study.Platform> getPlatformList();

            int getPlatformCount();

            Study.Platform getPlatform(int index);

            List<String> getLocaleList();

            int getLocaleCount();

            String getLocale(int index);

            ByteString getLocaleBytes(int index);

            List<String> getExcludeLocaleList();

            int getExcludeLocaleCount();

            String getExcludeLocale(int index);

            ByteString getExcludeLocaleBytes(int index);

            List<Study.FormFactor> getFormFactorList();

            int getFormFactorCount();

            Study.FormFactor getFormFactor(int index);

            List<Study.FormFactor> getExcludeFormFactorList();

            int getExcludeFormFactorCount();

            Study.FormFactor getExcludeFormFactor(int index);

            List<String> getHardwareClassList();

            int getHardwareClassCount();

            String getHardwareClass(int index);

            ByteString getHardwareClassBytes(int index);

            List<String> getExcludeHardwareClassList();

            int getExcludeHardwareClassCount();

            String getExcludeHardwareClass(int index);

            ByteString getExcludeHardwareClassBytes(int index);

            List<String> getCountryList();

            int getCountryCount();

            String getCountry(int index);

            ByteString getCountryBytes(int index);

            List<String> getExcludeCountryList();

            int getExcludeCountryCount();

            String getExcludeCountry(int index);

            ByteString getExcludeCountryBytes(int index);

            boolean hasIsLowEndDevice();

            boolean getIsLowEndDevice();

            boolean hasIsEnterprise();

            boolean getIsEnterprise();

            boolean hasPolicyRestriction();

            Study.PolicyRestriction getPolicyRestriction();

            List<Study.CpuArchitecture> getCpuArchitectureList();

            int getCpuArchitectureCount();

            Study.CpuArchitecture getCpuArchitecture(int index);

            List<Study.CpuArchitecture> getExcludeCpuArchitectureList();

            int getExcludeCpuArchitectureCount();

            Study.CpuArchitecture getExcludeCpuArchitecture(int index);

            List<Long> getGoogleGroupList();

            int getGoogleGroupCount();

            long getGoogleGroup(int index);

            List<Long> getExcludeGoogleGroupList();

            int getExcludeGoogleGroupCount();

            long getExcludeGoogleGroup(int index);
        }

        /**
         * Filter message nested in Study. Its builder maps each getter and mutator one to one onto
         * the wrapped instance.
         */
        public static final class Filter extends
                GeneratedMessageLite<
                    Filter, Filter.Builder> implements
                FilterOrBuilder {
            /**
             * Starting point for every new Filter.Builder; see the Builder constructor for why it
             * must stay unchanged.
             */
            private static final Filter DEFAULT_INSTANCE;

            private int bitField0_;
            public static final int START_DATE_FIELD_NUMBER = 1;
            private long startDate_;
            public static final int END_DATE_FIELD_NUMBER = 2;
            private long endDate_;
            public static final int MIN_VERSION_FIELD_NUMBER = 3;
            private String minVersion_;
            public static final int MAX_VERSION_FIELD_NUMBER = 4;
            private String maxVersion_;
            public static final int MIN_OS_VERSION_FIELD_NUMBER = 5;
            private String minOsVersion_;
            public static final int MAX_OS_VERSION_FIELD_NUMBER = 6;
            private String maxOsVersion_;
            public static final int CHANNEL_FIELD_NUMBER = 7;
            private Internal.IntList channel_;
            private static final Internal.IntListAdapter.IntConverter<Channel>
                    channel_converter_ =
                            new Internal.IntListAdapter.IntConverter<Channel>() {
                                @Override
                                public Channel convert(int from) {
                                    Channel result = Channel.forNumber(from);
                                    return result == null ? Channel.UNKNOWN : result;
                                }
                            };
            public static final int PLATFORM_FIELD_NUMBER = 8;
            private Internal.IntList platform_;
            private static final Internal.IntListAdapter.IntConverter<Platform>
                    platform_converter_ =
                            new Internal.IntListAdapter.IntConverter<Platform>() {
                                @Override
                                public Platform convert(int from) {
                                    Platform result = Platform.forNumber(from);
                                    return result == null ? Platform.PLATFORM_WINDOWS : result;
                                }
                            };
            public static final int LOCALE_FIELD_NUMBER = 9;
            private Internal.ProtobufList<String> locale_;
            public static final int EXCLUDE_LOCALE_FIELD_NUMBER = 10;
            private Internal.ProtobufList<String> excludeLocale_;
            public static final int FORM_FACTOR_FIELD_NUMBER = 11;
            private Internal.IntList formFactor_;
            private static final Internal.IntListAdapter.IntConverter<FormFactor>
                    formFactor_converter_ =
                            new Internal.IntListAdapter.IntConverter<FormFactor>() {
                                @Override
                                public FormFactor convert(int from) {
                                    FormFactor result = FormFactor.forNumber(from);
                                    return result == null ? FormFactor.DESKTOP : result;
                                }
                            };
            public static final int EXCLUDE_FORM_FACTOR_FIELD_NUMBER = 12;
            private Internal.IntList excludeFormFactor_;
            private static final Internal.IntListAdapter.IntConverter<FormFactor>
                    excludeFormFactor_converter_ =
                            new Internal.IntListAdapter.IntConverter<FormFactor>() {
                                @Override
                                public FormFactor convert(int from) {
                                    FormFactor result = FormFactor.forNumber(from);
                                    return result == null ? FormFactor.DESKTOP : result;
                                }
                            };
            public static final int HARDWARE_CLASS_FIELD_NUMBER = 13;
            private Internal.ProtobufList<String> hardwareClass_;
            public static final int EXCLUDE_HARDWARE_CLASS_FIELD_NUMBER = 14;
            private Internal.ProtobufList<String> excludeHardwareClass_;
            public static final int COUNTRY_FIELD_NUMBER = 15;
            private Internal.ProtobufList<String> country_;
            public static final int EXCLUDE_COUNTRY_FIELD_NUMBER = 16;
            private Internal.ProtobufList<String> excludeCountry_;
            public static final int IS_LOW_END_DEVICE_FIELD_NUMBER = 17;
            private boolean isLowEndDevice_;
            public static final int IS_ENTERPRISE_FIELD_NUMBER = 18;
            private boolean isEnterprise_;
            public static final int POLICY_RESTRICTION_FIELD_NUMBER = 19;
            private int policyRestriction_;
            public static final int CPU_ARCHITECTURE_FIELD_NUMBER = 20;
            private Internal.IntList cpuArchitecture_;
            private static final Internal.IntListAdapter.IntConverter<CpuArchitecture>
                    cpuArchitecture_converter_ =
                            new Internal.IntListAdapter.IntConverter<CpuArchitecture>() {
                                @Override
                                public CpuArchitecture convert(int from) {
                                    CpuArchitecture result = CpuArchitecture.forNumber(from);
                                    return result == null ? CpuArchitecture.X86_64 : result;
                                }
                            };
            public static final int EXCLUDE_CPU_ARCHITECTURE_FIELD_NUMBER = 21;
            private Internal.IntList excludeCpuArchitecture_;
            private static final Internal.IntListAdapter.IntConverter<CpuArchitecture>
                    excludeCpuArchitecture_converter_ =
                            new Internal.IntListAdapter.IntConverter<CpuArchitecture>() {
                                @Override
                                public CpuArchitecture convert(int from) {
                                    CpuArchitecture result = CpuArchitecture.forNumber(from);
                                    return result == null ? CpuArchitecture.X86_64 : result;
                                }
                            };
            public static final int GOOGLE_GROUP_FIELD_NUMBER = 22;
            private Internal.LongList googleGroup_;
            public static final int EXCLUDE_GOOGLE_GROUP_FIELD_NUMBER = 23;
            private Internal.LongList excludeGoogleGroup_;

            private Filter() {
                minVersion_ = "";
                maxVersion_ = "";
                minOsVersion_ = "";
                maxOsVersion_ = "";
                channel_ = emptyIntList();
                platform_ = emptyIntList();
                locale_ = emptyProtobufList();
                excludeLocale_ = emptyProtobufList();
                formFactor_ = emptyIntList();
                excludeFormFactor_ = emptyIntList();
                hardwareClass_ = emptyProtobufList();
                excludeHardwareClass_ = emptyProtobufList();
                country_ = emptyProtobufList();
                excludeCountry_ = emptyProtobufList();
                cpuArchitecture_ = emptyIntList();
                excludeCpuArchitecture_ = emptyIntList();
                googleGroup_ = emptyLongList();
                excludeGoogleGroup_ = emptyLongList();
            }

            @Override
            public boolean hasStartDate() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public long getStartDate() {
                return startDate_;
            }

            private void setStartDate(long value) {
                bitField0_ |= 0x00000001;
                startDate_ = value;
            }

            private void clearStartDate() {
                bitField0_ &= ~0x00000001;
                startDate_ = 0L;
            }

            @Override
            public boolean hasEndDate() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public long getEndDate() {
                return endDate_;
            }

            private void setEndDate(long value) {
                bitField0_ |= 0x00000002;
                endDate_ = value;
            }

            private void clearEndDate() {
                bitField0_ &= ~0x00000002;
                endDate_ = 0L;
            }

            @Override
            public boolean hasMinVersion() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public String getMinVersion() {
                return minVersion_;
            }

            @Override
            public ByteString getMinVersionBytes() {
                return ByteString.copyFromUtf8(minVersion_);
            }

            private void setMinVersion(String value) {
                value.getClass();
                bitField0_ |= 0x00000004;
                minVersion_ = value;
            }

            private void clearMinVersion() {
                bitField0_ &= ~0x00000004;
                minVersion_ = getDefaultInstance().getMinVersion();
            }

            private void setMinVersionBytes(ByteString value) {
                minVersion_ = value.toStringUtf8();
                bitField0_ |= 0x00000004;
            }

            @Override
            public boolean hasMaxVersion() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public String getMaxVersion() {
                return maxVersion_;
            }

            @Override
            public ByteString getMaxVersionBytes() {
                return ByteString.copyFromUtf8(maxVersion_);
            }

            private void setMaxVersion(String value) {
                value.getClass();
                bitField0_ |= 0x00000008;
                maxVersion_ = value;
            }

            private void clearMaxVersion() {
                bitField0_ &= ~0x00000008;
                maxVersion_ = getDefaultInstance().getMaxVersion();
            }

            private void setMaxVersionBytes(ByteString value) {
                maxVersion_ = value.toStringUtf8();
                bitField0_ |= 0x00000008;
            }

            @Override
            public boolean hasMinOsVersion() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public String getMinOsVersion() {
                return minOsVersion_;
            }

            @Override
            public ByteString getMinOsVersionBytes() {
                return ByteString.copyFromUtf8(minOsVersion_);
            }

            private void setMinOsVersion(String value) {
                value.getClass();
                bitField0_ |= 0x00000010;
                minOsVersion_ = value;
            }

            private void clearMinOsVersion() {
                bitField0_ &= ~0x00000010;
                minOsVersion_ = getDefaultInstance().getMinOsVersion();
            }

            private void setMinOsVersionBytes(ByteString value) {
                minOsVersion_ = value.toStringUtf8();
                bitField0_ |= 0x00000010;
            }

            @Override
            public boolean hasMaxOsVersion() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public String getMaxOsVersion() {
                return maxOsVersion_;
            }

            @Override
            public ByteString getMaxOsVersionBytes() {
                return ByteString.copyFromUtf8(maxOsVersion_);
            }

            private void setMaxOsVersion(String value) {
                value.getClass();
                bitField0_ |= 0x00000020;
                maxOsVersion_ = value;
            }

            private void clearMaxOsVersion() {
                bitField0_ &= ~0x00000020;
                maxOsVersion_ = getDefaultInstance().getMaxOsVersion();
            }

            private void setMaxOsVersionBytes(ByteString value) {
                maxOsVersion_ = value.toStringUtf8();
                bitField0_ |= 0x00000020;
            }

            @Override
            public List<Channel> getChannelList() {
                return new Internal.IntListAdapter<Channel>(channel_, channel_converter_);
            }

            @Override
            public int getChannelCount() {
                return channel_.size();
            }

            @Override
            public Channel getChannel(int index) {
                Channel result = Channel.forNumber(channel_.getInt(index));
                return result == null ? Channel.UNKNOWN : result;
            }

            private void ensureChannelIsMutable() {
                Internal.IntList tmp = channel_;
                if (!tmp.isModifiable()) {
                    channel_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setChannel(int index, Channel value) {
                value.getClass();
                ensureChannelIsMutable();
                channel_.setInt(index, value.getNumber());
            }

            private void addChannel(Channel value) {
                value.getClass();
                ensureChannelIsMutable();
                channel_.addInt(value.getNumber());
            }

            private void addAllChannel(Iterable<? extends Channel> values) {
                ensureChannelIsMutable();
                for (Channel value : values) {
                    channel_.addInt(value.getNumber());
                }
            }

            private void clearChannel() {
                channel_ = emptyIntList();
            }

            @Override
            public List<Platform> getPlatformList() {
                return new Internal.IntListAdapter<Platform>(platform_, platform_converter_);
            }

            @Override
            public int getPlatformCount() {
                return platform_.size();
            }

            @Override
            public Platform getPlatform(int index) {
                Platform result = Platform.forNumber(platform_.getInt(index));
                return result == null ? Platform.PLATFORM_WINDOWS : result;
            }

            private void ensurePlatformIsMutable() {
                Internal.IntList tmp = platform_;
                if (!tmp.isModifiable()) {
                    platform_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setPlatform(int index, Platform value) {
                value.getClass();
                ensurePlatformIsMutable();
                platform_.setInt(index, value.getNumber());
            }

            private void addPlatform(Platform value) {
                value.getClass();
                ensurePlatformIsMutable();
                platform_.addInt(value.getNumber());
            }

            private void addAllPlatform(Iterable<? extends Platform> values) {
                ensurePlatformIsMutable();
                for (Platform value : values) {
                    platform_.addInt(value.getNumber());
                }
            }

            private void clearPlatform() {
                platform_ = emptyIntList();
            }

            @Override
            public List<String> getLocaleList() {
                return locale_;
            }

            @Override
            public int getLocaleCount() {
                return locale_.size();
            }

            @Override
            public String getLocale(int index) {
                return locale_.get(index);
            }

            @Override
            public ByteString getLocaleBytes(int index) {
                return ByteString.copyFromUtf8(locale_.get(index));
            }

            private void ensureLocaleIsMutable() {
                Internal.ProtobufList<String> tmp = locale_;
                if (!tmp.isModifiable()) {
                    locale_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setLocale(int index, String value) {
                value.getClass();
                ensureLocaleIsMutable();
                locale_.set(index, value);
            }

            private void addLocale(String value) {
                value.getClass();
                ensureLocaleIsMutable();
                locale_.add(value);
            }

            private void addAllLocale(Iterable<String> values) {
                ensureLocaleIsMutable();
                AbstractMessageLite.addAll(values, locale_);
            }

            private void clearLocale() {
                locale_ = emptyProtobufList();
            }

            private void addLocaleBytes(ByteString value) {
                ensureLocaleIsMutable();
                locale_.add(value.toStringUtf8());
            }

            @Override
            public List<String> getExcludeLocaleList() {
                return excludeLocale_;
            }

            @Override
            public int getExcludeLocaleCount() {
                return excludeLocale_.size();
            }

            @Override
            public String getExcludeLocale(int index) {
                return excludeLocale_.get(index);
            }

            @Override
            public ByteString getExcludeLocaleBytes(int index) {
                return ByteString.copyFromUtf8(excludeLocale_.get(index));
            }

            private void ensureExcludeLocaleIsMutable() {
                Internal.ProtobufList<String> tmp = excludeLocale_;
                if (!tmp.isModifiable()) {
                    excludeLocale_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeLocale(int index, String value) {
                value.getClass();
                ensureExcludeLocaleIsMutable();
                excludeLocale_.set(index, value);
            }

            private void addExcludeLocale(String value) {
                value.getClass();
                ensureExcludeLocaleIsMutable();
                excludeLocale_.add(value);
            }

            private void addAllExcludeLocale(Iterable<String> values) {
                ensureExcludeLocaleIsMutable();
                AbstractMessageLite.addAll(values, excludeLocale_);
            }

            private void clearExcludeLocale() {
                excludeLocale_ = emptyProtobufList();
            }

            private void addExcludeLocaleBytes(ByteString value) {
                ensureExcludeLocaleIsMutable();
                excludeLocale_.add(value.toStringUtf8());
            }

            @Override
            public List<FormFactor> getFormFactorList() {
                return new Internal.IntListAdapter<FormFactor>(formFactor_, formFactor_converter_);
            }

            @Override
            public int getFormFactorCount() {
                return formFactor_.size();
            }

            @Override
            public FormFactor getFormFactor(int index) {
                FormFactor result = FormFactor.forNumber(formFactor_.getInt(index));
                return result == null ? FormFactor.DESKTOP : result;
            }

            private void ensureFormFactorIsMutable() {
                Internal.IntList tmp = formFactor_;
                if (!tmp.isModifiable()) {
                    formFactor_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setFormFactor(int index, FormFactor value) {
                value.getClass();
                ensureFormFactorIsMutable();
                formFactor_.setInt(index, value.getNumber());
            }

            private void addFormFactor(FormFactor value) {
                value.getClass();
                ensureFormFactorIsMutable();
                formFactor_.addInt(value.getNumber());
            }

            private void addAllFormFactor(Iterable<? extends FormFactor> values) {
                ensureFormFactorIsMutable();
                for (FormFactor value : values) {
                    formFactor_.addInt(value.getNumber());
                }
            }

            private void clearFormFactor() {
                formFactor_ = emptyIntList();
            }

            @Override
            public List<FormFactor> getExcludeFormFactorList() {
                return new Internal.IntListAdapter<FormFactor>(excludeFormFactor_, excludeFormFactor_converter_);
            }

            @Override
            public int getExcludeFormFactorCount() {
                return excludeFormFactor_.size();
            }

            @Override
            public FormFactor getExcludeFormFactor(int index) {
                FormFactor result = FormFactor.forNumber(excludeFormFactor_.getInt(index));
                return result == null ? FormFactor.DESKTOP : result;
            }

            private void ensureExcludeFormFactorIsMutable() {
                Internal.IntList tmp = excludeFormFactor_;
                if (!tmp.isModifiable()) {
                    excludeFormFactor_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeFormFactor(int index, FormFactor value) {
                value.getClass();
                ensureExcludeFormFactorIsMutable();
                excludeFormFactor_.setInt(index, value.getNumber());
            }

            private void addExcludeFormFactor(FormFactor value) {
                value.getClass();
                ensureExcludeFormFactorIsMutable();
                excludeFormFactor_.addInt(value.getNumber());
            }

            private void addAllExcludeFormFactor(Iterable<? extends FormFactor> values) {
                ensureExcludeFormFactorIsMutable();
                for (FormFactor value : values) {
                    excludeFormFactor_.addInt(value.getNumber());
                }
            }

            private void clearExcludeFormFactor() {
                excludeFormFactor_ = emptyIntList();
            }

            @Override
            public List<String> getHardwareClassList() {
                return hardwareClass_;
            }

            @Override
            public int getHardwareClassCount() {
                return hardwareClass_.size();
            }

            @Override
            public String getHardwareClass(int index) {
                return hardwareClass_.get(index);
            }

            @Override
            public ByteString getHardwareClassBytes(int index) {
                return ByteString.copyFromUtf8(hardwareClass_.get(index));
            }

            private void ensureHardwareClassIsMutable() {
                Internal.ProtobufList<String> tmp = hardwareClass_;
                if (!tmp.isModifiable()) {
                    hardwareClass_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setHardwareClass(int index, String value) {
                value.getClass();
                ensureHardwareClassIsMutable();
                hardwareClass_.set(index, value);
            }

            private void addHardwareClass(String value) {
                value.getClass();
                ensureHardwareClassIsMutable();
                hardwareClass_.add(value);
            }

            private void addAllHardwareClass(Iterable<String> values) {
                ensureHardwareClassIsMutable();
                AbstractMessageLite.addAll(values, hardwareClass_);
            }

            private void clearHardwareClass() {
                hardwareClass_ = emptyProtobufList();
            }

            private void addHardwareClassBytes(ByteString value) {
                ensureHardwareClassIsMutable();
                hardwareClass_.add(value.toStringUtf8());
            }

            @Override
            public List<String> getExcludeHardwareClassList() {
                return excludeHardwareClass_;
            }

            @Override
            public int getExcludeHardwareClassCount() {
                return excludeHardwareClass_.size();
            }

            @Override
            public String getExcludeHardwareClass(int index) {
                return excludeHardwareClass_.get(index);
            }

            @Override
            public ByteString getExcludeHardwareClassBytes(int index) {
                return ByteString.copyFromUtf8(excludeHardwareClass_.get(index));
            }

            private void ensureExcludeHardwareClassIsMutable() {
                Internal.ProtobufList<String> tmp = excludeHardwareClass_;
                if (!tmp.isModifiable()) {
                    excludeHardwareClass_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeHardwareClass(int index, String value) {
                value.getClass();
                ensureExcludeHardwareClassIsMutable();
                excludeHardwareClass_.set(index, value);
            }

            private void addExcludeHardwareClass(String value) {
                value.getClass();
                ensureExcludeHardwareClassIsMutable();
                excludeHardwareClass_.add(value);
            }

            private void addAllExcludeHardwareClass(Iterable<String> values) {
                ensureExcludeHardwareClassIsMutable();
                AbstractMessageLite.addAll(values, excludeHardwareClass_);
            }

            private void clearExcludeHardwareClass() {
                excludeHardwareClass_ = emptyProtobufList();
            }

            private void addExcludeHardwareClassBytes(ByteString value) {
                ensureExcludeHardwareClassIsMutable();
                excludeHardwareClass_.add(value.toStringUtf8());
            }

            @Override
            public List<String> getCountryList() {
                return country_;
            }

            @Override
            public int getCountryCount() {
                return country_.size();
            }

            @Override
            public String getCountry(int index) {
                return country_.get(index);
            }

            @Override
            public ByteString getCountryBytes(int index) {
                return ByteString.copyFromUtf8(country_.get(index));
            }

            private void ensureCountryIsMutable() {
                Internal.ProtobufList<String> tmp = country_;
                if (!tmp.isModifiable()) {
                    country_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCountry(int index, String value) {
                value.getClass();
                ensureCountryIsMutable();
                country_.set(index, value);
            }

            private void addCountry(String value) {
                value.getClass();
                ensureCountryIsMutable();
                country_.add(value);
            }

            private void addAllCountry(Iterable<String> values) {
                ensureCountryIsMutable();
                AbstractMessageLite.addAll(values, country_);
            }

            private void clearCountry() {
                country_ = emptyProtobufList();
            }

            private void addCountryBytes(ByteString value) {
                ensureCountryIsMutable();
                country_.add(value.toStringUtf8());
            }

            @Override
            public List<String> getExcludeCountryList() {
                return excludeCountry_;
            }

            @Override
            public int getExcludeCountryCount() {
                return excludeCountry_.size();
            }

            @Override
            public String getExcludeCountry(int index) {
                return excludeCountry_.get(index);
            }

            @Override
            public ByteString getExcludeCountryBytes(int index) {
                return ByteString.copyFromUtf8(excludeCountry_.get(index));
            }

            private void ensureExcludeCountryIsMutable() {
                Internal.ProtobufList<String> tmp = excludeCountry_;
                if (!tmp.isModifiable()) {
                    excludeCountry_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeCountry(int index, String value) {
                value.getClass();
                ensureExcludeCountryIsMutable();
                excludeCountry_.set(index, value);
            }

            private void addExcludeCountry(String value) {
                value.getClass();
                ensureExcludeCountryIsMutable();
                excludeCountry_.add(value);
            }

            private void addAllExcludeCountry(Iterable<String> values) {
                ensureExcludeCountryIsMutable();
                AbstractMessageLite.addAll(values, excludeCountry_);
            }

            private void clearExcludeCountry() {
                excludeCountry_ = emptyProtobufList();
            }

            private void addExcludeCountryBytes(ByteString value) {
                ensureExcludeCountryIsMutable();
                excludeCountry_.add(value.toStringUtf8());
            }

            @Override
            public boolean hasIsLowEndDevice() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public boolean getIsLowEndDevice() {
                return isLowEndDevice_;
            }

            private void setIsLowEndDevice(boolean value) {
                bitField0_ |= 0x00000040;
                isLowEndDevice_ = value;
            }

            private void clearIsLowEndDevice() {
                bitField0_ &= ~0x00000040;
                isLowEndDevice_ = false;
            }

            @Override
            public boolean hasIsEnterprise() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public boolean getIsEnterprise() {
                return isEnterprise_;
            }

            private void setIsEnterprise(boolean value) {
                bitField0_ |= 0x00000080;
                isEnterprise_ = value;
            }

            private void clearIsEnterprise() {
                bitField0_ &= ~0x00000080;
                isEnterprise_ = false;
            }

            @Override
            public boolean hasPolicyRestriction() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            @Override
            public PolicyRestriction getPolicyRestriction() {
                PolicyRestriction result = PolicyRestriction.forNumber(policyRestriction_);
                return result == null ? PolicyRestriction.NONE : result;
            }

            private void setPolicyRestriction(PolicyRestriction value) {
                policyRestriction_ = value.getNumber();
                bitField0_ |= 0x00000100;
            }

            private void clearPolicyRestriction() {
                bitField0_ &= ~0x00000100;
                policyRestriction_ = 0;
            }

            @Override
            public List<CpuArchitecture> getCpuArchitectureList() {
                return new Internal.IntListAdapter<CpuArchitecture>(cpuArchitecture_, cpuArchitecture_converter_);
            }

            @Override
            public int getCpuArchitectureCount() {
                return cpuArchitecture_.size();
            }

            @Override
            public CpuArchitecture getCpuArchitecture(int index) {
                CpuArchitecture result = CpuArchitecture.forNumber(cpuArchitecture_.getInt(index));
                return result == null ? CpuArchitecture.X86_64 : result;
            }

            private void ensureCpuArchitectureIsMutable() {
                Internal.IntList tmp = cpuArchitecture_;
                if (!tmp.isModifiable()) {
                    cpuArchitecture_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCpuArchitecture(int index, CpuArchitecture value) {
                value.getClass();
                ensureCpuArchitectureIsMutable();
                cpuArchitecture_.setInt(index, value.getNumber());
            }

            private void addCpuArchitecture(CpuArchitecture value) {
                value.getClass();
                ensureCpuArchitectureIsMutable();
                cpuArchitecture_.addInt(value.getNumber());
            }

            private void addAllCpuArchitecture(Iterable<? extends CpuArchitecture> values) {
                ensureCpuArchitectureIsMutable();
                for (CpuArchitecture value : values) {
                    cpuArchitecture_.addInt(value.getNumber());
                }
            }

            private void clearCpuArchitecture() {
                cpuArchitecture_ = emptyIntList();
            }

            @Override
            public List<CpuArchitecture> getExcludeCpuArchitectureList() {
                return new Internal.IntListAdapter<CpuArchitecture>(excludeCpuArchitecture_, excludeCpuArchitecture_converter_);
            }

            @Override
            public int getExcludeCpuArchitectureCount() {
                return excludeCpuArchitecture_.size();
            }

            @Override
            public CpuArchitecture getExcludeCpuArchitecture(int index) {
                CpuArchitecture result = CpuArchitecture.forNumber(excludeCpuArchitecture_.getInt(index));
                return result == null ? CpuArchitecture.X86_64 : result;
            }

            private void ensureExcludeCpuArchitectureIsMutable() {
                Internal.IntList tmp = excludeCpuArchitecture_;
                if (!tmp.isModifiable()) {
                    excludeCpuArchitecture_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeCpuArchitecture(int index, CpuArchitecture value) {
                value.getClass();
                ensureExcludeCpuArchitectureIsMutable();
                excludeCpuArchitecture_.setInt(index, value.getNumber());
            }

            private void addExcludeCpuArchitecture(CpuArchitecture value) {
                value.getClass();
                ensureExcludeCpuArchitectureIsMutable();
                excludeCpuArchitecture_.addInt(value.getNumber());
            }

            private void addAllExcludeCpuArchitecture(Iterable<? extends CpuArchitecture> values) {
                ensureExcludeCpuArchitectureIsMutable();
                for (CpuArchitecture value : values) {
                    excludeCpuArchitecture_.addInt(value.getNumber());
                }
            }

            private void clearExcludeCpuArchitecture() {
                excludeCpuArchitecture_ = emptyIntList();
            }

            @Override
            public List<Long> getGoogleGroupList() {
                return googleGroup_;
            }

            @Override
            public int getGoogleGroupCount() {
                return googleGroup_.size();
            }

            @Override
            public long getGoogleGroup(int index) {
                return googleGroup_.getLong(index);
            }

            private void ensureGoogleGroupIsMutable() {
                Internal.LongList tmp = googleGroup_;
                if (!tmp.isModifiable()) {
                    googleGroup_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setGoogleGroup(int index, long value) {
                ensureGoogleGroupIsMutable();
                googleGroup_.setLong(index, value);
            }

            private void addGoogleGroup(long value) {
                ensureGoogleGroupIsMutable();
                googleGroup_.addLong(value);
            }

            private void addAllGoogleGroup(Iterable<? extends Long> values) {
                ensureGoogleGroupIsMutable();
                AbstractMessageLite.addAll(values, googleGroup_);
            }

            private void clearGoogleGroup() {
                googleGroup_ = emptyLongList();
            }

            @Override
            public List<Long> getExcludeGoogleGroupList() {
                return excludeGoogleGroup_;
            }

            @Override
            public int getExcludeGoogleGroupCount() {
                return excludeGoogleGroup_.size();
            }

            @Override
            public long getExcludeGoogleGroup(int index) {
                return excludeGoogleGroup_.getLong(index);
            }

            private void ensureExcludeGoogleGroupIsMutable() {
                Internal.LongList tmp = excludeGoogleGroup_;
                if (!tmp.isModifiable()) {
                    excludeGoogleGroup_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setExcludeGoogleGroup(int index, long value) {
                ensureExcludeGoogleGroupIsMutable();
                excludeGoogleGroup_.setLong(index, value);
            }

            private void addExcludeGoogleGroup(long value) {
                ensureExcludeGoogleGroupIsMutable();
                excludeGoogleGroup_.addLong(value);
            }

            private void addAllExcludeGoogleGroup(Iterable<? extends Long> values) {
                ensureExcludeGoogleGroupIsMutable();
                AbstractMessageLite.addAll(values, excludeGoogleGroup_);
            }

            private void clearExcludeGoogleGroup() {
                excludeGoogleGroup_ = emptyLongList();
            }

            public static Filter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(
                    ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Filter parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Filter parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(
                    byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Filter parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Filter parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseDelimitedFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Filter parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Filter prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            // Every mutator copies the wrapped instance before changing it; reads go straight to it.
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        Filter, Builder> implements
                    FilterOrBuilder {
                private Builder() {
                    // A new builder wraps the shared default Filter, not a fresh copy. Until the
                    // first mutator runs, every has method reports false and every list is empty.
                    // The shared default must never be written to. That holds only because each
                    // mutator below calls copyOnWrite before it touches instance.
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasStartDate() {
                  // has and get answer different questions. On an unset field, getStartDate
                  // returns the field's default value, so an unset date and a date equal to that
                  // default look the same through the getter alone. Check hasStartDate first when
                  // the difference matters.
                  return instance.hasStartDate();
                }

                @Override
                public long getStartDate() {
                  return instance.getStartDate();
                }

                public Builder setStartDate(long value) {
                  // copyOnWrite has to run before the write on the next line. If the two were
                  // swapped, the write would land on whatever instance still points at, which can
                  // be the shared default or a message already handed out by build.
                  copyOnWrite();
                  instance.setStartDate(value);
                  // Every mutator returns this so calls can be chained, for example
                  // setStartDate(a).setEndDate(b).
                  return this;
                }

                /**
                 * Clearing removes presence, so hasStartDate becomes false afterwards. Calling
                 * setStartDate with the default value is not the same thing, because has stays
                 * true.
                 */
                public Builder clearStartDate() {
                  copyOnWrite();
                  instance.clearStartDate();
                  return this;
                }

                @Override
                public boolean hasEndDate() {
                  return instance.hasEndDate();
                }

                @Override
                public long getEndDate() {
                  return instance.getEndDate();
                }

                public Builder setEndDate(long value) {
                  copyOnWrite();
                  instance.setEndDate(value);
                  return this;
                }

                public Builder clearEndDate() {
                  copyOnWrite();
                  instance.clearEndDate();
                  return this;
                }

                @Override
                public boolean hasMinVersion() {
                  return instance.hasMinVersion();
                }

                @Override
                public String getMinVersion() {
                  return instance.getMinVersion();
                }

                @Override
                public com.google.protobuf.ByteString
                    getMinVersionBytes() {
                  return instance.getMinVersionBytes();
                }

                /**
                 * This String setter and setMinVersionBytes write the same field, and the last one
                 * called wins. getMinVersion and getMinVersionBytes read that one value back in
                 * its two forms.
                 */
                public Builder setMinVersion(String value) {
                  copyOnWrite();
                  instance.setMinVersion(value);
                  return this;
                }

                public Builder clearMinVersion() {
                  copyOnWrite();
                  instance.clearMinVersion();
                  return this;
                }

                /**
                 * Sets the field from bytes instead of a String. getMinVersion later returns those
                 * bytes decoded as UTF-8 text.
                 */
                public Builder setMinVersionBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.setMinVersionBytes(value);
                  return this;
                }

                @Override
                public boolean hasMaxVersion() {
                  return instance.hasMaxVersion();
                }

                @Override
                public String getMaxVersion() {
                  return instance.getMaxVersion();
                }

                @Override
                public com.google.protobuf.ByteString
                    getMaxVersionBytes() {
                  return instance.getMaxVersionBytes();
                }

                public Builder setMaxVersion(String value) {
                  copyOnWrite();
                  instance.setMaxVersion(value);
                  return this;
                }

                public Builder clearMaxVersion() {
                  copyOnWrite();
                  instance.clearMaxVersion();
                  return this;
                }

                public Builder setMaxVersionBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.setMaxVersionBytes(value);
                  return this;
                }

                @Override
                public boolean hasMinOsVersion() {
                  return instance.hasMinOsVersion();
                }

                @Override
                public String getMinOsVersion() {
                  return instance.getMinOsVersion();
                }

                @Override
                public com.google.protobuf.ByteString
                    getMinOsVersionBytes() {
                  return instance.getMinOsVersionBytes();
                }

                public Builder setMinOsVersion(String value) {
                  copyOnWrite();
                  instance.setMinOsVersion(value);
                  return this;
                }

                public Builder clearMinOsVersion() {
                  copyOnWrite();
                  instance.clearMinOsVersion();
                  return this;
                }

                public Builder setMinOsVersionBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.setMinOsVersionBytes(value);
                  return this;
                }

                @Override
                public boolean hasMaxOsVersion() {
                  return instance.hasMaxOsVersion();
                }

                @Override
                public String getMaxOsVersion() {
                  return instance.getMaxOsVersion();
                }

                @Override
                public com.google.protobuf.ByteString
                    getMaxOsVersionBytes() {
                  return instance.getMaxOsVersionBytes();
                }

                public Builder setMaxOsVersion(String value) {
                  copyOnWrite();
                  instance.setMaxOsVersion(value);
                  return this;
                }

                public Builder clearMaxOsVersion() {
                  copyOnWrite();
                  instance.clearMaxOsVersion();
                  return this;
                }

                public Builder setMaxOsVersionBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.setMaxOsVersionBytes(value);
                  return this;
                }


                @Override
                public java.util.List<Channel> getChannelList() {
                  return instance.getChannelList();
                }

                @Override
                public int getChannelCount() {
                  return instance.getChannelCount();
                }

                @Override
                public Channel getChannel(int index) {
                  // index must be from 0 to getChannelCount() minus one, checked against the
                  // current instance.
                  return instance.getChannel(index);
                }

                /**
                 * Replaces the element at index and never grows the list. index must name an
                 * existing entry, from 0 to getChannelCount() minus one; with two channels, only 0
                 * and 1 are valid. Use addChannel to append.
                 */
                public Builder setChannel(
                    int index, Channel value) {
                  copyOnWrite();
                  instance.setChannel(index, value);
                  return this;
                }

                /**
                 * Appends one value at the end. Repeated fields keep duplicates, so adding the
                 * same channel twice stores it twice.
                 */
                public Builder addChannel(Channel value) {
                  copyOnWrite();
                  instance.addChannel(value);
                  return this;
                }

                /**
                 * Appends every value in iteration order after the existing entries. Call
                 * clearChannel first to replace the whole list. An empty iterable leaves the list
                 * unchanged.
                 */
                public Builder addAllChannel(
                    Iterable<? extends Channel> values) {
                  copyOnWrite();
                  instance.addAllChannel(values);
                  return this;
                }

                /**
                 * Leaves an empty list, so getChannelCount returns 0 afterwards.
                 */
                public Builder clearChannel() {
                  copyOnWrite();
                  instance.clearChannel();
                  return this;
                }


                @Override
                public java.util.List<Platform> getPlatformList() {
                  return instance.getPlatformList();
                }

                @Override
                public int getPlatformCount() {
                  return instance.getPlatformCount();
                }

                @Override
                public Platform getPlatform(int index) {
                  return instance.getPlatform(index);
                }

                public Builder setPlatform(
                    int index, Platform value) {
                  copyOnWrite();
                  instance.setPlatform(index, value);
                  return this;
                }

                public Builder addPlatform(Platform value) {
                  copyOnWrite();
                  instance.addPlatform(value);
                  return this;
                }

                public Builder addAllPlatform(
                    Iterable<? extends Platform> values) {
                  copyOnWrite();
                  instance.addAllPlatform(values);
                  return this;
                }

                public Builder clearPlatform() {
                  copyOnWrite();
                  instance.clearPlatform();
                  return this;
                }


                @Override
                public java.util.List<String> getLocaleList() {
                  // The list is wrapped so a caller cannot add, remove or replace entries through
                  // it and so skip copyOnWrite. Changes have to go through setLocale, addLocale
                  // and the other mutators below.
                  return java.util.Collections.unmodifiableList(
                      instance.getLocaleList());
                }
                @Override
                public int getLocaleCount() {
                  return instance.getLocaleCount();
                }
                @Override
                public String getLocale(int index) {
                  return instance.getLocale(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getLocaleBytes(int index) {
                  return instance.getLocaleBytes(index);
                }
                public Builder setLocale(
                    int index, String value) {
                  copyOnWrite();
                  instance.setLocale(index, value);
                  return this;
                }
                /**
                 * Appends one String entry. addLocaleBytes appends to the same list, so mixing the
                 * two gives one list in call order.
                 */
                public Builder addLocale(
                    String value) {
                  copyOnWrite();
                  instance.addLocale(value);
                  return this;
                }
                public Builder addAllLocale(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllLocale(values);
                  return this;
                }
                public Builder clearLocale() {
                  copyOnWrite();
                  instance.clearLocale();
                  return this;
                }
                /**
                 * Appends a bytes entry to the same list that addLocale uses. getLocale(index)
                 * returns it as text.
                 */
                public Builder addLocaleBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addLocaleBytes(value);
                  return this;
                }

                @Override
                public java.util.List<String> getExcludeLocaleList() {
                  return java.util.Collections.unmodifiableList(
                      instance.getExcludeLocaleList());
                }
                @Override
                public int getExcludeLocaleCount() {
                  return instance.getExcludeLocaleCount();
                }
                @Override
                public String getExcludeLocale(int index) {
                  return instance.getExcludeLocale(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getExcludeLocaleBytes(int index) {
                  return instance.getExcludeLocaleBytes(index);
                }
                /**
                 * Like setLocale, this replaces an existing entry. index must be below
                 * getExcludeLocaleCount().
                 */
                public Builder setExcludeLocale(
                    int index, String value) {
                  copyOnWrite();
                  instance.setExcludeLocale(index, value);
                  return this;
                }
                public Builder addExcludeLocale(
                    String value) {
                  copyOnWrite();
                  instance.addExcludeLocale(value);
                  return this;
                }
                public Builder addAllExcludeLocale(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllExcludeLocale(values);
                  return this;
                }
                public Builder clearExcludeLocale() {
                  copyOnWrite();
                  instance.clearExcludeLocale();
                  return this;
                }
                public Builder addExcludeLocaleBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addExcludeLocaleBytes(value);
                  return this;
                }


                @Override
                public java.util.List<FormFactor> getFormFactorList() {
                  return instance.getFormFactorList();
                }

                @Override
                public int getFormFactorCount() {
                  return instance.getFormFactorCount();
                }

                @Override
                public FormFactor getFormFactor(int index) {
                  return instance.getFormFactor(index);
                }

                /**
                 * index must be below getFormFactorCount(). Each form-factor list has its own set,
                 * add, addAll and clear methods.
                 */
                public Builder setFormFactor(
                    int index, FormFactor value) {
                  copyOnWrite();
                  instance.setFormFactor(index, value);
                  return this;
                }

                public Builder addFormFactor(FormFactor value) {
                  copyOnWrite();
                  instance.addFormFactor(value);
                  return this;
                }

                public Builder addAllFormFactor(
                    Iterable<? extends FormFactor> values) {
                  copyOnWrite();
                  instance.addAllFormFactor(values);
                  return this;
                }

                public Builder clearFormFactor() {
                  copyOnWrite();
                  instance.clearFormFactor();
                  return this;
                }


                @Override
                public java.util.List<FormFactor> getExcludeFormFactorList() {
                  return instance.getExcludeFormFactorList();
                }

                @Override
                public int getExcludeFormFactorCount() {
                  return instance.getExcludeFormFactorCount();
                }

                @Override
                public FormFactor getExcludeFormFactor(int index) {
                  return instance.getExcludeFormFactor(index);
                }

                public Builder setExcludeFormFactor(
                    int index, FormFactor value) {
                  copyOnWrite();
                  instance.setExcludeFormFactor(index, value);
                  return this;
                }

                public Builder addExcludeFormFactor(FormFactor value) {
                  copyOnWrite();
                  instance.addExcludeFormFactor(value);
                  return this;
                }

                public Builder addAllExcludeFormFactor(
                    Iterable<? extends FormFactor> values) {
                  copyOnWrite();
                  instance.addAllExcludeFormFactor(values);
                  return this;
                }

                public Builder clearExcludeFormFactor() {
                  copyOnWrite();
                  instance.clearExcludeFormFactor();
                  return this;
                }


                @Override
                public java.util.List<String> getHardwareClassList() {
                  return java.util.Collections.unmodifiableList(
                      instance.getHardwareClassList());
                }
                @Override
                public int getHardwareClassCount() {
                  return instance.getHardwareClassCount();
                }
                @Override
                public String getHardwareClass(int index) {
                  return instance.getHardwareClass(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getHardwareClassBytes(int index) {
                  return instance.getHardwareClassBytes(index);
                }
                /**
                 * Replaces, does not insert. index must be below getHardwareClassCount().
                 * addHardwareClass is the way to append.
                 */
                public Builder setHardwareClass(
                    int index, String value) {
                  copyOnWrite();
                  instance.setHardwareClass(index, value);
                  return this;
                }
                public Builder addHardwareClass(
                    String value) {
                  copyOnWrite();
                  instance.addHardwareClass(value);
                  return this;
                }
                public Builder addAllHardwareClass(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllHardwareClass(values);
                  return this;
                }
                public Builder clearHardwareClass() {
                  copyOnWrite();
                  instance.clearHardwareClass();
                  return this;
                }
                public Builder addHardwareClassBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addHardwareClassBytes(value);
                  return this;
                }

                @Override
                public java.util.List<String> getExcludeHardwareClassList() {
                  return java.util.Collections.unmodifiableList(
                      instance.getExcludeHardwareClassList());
                }
                @Override
                public int getExcludeHardwareClassCount() {
                  return instance.getExcludeHardwareClassCount();
                }
                @Override
                public String getExcludeHardwareClass(int index) {
                  return instance.getExcludeHardwareClass(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getExcludeHardwareClassBytes(int index) {
                  return instance.getExcludeHardwareClassBytes(index);
                }
                public Builder setExcludeHardwareClass(
                    int index, String value) {
                  copyOnWrite();
                  instance.setExcludeHardwareClass(index, value);
                  return this;
                }
                public Builder addExcludeHardwareClass(
                    String value) {
                  copyOnWrite();
                  instance.addExcludeHardwareClass(value);
                  return this;
                }
                public Builder addAllExcludeHardwareClass(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllExcludeHardwareClass(values);
                  return this;
                }
                public Builder clearExcludeHardwareClass() {
                  copyOnWrite();
                  instance.clearExcludeHardwareClass();
                  return this;
                }
                public Builder addExcludeHardwareClassBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addExcludeHardwareClassBytes(value);
                  return this;
                }


                @Override
                public java.util.List<String> getCountryList() {
                  return java.util.Collections.unmodifiableList(
                      instance.getCountryList());
                }
                @Override
                public int getCountryCount() {
                  return instance.getCountryCount();
                }
                @Override
                public String getCountry(int index) {
                  return instance.getCountry(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getCountryBytes(int index) {
                  return instance.getCountryBytes(index);
                }
                /**
                 * index must be below getCountryCount(). Use addCountry to grow the list.
                 */
                public Builder setCountry(
                    int index, String value) {
                  copyOnWrite();
                  instance.setCountry(index, value);
                  return this;
                }
                public Builder addCountry(
                    String value) {
                  copyOnWrite();
                  instance.addCountry(value);
                  return this;
                }
                public Builder addAllCountry(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllCountry(values);
                  return this;
                }
                public Builder clearCountry() {
                  copyOnWrite();
                  instance.clearCountry();
                  return this;
                }
                public Builder addCountryBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addCountryBytes(value);
                  return this;
                }

                @Override
                public java.util.List<String> getExcludeCountryList() {
                  return java.util.Collections.unmodifiableList(
                      instance.getExcludeCountryList());
                }
                @Override
                public int getExcludeCountryCount() {
                  return instance.getExcludeCountryCount();
                }
                @Override
                public String getExcludeCountry(int index) {
                  return instance.getExcludeCountry(index);
                }
                @Override
                public com.google.protobuf.ByteString
                    getExcludeCountryBytes(int index) {
                  return instance.getExcludeCountryBytes(index);
                }
                public Builder setExcludeCountry(
                    int index, String value) {
                  copyOnWrite();
                  instance.setExcludeCountry(index, value);
                  return this;
                }
                public Builder addExcludeCountry(
                    String value) {
                  copyOnWrite();
                  instance.addExcludeCountry(value);
                  return this;
                }
                public Builder addAllExcludeCountry(
                    Iterable<String> values) {
                  copyOnWrite();
                  instance.addAllExcludeCountry(values);
                  return this;
                }
                public Builder clearExcludeCountry() {
                  copyOnWrite();
                  instance.clearExcludeCountry();
                  return this;
                }
                public Builder addExcludeCountryBytes(
                    com.google.protobuf.ByteString value) {
                  copyOnWrite();
                  instance.addExcludeCountryBytes(value);
                  return this;
                }

                @Override
                public boolean hasIsLowEndDevice() {
                  return instance.hasIsLowEndDevice();
                }
                @Override
                public boolean getIsLowEndDevice() {
                  return instance.getIsLowEndDevice();
                }
                /**
                 * This follows the same presence rule as the dates. setIsLowEndDevice(false) marks
                 * the field present with the value false, which differs from clearIsLowEndDevice,
                 * where hasIsLowEndDevice turns false.
                 */
                public Builder setIsLowEndDevice(boolean value) {
                  copyOnWrite();
                  instance.setIsLowEndDevice(value);
                  return this;
                }
                public Builder clearIsLowEndDevice() {
                  copyOnWrite();
                  instance.clearIsLowEndDevice();
                  return this;
                }

                @Override
                public boolean hasIsEnterprise() {
                  return instance.hasIsEnterprise();
                }
                @Override
                public boolean getIsEnterprise() {
                  return instance.getIsEnterprise();
                }
                /**
                 * Passing false here still sets presence. Only clearIsEnterprise makes
                 * hasIsEnterprise false again.
                 */
                public Builder setIsEnterprise(boolean value) {
                  copyOnWrite();
                  instance.setIsEnterprise(value);
                  return this;
                }
                public Builder clearIsEnterprise() {
                  copyOnWrite();
                  instance.clearIsEnterprise();
                  return this;
                }

                @Override
                public boolean hasPolicyRestriction() {
                  return instance.hasPolicyRestriction();
                }
                @Override
                public PolicyRestriction getPolicyRestriction() {
                  return instance.getPolicyRestriction();
                }
                /**
                 * PolicyRestriction holds one value, not a list. Setting it replaces any earlier
                 * value.
                 */
                public Builder setPolicyRestriction(PolicyRestriction value) {
                  copyOnWrite();
                  instance.setPolicyRestriction(value);
                  return this;
                }
                public Builder clearPolicyRestriction() {
                  copyOnWrite();
                  instance.clearPolicyRestriction();
                  return this;
                }

                @Override
                public java.util.List<CpuArchitecture> getCpuArchitectureList() {
                  return instance.getCpuArchitectureList();
                }

                @Override
                public int getCpuArchitectureCount() {
                  return instance.getCpuArchitectureCount();
                }

                @Override
                public CpuArchitecture getCpuArchitecture(int index) {
                  return instance.getCpuArchitecture(index);
                }

                /**
                 * index must be below getCpuArchitectureCount(). To append, use
                 * addCpuArchitecture.
                 */
                public Builder setCpuArchitecture(
                    int index, CpuArchitecture value) {
                  copyOnWrite();
                  instance.setCpuArchitecture(index, value);
                  return this;
                }

                public Builder addCpuArchitecture(CpuArchitecture value) {
                  copyOnWrite();
                  instance.addCpuArchitecture(value);
                  return this;
                }

                public Builder addAllCpuArchitecture(
                    Iterable<? extends CpuArchitecture> values) {
                  copyOnWrite();
                  instance.addAllCpuArchitecture(values);
                  return this;
                }

                public Builder clearCpuArchitecture() {
                  copyOnWrite();
                  instance.clearCpuArchitecture();
                  return this;
                }

                @Override
                public java.util.List<CpuArchitecture> getExcludeCpuArchitectureList() {
                  return instance.getExcludeCpuArchitectureList();
                }

                @Override
                public int getExcludeCpuArchitectureCount() {
                  return instance.getExcludeCpuArchitectureCount();
                }

                @Override
                public CpuArchitecture getExcludeCpuArchitecture(int index) {
                  return instance.getExcludeCpuArchitecture(index);
                }

                public Builder setExcludeCpuArchitecture(
                    int index, CpuArchitecture value) {
                  copyOnWrite();
                  instance.setExcludeCpuArchitecture(index, value);
                  return this;
                }

                public Builder addExcludeCpuArchitecture(CpuArchitecture value) {
                  copyOnWrite();
                  instance.addExcludeCpuArchitecture(value);
                  return this;
                }

                public Builder addAllExcludeCpuArchitecture(
                    Iterable<? extends CpuArchitecture> values) {
                  copyOnWrite();
                  instance.addAllExcludeCpuArchitecture(values);
                  return this;
                }

                public Builder clearExcludeCpuArchitecture() {
                  copyOnWrite();
                  instance.clearExcludeCpuArchitecture();
                  return this;
                }


                @Override
                public java.util.List<Long> getGoogleGroupList() {
                  // This list is wrapped like the string lists: the boxed Long view is read-only,
                  // so group ids change only through the mutators below.
                  return java.util.Collections.unmodifiableList(instance.getGoogleGroupList());
                }

                @Override
                public int getGoogleGroupCount() {
                  return instance.getGoogleGroupCount();
                }
                @Override
                public long getGoogleGroup(int index) {
                  return instance.getGoogleGroup(index);
                }
                /**
                 * index must be below getGoogleGroupCount(). This overwrites the group id already
                 * stored at that position.
                 */
                public Builder setGoogleGroup(
                    int index, long value) {
                  copyOnWrite();
                  instance.setGoogleGroup(index, value);
                  return this;
                }
                /**
                 * Takes a primitive long, so a single add can never pass a null. addAllGoogleGroup
                 * takes boxed Long values instead.
                 */
                public Builder addGoogleGroup(long value) {
                  copyOnWrite();
                  instance.addGoogleGroup(value);
                  return this;
                }
                /**
                 * Appends in iteration order after the existing ids. Values arrive boxed, unlike
                 * addGoogleGroup, which takes a primitive long.
                 */
                public Builder addAllGoogleGroup(
                    Iterable<? extends Long> values) {
                  copyOnWrite();
                  instance.addAllGoogleGroup(values);
                  return this;
                }
                public Builder clearGoogleGroup() {
                  copyOnWrite();
                  instance.clearGoogleGroup();
                  return this;
                }

                @Override
                public java.util.List<Long> getExcludeGoogleGroupList() {
                  return java.util.Collections.unmodifiableList(instance.getExcludeGoogleGroupList());
                }

                @Override
                public int getExcludeGoogleGroupCount() {
                  return instance.getExcludeGoogleGroupCount();
                }
                @Override
                public long getExcludeGoogleGroup(int index) {
                  return instance.getExcludeGoogleGroup(index);
                }
                public Builder setExcludeGoogleGroup(
                    int index, long value) {
                  copyOnWrite();
                  instance.setExcludeGoogleGroup(index, value);
                  return this;
                }
                /**
                 * Takes a primitive long, like addGoogleGroup. Duplicate ids are kept.
                 */
                public Builder addExcludeGoogleGroup(long value) {
                  copyOnWrite();
                  instance.addExcludeGoogleGroup(value);
                  return this;
                }
                public Builder addAllExcludeGoogleGroup(
                    Iterable<? extends Long> values) {
                  copyOnWrite();
                  instance.addAllExcludeGoogleGroup(values);
                  return this;
                }
                public Builder clearExcludeGoogleGroup() {
                  copyOnWrite();
                  instance.clearExcludeGoogleGroup();
                  return this;
                }

            }

            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        {
                            return new Filter();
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
                                        "startDate_",
                                        "endDate_",
                                        "minVersion_",
                                        "maxVersion_",
                                        "minOsVersion_",
                                        "maxOsVersion_",
                                        "channel_",
                                        Channel.internalGetVerifier(),
                                        "platform_",
                                        Platform.internalGetVerifier(),
                                        "locale_",
                                        "excludeLocale_",
                                        "formFactor_",
                                        FormFactor.internalGetVerifier(),
                                        "excludeFormFactor_",
                                        FormFactor.internalGetVerifier(),
                                        "hardwareClass_",
                                        "excludeHardwareClass_",
                                        "country_",
                                        "excludeCountry_",
                                        "isLowEndDevice_",
                                        "isEnterprise_",
                                        "policyRestriction_",
                                        PolicyRestriction.internalGetVerifier(),
                                        "cpuArchitecture_",
                                        CpuArchitecture.internalGetVerifier(),
                                        "excludeCpuArchitecture_",
                                        CpuArchitecture.internalGetVerifier(),
                                        "googleGroup_",
                                        "excludeGoogleGroup_",
                                    };
                            String info =
                                    "\u0001\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u000e"
                                            + "\u0000\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1008"
                                            + "\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008"
                                            + "\u0005\u0007\u081e\b\u081e\t\u001a\n\u001a"
                                            + "\u000b\u081e\f\u081e\r\u001a\u000e\u001a\u000f"
                                            + "\u001a\u0010\u001a\u0011\u1007\u0006\u0012\u1007\u0007"
                                            + "\u0013\u180c\b\u0014\u081e\u0015\u081e\u0016\u0015"
                                            + "\u0017\u0015";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                    case GET_DEFAULT_INSTANCE:
                        {
                            return DEFAULT_INSTANCE;
                        }
                    case GET_PARSER:
                        {
                            Parser<Filter> parser = PARSER;
                            if (parser == null) {
                                synchronized (Filter.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<Filter>(DEFAULT_INSTANCE);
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

            static {
                Filter defaultInstance = new Filter();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(Filter.class, defaultInstance);
            }

            public static Filter getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Filter> PARSER;

            public static Parser<Filter> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
  }

}
