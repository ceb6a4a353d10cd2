/*
 * Declares a mojo interface whose three calls each answer through a callback. add takes an array
 * of parameter structs and returns an array of results, remove takes an array of id strings and
 * returns an array of results, and list takes no input and returns a single result.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SubAppsService extends Interface {
    public interface Add_Response {
        void call(SubAppsServiceAddResult[] arg0);
    }

    public interface Remove_Response {
        void call(SubAppsServiceRemoveResult[] arg0);
    }

    public interface List_Response {
        void call(SubAppsServiceListResult arg0);
    }


    static final Interface.Manager<SubAppsService, SubAppsService.Proxy> MANAGER = SubAppsService_Internal.MANAGER;

    void add(SubAppsServiceAddParameters[] subApps, SubAppsService.Add_Response callback);

    void remove(String[] subAppIds, SubAppsService.Remove_Response callback);

    void list(SubAppsService.List_Response callback);

    interface Proxy extends SubAppsService, Interface.Proxy {}
}
