package org.chromium.components.variations;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * Holder for the Study message types. It only nests them and keeps no state of its own.
 */
public final class StudyOuterClass {
    /**
     * Read side shared by Study and its builder. Each optional field comes as a has/get pair. A
     * get on an unset field returns the default, so check the matching has first when absence
     * matters.
     */
    public static interface StudyOrBuilder extends
            MessageLiteOrBuilder {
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
     */
    public static final class Study extends
            GeneratedMessageLite<
                Study, Study.Builder> implements
            StudyOrBuilder {
        /**
         * A single Study shared by every reference to the default. Any change to it would show
         * through all of them.
         */
        private static final Study DEFAULT_INSTANCE;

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
        }

    }
}
