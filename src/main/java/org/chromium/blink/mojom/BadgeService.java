/*
 * Declares a mojo interface with two one-way calls, which set or clear a badge and take no reply
 * callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BadgeService extends Interface {



    public static final Interface.Manager<BadgeService, BadgeService.Proxy> MANAGER = BadgeService_Internal.MANAGER;


    interface Proxy extends BadgeService, Interface.Proxy {}


    void setBadge(BadgeValue contents);


    void clearBadge();

}
