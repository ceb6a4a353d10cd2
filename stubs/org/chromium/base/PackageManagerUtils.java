/*
 * Replacement for the base library's PackageManagerUtils: asks the app's own PackageManager.
 */
package org.chromium.base;

import android.app.AppGlobals;

public final class PackageManagerUtils {
    private PackageManagerUtils() {}

    /** Whether the device declares the system feature {@code name}. */
    public static boolean hasSystemFeature(String name) {
        return AppGlobals.getInitialApplication().getPackageManager().hasSystemFeature(name);
    }
}
