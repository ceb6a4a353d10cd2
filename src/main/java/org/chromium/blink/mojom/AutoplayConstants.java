/*
 * Defines flag values as distinct bits so they combine by OR; high media engagement plus user
 * exception gives 5.
 */
package org.chromium.blink.mojom;

public final class AutoplayConstants {

	private AutoplayConstants() {
	}

	public static final int AUTOPLAY_FLAG_NONE = 0;

	public static final int AUTOPLAY_FLAG_HIGH_MEDIA_ENGAGEMENT = 1;

	public static final int AUTOPLAY_FLAG_FORCE_ALLOW = 2;

	public static final int AUTOPLAY_FLAG_USER_EXCEPTION = 4;
}
