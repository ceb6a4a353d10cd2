/*
 * Holds USB device class codes as byte constants.
 */
package org.chromium.device.mojom;

public final class UsbDeviceConstants {

    public static final byte USB_AUDIO_CLASS = (byte) 1;
    public static final byte USB_COMM_CLASS = (byte) 2;
    public static final byte USB_HID_CLASS = (byte) 3;
    public static final byte USB_MASS_STORAGE_CLASS = (byte) 8;
    public static final byte USB_SMART_CARD_CLASS = (byte) 11;
    public static final byte USB_VIDEO_CLASS = (byte) 14;
    public static final byte USB_AUDIO_VIDEO_CLASS = (byte) 16;
    /**
     * A Java byte cannot hold 224, so this code is stored as -32, which reads back as 224 when
     * masked with 0xFF.
     */
    public static final byte USB_WIRELESS_CLASS = (byte) -32;

    private UsbDeviceConstants() {}
}
