/*
 * Pins down the protobuf classes of the variations seed. A seed that sets nearly every field to a
 * non-default value is serialized, parsed back and checked field by field. A small seed is
 * compared byte for byte with its expected encoding, and unknown enum numbers are shown to be kept
 * as unknown fields and written back unchanged. Truncated input and missing required fields are
 * shown to make parsing throw.
 */
package org.chromium.components.variations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;

import org.chromium.components.variations.LayerOuterClass.Layer;
import org.chromium.components.variations.LayerOuterClass.Layer.LayerMember;
import org.chromium.components.variations.LayerOuterClass.Layer.LayerMember.SlotRange;
import org.chromium.components.variations.LayerOuterClass.LayerMemberReference;
import org.chromium.components.variations.StudyOuterClass.Study;
import org.chromium.components.variations.StudyOuterClass.Study.Channel;
import org.chromium.components.variations.StudyOuterClass.Study.CpuArchitecture;
import org.chromium.components.variations.StudyOuterClass.Study.Experiment;
import org.chromium.components.variations.StudyOuterClass.Study.Experiment.FeatureAssociation;
import org.chromium.components.variations.StudyOuterClass.Study.Experiment.OverrideUIString;
import org.chromium.components.variations.StudyOuterClass.Study.Experiment.Param;
import org.chromium.components.variations.StudyOuterClass.Study.Filter;
import org.chromium.components.variations.StudyOuterClass.Study.Platform;
import org.chromium.components.variations.VariationsSeedOuterClass.VariationsSeed;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class VariationsSeedTest {
    /**
     * The values differ from the defaults, so a field lost between toByteArray and parseFrom fails
     * an assert instead of passing as its default.
     */
    private static VariationsSeed seed() {
        // The two experiments weigh 90 and 10, 100 together, and the second one, Off, is named
        // below as the study's default experiment.
        Experiment on = Experiment.newBuilder().setName("On").setProbabilityWeight(90)
                .setGoogleWebExperimentId(3300001L).setGoogleWebTriggerExperimentId(3300002L)
                .setGoogleWebVisibility(Study.GoogleWebVisibility.FIRST_PARTY)
                .setGoogleAppExperimentId(3300003L).setForcingFlag("force-on")
                .setType(Experiment.Type.NORMAL)
                .addParam(Param.newBuilder().setName("delay_ms").setValue("250"))
                .addParam(Param.newBuilder().setName("mode").setValue("tv"))
                .addOverrideUiString(OverrideUIString.newBuilder().setNameHash(0xCAFEF00D).setValue("Hi"))
                .setFeatureAssociation(FeatureAssociation.newBuilder().addEnableFeature("Fast")
                        .addDisableFeature("Slow").setForcingFeatureOn("FastOn").setForcingFeatureOff("FastOff"))
                .build();
        // DESKTOP sits in both the include and the exclude form-factor lists; only the round trip
        // is tested, not how a filter would be evaluated.
        Filter filter = Filter.newBuilder().setStartDate(1700000000L).setEndDate(1800000000L)
                .setMinVersion("120.0.1").setMaxVersion("130.*").setMinOsVersion("9").setMaxOsVersion("15")
                .addChannel(Channel.BETA).addChannel(Channel.UNKNOWN).addPlatform(Platform.PLATFORM_ANDROID)
                .addLocale("en-US").addExcludeLocale("fr").addFormFactor(Study.FormFactor.DESKTOP)
                .addExcludeFormFactor(Study.FormFactor.DESKTOP).addHardwareClass("tv")
                .addExcludeHardwareClass("phone").addCountry("us").addExcludeCountry("ca")
                .setIsLowEndDevice(false).setIsEnterprise(true)
                .setPolicyRestriction(Study.PolicyRestriction.CRITICAL)
                .addCpuArchitecture(CpuArchitecture.ARM64).addExcludeCpuArchitecture(CpuArchitecture.X86_32)
                .addGoogleGroup(1234567890123L).addExcludeGoogleGroup(42L).build();
        // The study's layer reference points at layer 7 built below, with member 1 and the member
        // list 1 and 2.
        Study first = Study.newBuilder().setName("TvStudy").setExpiryDate(1900000000L)
                .setConsistency(Study.Consistency.PERMANENT).setDefaultExperimentName("Off")
                .addExperiment(on).addExperiment(Experiment.newBuilder().setName("Off").setProbabilityWeight(10))
                .setFilter(filter).setRandomizationSeed(777)
                .setActivationType(Study.ActivationType.ACTIVATE_ON_STARTUP)
                .setLayer(LayerMemberReference.newBuilder().setLayerId(7).setLayerMemberId(1)
                        .addLayerMemberIds(1).addLayerMemberIds(2))
                .build();
        Study second = Study.newBuilder().setName("Second")
                .addExperiment(Experiment.newBuilder().setName("Only").setProbabilityWeight(100)).build();
        // Layer 7 splits its 100 slots between two members: member 1 has 0 to 49 and member 2 has
        // 50 to 99, ranges that meet at 49 and 50 and so cover 0 to 99.
        Layer layer = Layer.newBuilder().setId(7).setNumSlots(100).setSalt(99)
                .setEntropyMode(Layer.EntropyMode.LOW)
                .addMembers(LayerMember.newBuilder().setId(1).addSlots(SlotRange.newBuilder().setStart(0).setEnd(49)))
                .addMembers(LayerMember.newBuilder().setId(2).addSlots(SlotRange.newBuilder().setStart(50).setEnd(99)))
                .build();
        // Studies are added in the order the asserts index them: study 0 is TvStudy and study 1 is
        // Second.
        return VariationsSeed.newBuilder().setSerialNumber("sn-1").setCountryCode("us").setVersion("1.2")
                .addStudy(first).addStudy(second).addLayers(layer).build();
    }

    @Test
    public void seedSurvivesTheWire() throws Exception {
        // A round trip through bytes; the asserts below read the parsed copy, not the built one.
        VariationsSeed seed = VariationsSeed.parseFrom(seed().toByteArray());
        assertEquals("sn-1", seed.getSerialNumber());
        assertEquals("us", seed.getCountryCode());
        assertEquals("1.2", seed.getVersion());
        assertEquals(2, seed.getStudyCount());
        assertEquals("Second", seed.getStudy(1).getName());
        // Second sets only a name and one experiment, which checks that a sparse study survives
        // beside a full one.
        assertEquals(100, seed.getStudy(1).getExperiment(0).getProbabilityWeight());

        Study s = seed.getStudy(0);
        assertEquals("TvStudy", s.getName());
        assertEquals(1900000000L, s.getExpiryDate());
        assertEquals(Study.Consistency.PERMANENT, s.getConsistency());
        assertEquals("Off", s.getDefaultExperimentName());
        assertEquals(777, s.getRandomizationSeed());
        assertEquals(Study.ActivationType.ACTIVATE_ON_STARTUP, s.getActivationType());
        assertEquals(7, s.getLayer().getLayerId());
        assertEquals(1, s.getLayer().getLayerMemberId());
        // Repeated fields compare as lists, so their order is checked too.
        assertEquals(List.of(1, 2), s.getLayer().getLayerMemberIdsList());

        assertEquals(2, s.getExperimentCount());
        assertEquals("Off", s.getExperiment(1).getName());
        assertEquals(10, s.getExperiment(1).getProbabilityWeight());
        Experiment e = s.getExperiment(0);
        assertEquals("On", e.getName());
        assertEquals(90, e.getProbabilityWeight());
        assertEquals(3300001L, e.getGoogleWebExperimentId());
        assertEquals(3300002L, e.getGoogleWebTriggerExperimentId());
        assertEquals(Study.GoogleWebVisibility.FIRST_PARTY, e.getGoogleWebVisibility());
        assertEquals(3300003L, e.getGoogleAppExperimentId());
        assertEquals("force-on", e.getForcingFlag());
        // Presence is checked rather than value, so the explicitly set type must come back as set.
        assertTrue(e.hasType());
        assertEquals(2, e.getParamCount());
        assertEquals("mode", e.getParam(1).getName());
        assertEquals("tv", e.getParam(1).getValue());
        assertEquals(0xCAFEF00D, e.getOverrideUiString(0).getNameHash());
        assertEquals("Hi", e.getOverrideUiString(0).getValue());
        FeatureAssociation fa = e.getFeatureAssociation();
        assertEquals(List.of("Fast"), fa.getEnableFeatureList());
        assertEquals(List.of("Slow"), fa.getDisableFeatureList());
        assertEquals("FastOn", fa.getForcingFeatureOn());
        assertEquals("FastOff", fa.getForcingFeatureOff());

        // Each filter list is compared whole, so an extra or reordered entry also fails.
        Filter f = s.getFilter();
        assertEquals(1700000000L, f.getStartDate());
        assertEquals(1800000000L, f.getEndDate());
        assertEquals("120.0.1", f.getMinVersion());
        assertEquals("130.*", f.getMaxVersion());
        assertEquals("9", f.getMinOsVersion());
        assertEquals("15", f.getMaxOsVersion());
        assertEquals(List.of(Channel.BETA, Channel.UNKNOWN), f.getChannelList());
        assertEquals(List.of(Platform.PLATFORM_ANDROID), f.getPlatformList());
        assertEquals(List.of("en-US"), f.getLocaleList());
        assertEquals(List.of("fr"), f.getExcludeLocaleList());
        assertEquals(List.of(Study.FormFactor.DESKTOP), f.getFormFactorList());
        assertEquals(List.of(Study.FormFactor.DESKTOP), f.getExcludeFormFactorList());
        assertEquals(List.of("tv"), f.getHardwareClassList());
        assertEquals(List.of("phone"), f.getExcludeHardwareClassList());
        assertEquals(List.of("us"), f.getCountryList());
        assertEquals(List.of("ca"), f.getExcludeCountryList());
        // The has-check passes only because false was set explicitly; an unset field would read as
        // false too.
        assertTrue(f.hasIsLowEndDevice() && !f.getIsLowEndDevice());
        assertTrue(f.getIsEnterprise());
        assertEquals(Study.PolicyRestriction.CRITICAL, f.getPolicyRestriction());
        assertEquals(List.of(CpuArchitecture.ARM64), f.getCpuArchitectureList());
        assertEquals(List.of(CpuArchitecture.X86_32), f.getExcludeCpuArchitectureList());
        assertEquals(List.of(1234567890123L), f.getGoogleGroupList());
        assertEquals(List.of(42L), f.getExcludeGoogleGroupList());

        Layer layer = seed.getLayers(0);
        // The layer is tied to the study only by the id 7 that both carry; the test checks the
        // ids, not any lookup between them.
        assertEquals(7, layer.getId());
        assertEquals(100, layer.getNumSlots());
        assertEquals(99, layer.getSalt());
        assertEquals(Layer.EntropyMode.LOW, layer.getEntropyMode());
        assertEquals(2, layer.getMembers(1).getId());
        assertEquals(50, layer.getMembers(1).getSlots(0).getStart());
        assertEquals(99, layer.getMembers(1).getSlots(0).getEnd());
    }

    @Test
    public void encodesTheStatedFieldNumbers() {
        VariationsSeed seed = VariationsSeed.newBuilder().setSerialNumber("a")
                .addStudy(Study.newBuilder().setName("s")
                        .setLayer(LayerMemberReference.newBuilder().setLayerId(1)))
                .build();
        // seed 1: "a"; seed 2: study { 1: "s"; 16 (two-byte tag 0x82 0x01): { 1: 1 } }
        byte[] wire = {0x0a, 1, 'a', 0x12, 8, 0x0a, 1, 's', (byte) 0x82, 0x01, 2, 0x08, 1};
        assertArrayEquals(wire, seed.toByteArray());
    }

    @Test
    public void unknownEnumNumberIsKeptAsUnknownField() throws Exception {
        // Study 1: "s", 7 (consistency): 5, a number Consistency doesn't have.
        byte[] study = {0x0a, 1, 's', 0x38, 5};
        Study s = Study.parseFrom(study);
        // An enum number outside Consistency is not an error: the field reads as unset, its getter
        // returns SESSION, and the number is kept as an unknown field, so serializing gives back
        // the input bytes.
        assertFalse(s.hasConsistency());
        assertEquals(Study.Consistency.SESSION, s.getConsistency());
        assertArrayEquals(study, s.toByteArray());
        // Filter 7 (channel): 2 (BETA), then 9, which Channel doesn't have.
        byte[] filter = {0x38, 2, 0x38, 9};
        // In a repeated enum the known value goes into the list while the unknown one is kept
        // aside, and writing back reproduces the input in its original order.
        Filter f = Filter.parseFrom(filter);
        assertEquals(List.of(Channel.BETA), f.getChannelList());
        assertArrayEquals(filter, f.toByteArray());
    }

    @Test
    public void truncatedOrIncompleteSeedIsRejected() {
        byte[] whole = seed().toByteArray();
        // Dropping the last byte cuts the final field short, so parsing fails instead of returning
        // a partial seed.
        assertThrows(InvalidProtocolBufferException.class,
                () -> VariationsSeed.parseFrom(Arrays.copyOf(whole, whole.length - 1)));
        // a study without its required name, and a named study with a nameless experiment
        assertThrows(InvalidProtocolBufferException.class,
                () -> VariationsSeed.parseFrom(new byte[] {0x12, 2, 0x18, 1}));
        // Required fields are enforced at any depth: a missing name in a study, or in an
        // experiment nested inside it, rejects the whole seed.
        assertThrows(InvalidProtocolBufferException.class,
                () -> VariationsSeed.parseFrom(new byte[] {0x12, 5, 0x0a, 1, 's', 0x4a, 0}));
    }
}
