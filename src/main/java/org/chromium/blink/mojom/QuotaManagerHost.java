/*
 * Declares the quota manager host, whose single call takes only a callback and answers
 * asynchronously with a status, the current usage and quota as longs, and a usage breakdown.
 */
package org.chromium.blink.mojom;

public interface QuotaManagerHost extends org.chromium.mojo.bindings.Interface {


    public static final org.chromium.mojo.bindings.Interface.Manager<QuotaManagerHost, QuotaManagerHost.Proxy> MANAGER = QuotaManagerHost_Internal.MANAGER;


    void queryStorageUsageAndQuota(QueryStorageUsageAndQuota_Response callback);


    interface QueryStorageUsageAndQuota_Response {
        void call(int status, long currentUsage, long currentQuota, UsageBreakdown usageBreakdown);
    }


    interface Proxy extends QuotaManagerHost, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
