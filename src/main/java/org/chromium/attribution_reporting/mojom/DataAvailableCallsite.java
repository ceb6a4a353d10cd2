/*
 * Defines the two call sites, BLINK (0) and BROWSER (1), as int constants, with checks that a
 * decoded int falls in that range.
 */
package org.chromium.attribution_reporting.mojom;

import androidx.annotation.IntDef;

import org.chromium.mojo.bindings.DeserializationException;

public final class DataAvailableCallsite {

	@IntDef({BLINK, BROWSER})
	public @interface EnumType {}

	public static final int BLINK = 0;
	public static final int BROWSER = 1;
	public static final int MIN_VALUE = 0;
	public static final int MAX_VALUE = BROWSER;

	private static final boolean IS_EXTENSIBLE = false;

	/**
	 * Only 0 and 1 pass; any other int, negatives included, is unknown.
	 */
	public static boolean isKnownValue(int value) {
		return (value >= 0) && (value <= 1);
	}

	public static void validate(int value) {
		if (!isKnownValue(value)) {
			// An out-of-range value becomes a DeserializationException, so decoding stops instead
			// of carrying the value on.
			throw new DeserializationException("Invalid enum value.");
		}
	}

	/**
	 * Returns the input unchanged; no remapping happens.
	 */
	public static int toKnownValue(int value) {
		return value;
	}

	private DataAvailableCallsite() {}
}
