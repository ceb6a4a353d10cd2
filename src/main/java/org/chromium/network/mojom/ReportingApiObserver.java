package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Allows one to observe the content of Reporting API reports.
 */
public interface ReportingApiObserver extends Interface {


    Manager<ReportingApiObserver, ReportingApiObserver.Proxy> MANAGER = ReportingApiObserver_Internal.MANAGER;

    /**
     * Sent when a new report is added.
     */


    void onReportAdded(ReportingApiReport report);
    /**
     * Sent when a report is updated.
     */


    void onReportUpdated(ReportingApiReport report);
    /**
     * Sent when the endpoints for an origin are updated.
     */


    void onEndpointsUpdatedForOrigin(ReportingApiEndpoint[] endpoints);

    interface Proxy extends ReportingApiObserver, Interface.Proxy {

    }
}
