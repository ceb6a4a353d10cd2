package org.chromium.device.time_zone_monitor;

/** Tells native code when the time zone changes. */
public class TimeZoneMonitor {
    interface Natives {
        void timeZoneChangedFromJava(long nativeTimeZoneMonitorAndroid, TimeZoneMonitor caller);
    }
}
