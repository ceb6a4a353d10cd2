/*
 * Declares a mojo interface with two void calls: one applies a map of feature states keyed by
 * integer, the other takes a feature code with third-party origins. MANAGER ties the interface to
 * its Proxy type.
 */
package org.chromium.blink.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

public interface OriginTrialStateHost extends Interface {

    public static final Interface.Manager<OriginTrialStateHost, OriginTrialStateHost.Proxy> MANAGER =
            OriginTrialStateHost_Internal.MANAGER;

    void applyFeatureDiffForOriginTrial(Map<Integer, OriginTrialFeatureState> features);

    void enablePersistentTrial(String feature_code, Origin[] activated_third_party_origins);

    interface Proxy extends OriginTrialStateHost, Interface.Proxy {
    }
}
