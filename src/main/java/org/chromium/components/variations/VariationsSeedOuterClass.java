package org.chromium.components.variations;

import java.util.Collections;

public final  class VariationsSeedOuterClass {
  private VariationsSeedOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface VariationsSeedOrBuilder extends
      // @@protoc_insertion_point(interface_extends:VariationsSeed)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string serial_number = 1;</code>
     * @return Whether the serialNumber field is set.
     */
    boolean hasSerialNumber();
    /**
     * <code>optional string serial_number = 1;</code>
     * @return The serialNumber.
     */
    String getSerialNumber();
    /**
     * <code>optional string serial_number = 1;</code>
     * @return The bytes for serialNumber.
     */
    com.google.protobuf.ByteString
        getSerialNumberBytes();

    /**
     * <code>repeated .Study study = 2;</code>
     */
    java.util.List<StudyOuterClass.Study> 
        getStudyList();
    /**
     * <code>repeated .Study study = 2;</code>
     */
    StudyOuterClass.Study getStudy(int index);
    /**
     * <code>repeated .Study study = 2;</code>
     */
    int getStudyCount();

    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return Whether the countryCode field is set.
     */
    @Deprecated
    boolean hasCountryCode();
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return The countryCode.
     */
    @Deprecated
    String getCountryCode();
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return The bytes for countryCode.
     */
    @Deprecated
    com.google.protobuf.ByteString
        getCountryCodeBytes();

    /**
     * <code>optional string version = 4;</code>
     * @return Whether the version field is set.
     */
    boolean hasVersion();
    /**
     * <code>optional string version = 4;</code>
     * @return The version.
     */
    String getVersion();
    /**
     * <code>optional string version = 4;</code>
     * @return The bytes for version.
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    java.util.List<LayerOuterClass.Layer> 
        getLayersList();
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    LayerOuterClass.Layer getLayers(int index);
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    int getLayersCount();
  }
  /**
   * <pre>
   * These messages are used to store internal variation configurations.
   * </pre>
   *
   * Protobuf type {@code VariationsSeed}
   */
  public static final class VariationsSeed extends
      com.google.protobuf.GeneratedMessageLite<
          VariationsSeed, VariationsSeed.Builder> implements
      // @@protoc_insertion_point(message_implements:VariationsSeed)
      VariationsSeedOrBuilder {
    private VariationsSeed() {
      serialNumber_ = "";
      study_ = emptyProtobufList();
      countryCode_ = "";
      version_ = "";
      layers_ = emptyProtobufList();
    }
    private int bitField0_;
    // Cached initialization state: 2 = not yet computed, 1 = initialized, 0 = not initialized.
    private byte memoizedIsInitialized = 2;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 1;
    private String serialNumber_;
    /**
     * <code>optional string serial_number = 1;</code>
     * @return Whether the serialNumber field is set.
     */
    @Override
    public boolean hasSerialNumber() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string serial_number = 1;</code>
     * @return The serialNumber.
     */
    @Override
    public String getSerialNumber() {
      return serialNumber_;
    }
    /**
     * <code>optional string serial_number = 1;</code>
     * @return The bytes for serialNumber.
     */
    @Override
    public com.google.protobuf.ByteString
        getSerialNumberBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(serialNumber_);
    }
    /**
     * <code>optional string serial_number = 1;</code>
     * @param value The serialNumber to set.
     */
    private void setSerialNumber(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      serialNumber_ = value;
    }
    /**
     * <code>optional string serial_number = 1;</code>
     */
    private void clearSerialNumber() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serialNumber_ = getDefaultInstance().getSerialNumber();
    }
    /**
     * <code>optional string serial_number = 1;</code>
     * @param value The bytes for serialNumber to set.
     */
    private void setSerialNumberBytes(
        com.google.protobuf.ByteString value) {
      serialNumber_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int STUDY_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<StudyOuterClass.Study> study_;
    /**
     * <code>repeated .Study study = 2;</code>
     */
    @Override
    public java.util.List<StudyOuterClass.Study> getStudyList() {
      return study_;
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    public java.util.List<? extends StudyOuterClass.StudyOrBuilder> 
        getStudyOrBuilderList() {
      return study_;
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    @Override
    public int getStudyCount() {
      return study_.size();
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    @Override
    public StudyOuterClass.Study getStudy(int index) {
      return study_.get(index);
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    public StudyOuterClass.StudyOrBuilder getStudyOrBuilder(
        int index) {
      return study_.get(index);
    }
    private void ensureStudyIsMutable() {
      com.google.protobuf.Internal.ProtobufList<StudyOuterClass.Study> tmp = study_;
      if (!tmp.isModifiable()) {
        study_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void setStudy(
        int index, StudyOuterClass.Study value) {
      value.getClass();
  ensureStudyIsMutable();
      study_.set(index, value);
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void addStudy(StudyOuterClass.Study value) {
      value.getClass();
  ensureStudyIsMutable();
      study_.add(value);
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void addStudy(
        int index, StudyOuterClass.Study value) {
      value.getClass();
  ensureStudyIsMutable();
      study_.add(index, value);
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void addAllStudy(
        Iterable<? extends StudyOuterClass.Study> values) {
      ensureStudyIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, study_);
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void clearStudy() {
      study_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Study study = 2;</code>
     */
    private void removeStudy(int index) {
      ensureStudyIsMutable();
      study_.remove(index);
    }

    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    private String countryCode_;
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return Whether the countryCode field is set.
     */
    @Override
    @Deprecated public boolean hasCountryCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return The countryCode.
     */
    @Override
    @Deprecated public String getCountryCode() {
      return countryCode_;
    }
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @return The bytes for countryCode.
     */
    @Override
    @Deprecated public com.google.protobuf.ByteString
        getCountryCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
    }
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @param value The countryCode to set.
     */
    private void setCountryCode(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      countryCode_ = value;
    }
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     */
    private void clearCountryCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      countryCode_ = getDefaultInstance().getCountryCode();
    }
    /**
     * <code>optional string country_code = 3 [deprecated = true];</code>
     * @param value The bytes for countryCode to set.
     */
    private void setCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      countryCode_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private String version_;
    /**
     * <code>optional string version = 4;</code>
     * @return Whether the version field is set.
     */
    @Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string version = 4;</code>
     * @return The version.
     */
    @Override
    public String getVersion() {
      return version_;
    }
    /**
     * <code>optional string version = 4;</code>
     * @return The bytes for version.
     */
    @Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>optional string version = 4;</code>
     * @param value The version to set.
     */
    private void setVersion(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      version_ = value;
    }
    /**
     * <code>optional string version = 4;</code>
     */
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000004);
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>optional string version = 4;</code>
     * @param value The bytes for version to set.
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      version_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int LAYERS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<LayerOuterClass.Layer> layers_;
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    @Override
    public java.util.List<LayerOuterClass.Layer> getLayersList() {
      return layers_;
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    public java.util.List<? extends LayerOuterClass.LayerOrBuilder> 
        getLayersOrBuilderList() {
      return layers_;
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    @Override
    public int getLayersCount() {
      return layers_.size();
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    @Override
    public LayerOuterClass.Layer getLayers(int index) {
      return layers_.get(index);
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    public LayerOuterClass.LayerOrBuilder getLayersOrBuilder(
        int index) {
      return layers_.get(index);
    }
    private void ensureLayersIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LayerOuterClass.Layer> tmp = layers_;
      if (!tmp.isModifiable()) {
        layers_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void setLayers(
        int index, LayerOuterClass.Layer value) {
      value.getClass();
  ensureLayersIsMutable();
      layers_.set(index, value);
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void addLayers(LayerOuterClass.Layer value) {
      value.getClass();
  ensureLayersIsMutable();
      layers_.add(value);
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void addLayers(
        int index, LayerOuterClass.Layer value) {
      value.getClass();
  ensureLayersIsMutable();
      layers_.add(index, value);
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void addAllLayers(
        Iterable<? extends LayerOuterClass.Layer> values) {
      ensureLayersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, layers_);
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void clearLayers() {
      layers_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Layer layers = 6;</code>
     */
    private void removeLayers(int index) {
      ensureLayersIsMutable();
      layers_.remove(index);
    }

    public static VariationsSeed parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VariationsSeed parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VariationsSeed parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VariationsSeed parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VariationsSeed parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VariationsSeed parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VariationsSeed parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VariationsSeed parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VariationsSeed parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VariationsSeed parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VariationsSeed parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VariationsSeed parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VariationsSeed prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * These messages are used to store internal variation configurations.
     * </pre>
     *
     * Protobuf type {@code VariationsSeed}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VariationsSeed, Builder> implements
        // @@protoc_insertion_point(builder_implements:VariationsSeed)
        VariationsSeedOrBuilder {
      // Construct using org.chromium.components.variations.VariationsSeedOuterClass.VariationsSeed.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string serial_number = 1;</code>
       * @return Whether the serialNumber field is set.
       */
      @Override
      public boolean hasSerialNumber() {
        return instance.hasSerialNumber();
      }
      /**
       * <code>optional string serial_number = 1;</code>
       * @return The serialNumber.
       */
      @Override
      public String getSerialNumber() {
        return instance.getSerialNumber();
      }
      /**
       * <code>optional string serial_number = 1;</code>
       * @return The bytes for serialNumber.
       */
      @Override
      public com.google.protobuf.ByteString
          getSerialNumberBytes() {
        return instance.getSerialNumberBytes();
      }
      /**
       * <code>optional string serial_number = 1;</code>
       * @param value The serialNumber to set.
       * @return This builder for chaining.
       */
      public Builder setSerialNumber(
          String value) {
        copyOnWrite();
        instance.setSerialNumber(value);
        return this;
      }
      /**
       * <code>optional string serial_number = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSerialNumber() {
        copyOnWrite();
        instance.clearSerialNumber();
        return this;
      }
      /**
       * <code>optional string serial_number = 1;</code>
       * @param value The bytes for serialNumber to set.
       * @return This builder for chaining.
       */
      public Builder setSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSerialNumberBytes(value);
        return this;
      }

      /**
       * <code>repeated .Study study = 2;</code>
       */
      @Override
      public java.util.List<StudyOuterClass.Study> getStudyList() {
        return Collections.unmodifiableList(
            instance.getStudyList());
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      @Override
      public int getStudyCount() {
        return instance.getStudyCount();
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      @Override
      public StudyOuterClass.Study getStudy(int index) {
        return instance.getStudy(index);
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder setStudy(
          int index, StudyOuterClass.Study value) {
        copyOnWrite();
        instance.setStudy(index, value);
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder setStudy(
          int index, StudyOuterClass.Study.Builder builderForValue) {
        copyOnWrite();
        instance.setStudy(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder addStudy(StudyOuterClass.Study value) {
        copyOnWrite();
        instance.addStudy(value);
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder addStudy(
          int index, StudyOuterClass.Study value) {
        copyOnWrite();
        instance.addStudy(index, value);
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder addStudy(
          StudyOuterClass.Study.Builder builderForValue) {
        copyOnWrite();
        instance.addStudy(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder addStudy(
          int index, StudyOuterClass.Study.Builder builderForValue) {
        copyOnWrite();
        instance.addStudy(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder addAllStudy(
          Iterable<? extends StudyOuterClass.Study> values) {
        copyOnWrite();
        instance.addAllStudy(values);
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder clearStudy() {
        copyOnWrite();
        instance.clearStudy();
        return this;
      }
      /**
       * <code>repeated .Study study = 2;</code>
       */
      public Builder removeStudy(int index) {
        copyOnWrite();
        instance.removeStudy(index);
        return this;
      }

      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @return Whether the countryCode field is set.
       */
      @Override
      @Deprecated public boolean hasCountryCode() {
        return instance.hasCountryCode();
      }
      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @return The countryCode.
       */
      @Override
      @Deprecated public String getCountryCode() {
        return instance.getCountryCode();
      }
      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @return The bytes for countryCode.
       */
      @Override
      @Deprecated public com.google.protobuf.ByteString
          getCountryCodeBytes() {
        return instance.getCountryCodeBytes();
      }
      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @param value The countryCode to set.
       * @return This builder for chaining.
       */
      @Deprecated public Builder setCountryCode(
          String value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }
      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @return This builder for chaining.
       */
      @Deprecated public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }
      /**
       * <code>optional string country_code = 3 [deprecated = true];</code>
       * @param value The bytes for countryCode to set.
       * @return This builder for chaining.
       */
      @Deprecated public Builder setCountryCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeBytes(value);
        return this;
      }

      /**
       * <code>optional string version = 4;</code>
       * @return Whether the version field is set.
       */
      @Override
      public boolean hasVersion() {
        return instance.hasVersion();
      }
      /**
       * <code>optional string version = 4;</code>
       * @return The version.
       */
      @Override
      public String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>optional string version = 4;</code>
       * @return The bytes for version.
       */
      @Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>optional string version = 4;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>optional string version = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>optional string version = 4;</code>
       * @param value The bytes for version to set.
       * @return This builder for chaining.
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      @Override
      public java.util.List<LayerOuterClass.Layer> getLayersList() {
        return Collections.unmodifiableList(
            instance.getLayersList());
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      @Override
      public int getLayersCount() {
        return instance.getLayersCount();
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      @Override
      public LayerOuterClass.Layer getLayers(int index) {
        return instance.getLayers(index);
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder setLayers(
          int index, LayerOuterClass.Layer value) {
        copyOnWrite();
        instance.setLayers(index, value);
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder setLayers(
          int index, LayerOuterClass.Layer.Builder builderForValue) {
        copyOnWrite();
        instance.setLayers(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder addLayers(LayerOuterClass.Layer value) {
        copyOnWrite();
        instance.addLayers(value);
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder addLayers(
          int index, LayerOuterClass.Layer value) {
        copyOnWrite();
        instance.addLayers(index, value);
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder addLayers(
          LayerOuterClass.Layer.Builder builderForValue) {
        copyOnWrite();
        instance.addLayers(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder addLayers(
          int index, LayerOuterClass.Layer.Builder builderForValue) {
        copyOnWrite();
        instance.addLayers(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder addAllLayers(
          Iterable<? extends LayerOuterClass.Layer> values) {
        copyOnWrite();
        instance.addAllLayers(values);
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder clearLayers() {
        copyOnWrite();
        instance.clearLayers();
        return this;
      }
      /**
       * <code>repeated .Layer layers = 6;</code>
       */
      public Builder removeLayers(int index) {
        copyOnWrite();
        instance.removeLayers(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:VariationsSeed)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VariationsSeed();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serialNumber_",
              "study_",
              StudyOuterClass.Study.class,
              "countryCode_",
              "version_",
              "layers_",
              LayerOuterClass.Layer.class,
            };
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0006\u0005\u0000\u0002\u0001\u0001\u1008\u0000"
                + "\u0002\u041b\u0003\u1008\u0001\u0004\u1008\u0002\u0006\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<VariationsSeed> parser = PARSER;
          if (parser == null) {
            synchronized (VariationsSeed.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VariationsSeed>(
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


    // @@protoc_insertion_point(class_scope:VariationsSeed)
    private static final VariationsSeed DEFAULT_INSTANCE;
    static {
      VariationsSeed defaultInstance = new VariationsSeed();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          VariationsSeed.class, defaultInstance);
    }

    public static VariationsSeed getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VariationsSeed> PARSER;

    public static com.google.protobuf.Parser<VariationsSeed> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
