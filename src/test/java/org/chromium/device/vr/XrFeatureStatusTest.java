/*
 * Checks that XrFeatureStatus.isXrDevice follows the system features declared on Robolectric's
 * shadow package manager. It should be false with neither XR feature and true with either one
 * alone.
 */
package org.chromium.device.vr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class XrFeatureStatusTest {

    @Test
    public void isXrDeviceWithEitherXrFeatureAndNotWithNeither() {
        ShadowPackageManager pm =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        assertFalse(XrFeatureStatus.isXrDevice());

        pm.setSystemFeature("android.software.xr.immersive", true);
        assertTrue(XrFeatureStatus.isXrDevice());

        // Clearing the immersive feature first makes the next check rest on the OpenXR feature
        // alone.
        pm.setSystemFeature("android.software.xr.immersive", false);
        pm.setSystemFeature("android.software.xr.api.openxr", true);
        assertTrue(XrFeatureStatus.isXrDevice());
    }
}
