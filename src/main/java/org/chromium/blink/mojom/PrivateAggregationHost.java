/*
 * Mojo interface whose three methods take histogram contributions, plain or tied to an int event,
 * or a debug key; none returns a value.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PrivateAggregationHost extends Interface {
    Manager<PrivateAggregationHost, PrivateAggregationHost.Proxy> MANAGER = PrivateAggregationHost_Internal.MANAGER;

    void contributeToHistogram(AggregatableReportHistogramContribution[] contributions);

    void enableDebugMode(DebugKey debugKey);

    void contributeToHistogramOnEvent(int event, AggregatableReportHistogramContribution[] contributions);

    interface Proxy extends PrivateAggregationHost, Interface.Proxy {}
}
