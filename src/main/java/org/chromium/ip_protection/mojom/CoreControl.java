/*
 * Declares a Mojo control interface with two calls that expect no reply, one passing an enabled
 * flag and one with no arguments, plus two calls that reply through callbacks, one with a boolean
 * and one with a token and a time.
 */
package org.chromium.ip_protection.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Time;

public interface CoreControl extends Interface {

    public interface Proxy extends CoreControl, Interface.Proxy {}

    Manager<CoreControl, CoreControl.Proxy> MANAGER = CoreControl_Internal.MANAGER;

    interface IsIpProtectionEnabledForTesting_Response {

        void call(boolean enabled);
    }

    interface VerifyIpProtectionCoreHostForTesting_Response {

        void call(BlindSignedAuthToken bsaToken, Time tryAgainAfter);
    }

    void setIpProtectionEnabled(boolean enabled);

    void verifyIpProtectionCoreHostForTesting(VerifyIpProtectionCoreHostForTesting_Response callback);

    void isIpProtectionEnabledForTesting(IsIpProtectionEnabledForTesting_Response callback);

    void authTokensMayBeAvailable();
}
