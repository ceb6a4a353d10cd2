package org.chromium.components.variations;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StudyOuterClass {
  private StudyOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface StudyOrBuilder extends MessageLiteOrBuilder {
    Study.ActivationType getActivationType();

    Study.Consistency getConsistency();

    String getDefaultExperimentName();

    ByteString getDefaultExperimentNameBytes();

    Study.Experiment getExperiment(int index);

    int getExperimentCount();

    List<Study.Experiment> getExperimentList();

    long getExpiryDate();

    Study.Filter getFilter();

    LayerOuterClass.LayerMemberReference getLayer();

    String getName();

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
  }

}
