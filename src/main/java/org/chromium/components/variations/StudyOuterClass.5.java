package org.chromium.components.variations;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class StudyOuterClass {

    /**
     * Read-only view shared by the message and its builder. For each optional field, has* tells an
     * unset field apart from one set to its default value, because get* returns the default in
     * both cases.
     */
    public interface StudyOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasName();

        /**
         * The name is also available as raw bytes through getNameBytes; both views read the same
         * field.
         */
        String getName();

        ByteString getNameBytes();

        /**
         * Index-based getExperiment takes 0 to getExperimentCount() - 1.
         */
        List<Study.Experiment> getExperimentList();

        Study.Experiment getExperiment(int index);

        int getExperimentCount();

        boolean hasFilter();

        Study.Filter getFilter();

        boolean hasRandomizationSeed();

        int getRandomizationSeed();

        boolean hasDefaultExperimentName();

        String getDefaultExperimentName();

        ByteString getDefaultExperimentNameBytes();

        boolean hasExpiryDate();

        long getExpiryDate();

        boolean hasLayer();

        LayerOuterClass.LayerMemberReference getLayer();

        boolean hasActivationType();

        Study.ActivationType getActivationType();

        boolean hasConsistency();

        Study.Consistency getConsistency();
    }

    /**
     * Messages are immutable once built; a Builder is the only way to set fields.
     */
    public static final class Study extends
            GeneratedMessageLite<Study, Study.Builder> implements
            StudyOrBuilder {
        /**
         * The shared empty message; builders start from it and copy before their first write.
         */
        private static final Study DEFAULT_INSTANCE;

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
         * Immutable once built; use Experiment.Builder to set fields.
         */
        public static final class Experiment extends
                GeneratedMessageLite<Experiment, Experiment.Builder> implements
                ExperimentOrBuilder {
            private static final Experiment DEFAULT_INSTANCE;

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
        }


    }
}
