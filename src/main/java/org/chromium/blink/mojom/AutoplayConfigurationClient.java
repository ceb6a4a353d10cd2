/*
 * Declares a Mojo interface with one call that sends an origin and integer flags and gets no
 * reply; MANAGER supplies the binding and proxy machinery.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

public interface AutoplayConfigurationClient extends Interface {

	public interface Proxy extends AutoplayConfigurationClient, Interface.Proxy {
	}

	Manager<AutoplayConfigurationClient, AutoplayConfigurationClient.Proxy> MANAGER = AutoplayConfigurationClient_Internal.MANAGER;

	void addAutoplayFlags(Origin origin, int flags);

}
