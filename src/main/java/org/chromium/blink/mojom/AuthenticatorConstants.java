/*
 * Holds a single shared integer limit, and the private constructor blocks instantiation.
 */
package org.chromium.blink.mojom;

public final class AuthenticatorConstants {

	private AuthenticatorConstants() {
	}

	public static final int PUBLIC_KEY_CREDENTIAL_DESCRIPTOR_LIST_MAX_SIZE = 64;
}
