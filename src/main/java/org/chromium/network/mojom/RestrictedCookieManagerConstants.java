/*
 * Cookie version constants, where 0 marks an invalid version and numbering starts at 1.
 */
package org.chromium.network.mojom;

/**
 * Non-enum constants for the interface.
 */
public final class RestrictedCookieManagerConstants {



    public static final long INVALID_COOKIE_VERSION = 0L;


    public static final long INITIAL_COOKIE_VERSION = 1L;

    private RestrictedCookieManagerConstants() {}
}
