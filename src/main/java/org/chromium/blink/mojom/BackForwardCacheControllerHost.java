/*
 * Declares a Mojo interface with two calls and no replies: one reports an array of blocking
 * details, and the other requests eviction with a reason and a source location.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BackForwardCacheControllerHost extends Interface {

	public interface Proxy extends BackForwardCacheControllerHost, Interface.Proxy {
	}

	Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy> MANAGER = BackForwardCacheControllerHost_Internal.MANAGER;

	void didChangeBackForwardCacheDisablingFeatures(BlockingDetails[] details);

	void evictFromBackForwardCache(int reasonOneof, ScriptSourceLocation sourceLocation);

}
