/*
 * Asynchronous interface with five parameterless queries, each answered later through its own
 * callback type that carries one long: a byte count for the four memory measurements and a
 * timestamp for app startup. MANAGER is taken from CobaltPerformance_Internal, and it is what
 * builds proxies and stubs for this interface.
 */
package org.chromium.performance.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CobaltPerformance extends Interface {
    Interface.Manager<CobaltPerformance, CobaltPerformance.Proxy> MANAGER = CobaltPerformance_Internal.MANAGER;

    /**
     * Client-side view that joins the five calls with Interface.Proxy, so a caller holds one
     * object for invoking them over a pipe.
     */
    interface Proxy extends CobaltPerformance, Interface.Proxy {
    }

    interface MeasureAvailableCpuMemory_Response {
        void call(long bytes);
    }

    void measureAvailableCpuMemory(MeasureAvailableCpuMemory_Response callback);

    interface MeasureUsedCpuMemory_Response {
        void call(long bytes);
    }

    void measureUsedCpuMemory(MeasureUsedCpuMemory_Response callback);

    interface MeasureUsedSwapMemory_Response {
        void call(long bytes);
    }

    void measureUsedSwapMemory(MeasureUsedSwapMemory_Response callback);

    interface MeasureReservedVirtualMemory_Response {
        void call(long bytes);
    }

    void measureReservedVirtualMemory(MeasureReservedVirtualMemory_Response callback);

    interface GetAppStartupTimeStamp_Response {
        void call(long timestamp);
    }

    void getAppStartupTimeStamp(GetAppStartupTimeStamp_Response callback);
}
