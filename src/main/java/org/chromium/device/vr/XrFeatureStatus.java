package org.chromium.device.vr;

import org.chromium.base.PackageManagerUtils;
import org.jni_zero.JNINamespace;

/**
 * The purpose of this class is to provide the status (support, etc) of
 * different features available on XR hardware through JNI
 * Note that all the features are exposed regardless of the existence of the
 * feature on given XR hardware as we aim to have a single query point from
 * C++ to this class.
 */
@JNINamespace("device")
public class XrFeatureStatus {
    // Each static method is supposed to reflect a single XR feature.
    // For now we expose only `isXrDevice` which is true if device has either
    // the XR immersive or the OpenXR system feature.
    public static boolean isXrDevice() {
        return PackageManagerUtils.hasSystemFeature("android.software.xr.immersive")
                || PackageManagerUtils.hasSystemFeature("android.software.xr.api.openxr");
    }
}
