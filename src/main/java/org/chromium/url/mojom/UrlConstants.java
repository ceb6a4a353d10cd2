/*
 * Holds one constant capping URL length at 2097152 characters; never instantiated.
 */
package org.chromium.url.mojom;

public final class UrlConstants {
    
    public static final int MAX_URL_CHARS = 2097152;

    private UrlConstants() {}
}
