/*
 * Declares two one-way calls with no response callbacks: one sets the referrer policy as a plain
 * int, and one adds an array of content security policies.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.ContentSecurityPolicy;

public interface PolicyContainerHost extends Interface {

    interface Proxy extends PolicyContainerHost, Interface.Proxy {
    }

    Manager<PolicyContainerHost, PolicyContainerHost.Proxy> MANAGER = PolicyContainerHost_Internal.MANAGER;


    void setReferrerPolicy(int policy);


    void addContentSecurityPolicies(ContentSecurityPolicy[] policies);

}
