/*
 * Bridges TimeZoneMonitor's native method to the generated JNI entry point, or to a Natives
 * implementation set by a test.
 */
package org.chromium.device.time_zone_monitor;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class TimeZoneMonitorJni implements TimeZoneMonitor.Natives {
    /**
     * Null until setInstanceForTesting first runs; the holder is then reused for later overrides.
     */
    private static JniTestInstanceHolder sOverride;

    public static TimeZoneMonitor.Natives get() {
        // A test override wins when set; otherwise each call gets a fresh instance.
        if (sOverride != null && sOverride.value != null) return (TimeZoneMonitor.Natives) sOverride.value;
        return new TimeZoneMonitorJni();}
    public static void setInstanceForTesting(
            final TimeZoneMonitor.Natives instance) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = instance;
    }
    @Override
    public  void timeZoneChangedFromJava(
            long nativeTimeZoneMonitorAndroid, TimeZoneMonitor caller) {
        GEN_JNI.org_chromium_device_time_1zone_1monitor_TimeZoneMonitor_timeZoneChangedFromJava(nativeTimeZoneMonitorAndroid, caller);
    }
}
