/*
 * Declares a Mojo service whose four calls each deliver their result later through a dedicated
 * single-method response interface instead of a return value. Three of the responses begin with an
 * int error code, and the icon-size query replies with only a size.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;

public interface BackgroundFetchService extends Interface {

	public interface Proxy extends BackgroundFetchService, Interface.Proxy {
	}

	Manager<BackgroundFetchService, BackgroundFetchService.Proxy> MANAGER = BackgroundFetchService_Internal.MANAGER;

	/**
	 * Fetch and GetRegistration share an identical reply signature.
	 */
	interface Fetch_Response {

		void call(int error, BackgroundFetchRegistration registration);
	}

	interface GetRegistration_Response {

		void call(int error, BackgroundFetchRegistration registration);
	}

	interface GetDeveloperIds_Response {

		void call(int error, String[] developerIds);
	}

	interface GetIconDisplaySize_Response {

		void call(Size displaySize);
	}

	void fetch(long serviceWorkerRegistrationId, String developerId, FetchApiRequest[] requests,
			BackgroundFetchOptions options, BitmapN32 icon, BackgroundFetchUkmData ukmData, Fetch_Response callback);

	void getRegistration(long serviceWorkerRegistrationId, String developerId, GetRegistration_Response callback);

	/**
	 * Takes only the registration id and replies with an error code and a string array of
	 * developer ids.
	 */
	void getDeveloperIds(long serviceWorkerRegistrationId, GetDeveloperIds_Response callback);

	void getIconDisplaySize(GetIconDisplaySize_Response callback);

}
