/*
 * Declares five one-way calls that pass source, trigger and OS registration data, or a
 * registration header error, to a host. None returns a value or takes a callback. MANAGER builds
 * the proxies and stubs that carry these calls over a message pipe.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DataHost extends Interface {

	Interface.Manager<DataHost, DataHost.Proxy> MANAGER = DataHost_Internal.MANAGER;

	interface Proxy extends DataHost, Interface.Proxy {}

	void sourceDataAvailable(SuitableOrigin reportingOrigin, SourceRegistration data, boolean wasFetchedViaServiceWorker);

	void triggerDataAvailable(SuitableOrigin reportingOrigin, TriggerRegistration data, boolean wasFetchedViaServiceWorker);

	void osSourceDataAvailable(OsRegistration registration, boolean wasFetchedViaServiceWorker);

	void osTriggerDataAvailable(OsRegistration registration, boolean wasFetchedViaServiceWorker);

	void reportRegistrationHeaderError(SuitableOrigin reportingOrigin, RegistrationHeaderError error);
}
