package org.chromium.components.variations;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class StudyOuterClass {

  /**
   * The has* methods tell an unset field apart from one explicitly set to its default value.
   */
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

  public static final class Study extends
      GeneratedMessageLite<Study, Study.Builder> implements
      StudyOrBuilder {

    /**
     * This is the single empty Study that every new Builder starts from.
     */
    private static final Study DEFAULT_INSTANCE;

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
  }
}
