/*
 * Gives names to HID numbers used elsewhere in the program: usage page IDs, usage IDs within the
 * Generic Desktop page, and collection type codes. The class holds only static final fields and
 * cannot be instantiated, so each value is read as HidConstants.NAME. Page and usage values are
 * typed short while collection types are int, and code comparing against them must use the
 * matching width. Gaps in each numbered run are values that have no name here, some marked by the
 * Reserved comments.
 */
package org.chromium.device.mojom;

/**
 * Constants for HID related usages.
 */
public final class HidConstants {

    /**
     * Zero is the lowest page value; page values are 16-bit patterns, so constants up to 0x7FFF
     * keep their plain positive value as a short.
     */
    public static final short PAGE_UNDEFINED = (short) 0x0000;
    public static final short PAGE_GENERIC_DESKTOP = (short) 0x0001;
    public static final short PAGE_SIMULATION = (short) 0x0002;
    public static final short PAGE_VIRTUAL_REALITY = (short) 0x0003;
    public static final short PAGE_SPORT = (short) 0x0004;
    public static final short PAGE_GAME = (short) 0x0005;
    public static final short PAGE_GENERIC_DEVICE = (short) 0x0006;
    public static final short PAGE_KEYBOARD = (short) 0x0007;
    public static final short PAGE_LED = (short) 0x0008;
    public static final short PAGE_BUTTON = (short) 0x0009;
    public static final short PAGE_ORDINAL = (short) 0x000A;
    public static final short PAGE_TELEPHONY = (short) 0x000B;
    public static final short PAGE_CONSUMER = (short) 0x000C;
    public static final short PAGE_DIGITIZER = (short) 0x000D;
    // Reserved                                  (short) 0x000E;
    public static final short PAGE_PID_PAGE = (short) 0x000F;
    public static final short PAGE_UNICODE = (short) 0x0010;
    public static final short PAGE_ALPHANUMERIC_DISPLAY = (short) 0x0014;
    public static final short PAGE_MEDICAL_INSTRUMENTS = (short) 0x0040;
    /**
     * The monitor pages take four consecutive values, 0x80 to 0x83, and the power pages the next
     * four, 0x84 to 0x87, so either group can be matched with one range check.
     */
    public static final short PAGE_MONITOR0 = (short) 0x0080;
    public static final short PAGE_MONITOR1 = (short) 0x0081;
    public static final short PAGE_MONITOR2 = (short) 0x0082;
    public static final short PAGE_MONITOR3 = (short) 0x0083;
    public static final short PAGE_POWER0 = (short) 0x0084;
    public static final short PAGE_POWER1 = (short) 0x0085;
    public static final short PAGE_POWER2 = (short) 0x0086;
    public static final short PAGE_POWER3 = (short) 0x0087;
    public static final short PAGE_BAR_CODE_SCANNER = (short) 0x008C;
    public static final short PAGE_SCALE = (short) 0x008D;
    public static final short PAGE_MAGNETIC_STRIPE_READER = (short) 0x008E;
    public static final short PAGE_RESERVED_POINT_OF_SALE = (short) 0x008F;
    public static final short PAGE_CAMERA_CONTROL = (short) 0x0090;
    public static final short PAGE_ARCADE = (short) 0x0091;
    // Reserved                                  (short) 0x0092 -0xF1CF;
    public static final short PAGE_FIDO = (short) 0xF1D0;
    // Reserved                                  (short) 0xF1D1 -0xFEFF;
    public static final short PAGE_MEDIA_CENTER = (short) 0xFFBC;
    /**
     * 0xFF00 exceeds Short.MAX_VALUE, so the cast stores it as -256; the same holds for PAGE_FIDO
     * (0xF1D0 becomes -3632) and PAGE_MEDIA_CENTER (0xFFBC becomes -68). Comparing with an int
     * that holds the unsigned page needs masking first, for example PAGE_VENDOR & 0xFFFF gives
     * 65280; otherwise the short widens to a negative int and never matches.
     */
    public static final short PAGE_VENDOR = (short) 0xFF00;

    // Generic Desktop Page (0x01).
    public static final short GENERIC_DESKTOP_UNDEFINED = 0x00;
    /**
     * Usage IDs from here on are numbered within the Generic Desktop page only, so the same number
     * on another page is a different usage; 0x03 has no constant here.
     */
    public static final short GENERIC_DESKTOP_POINTER = 0x01;
    public static final short GENERIC_DESKTOP_MOUSE = 0x02;
    public static final short GENERIC_DESKTOP_JOYSTICK = 0x04;
    public static final short GENERIC_DESKTOP_GAME_PAD = 0x05;
    public static final short GENERIC_DESKTOP_KEYBOARD = 0x06;
    public static final short GENERIC_DESKTOP_KEYPAD = 0x07;
    public static final short GENERIC_DESKTOP_MULTI_AXIS_CONTROLLER = 0x08;

    /**
     * Axis and control usages run without a gap from 0x30 to 0x3E; values 0x09 to 0x2F, between
     * the device group and these, are not named in this class.
     */
    public static final short GENERIC_DESKTOP_X = 0x30;
    public static final short GENERIC_DESKTOP_Y = 0x31;
    public static final short GENERIC_DESKTOP_Z = 0x32;
    public static final short GENERIC_DESKTOP_RX = 0x33;
    public static final short GENERIC_DESKTOP_RY = 0x34;
    public static final short GENERIC_DESKTOP_RZ = 0x35;
    public static final short GENERIC_DESKTOP_SLIDER = 0x36;
    public static final short GENERIC_DESKTOP_DIAL = 0x37;
    public static final short GENERIC_DESKTOP_WHEEL = 0x38;
    public static final short GENERIC_DESKTOP_HAT_SWITCH = 0x39;
    public static final short GENERIC_DESKTOP_COUNTED_BUFFER = 0x3A;
    public static final short GENERIC_DESKTOP_BYTE_COUNT = 0x3B;
    public static final short GENERIC_DESKTOP_MOTION_WAKEUP = 0x3C;
    public static final short GENERIC_DESKTOP_START = 0x3D;
    public static final short GENERIC_DESKTOP_SELECT = 0x3E;

    /**
     * The vector usages form a second run, 0x40 to 0x46, leaving 0x3F unnamed.
     */
    public static final short GENERIC_DESKTOP_VX = 0x40;
    public static final short GENERIC_DESKTOP_VY = 0x41;
    public static final short GENERIC_DESKTOP_VZ = 0x42;
    public static final short GENERIC_DESKTOP_VBRX = 0x43;
    public static final short GENERIC_DESKTOP_VBRY = 0x44;
    public static final short GENERIC_DESKTOP_VBRZ = 0x45;
    public static final short GENERIC_DESKTOP_VNO = 0x46;

    /**
     * The explicit short casts in this block do not change any value: every constant up to 0xB6
     * (182) fits in a short and stays positive, unlike the page constants above 0x7FFF.
     */
    public static final short GENERIC_DESKTOP_SYSTEM_CONTROL = (short) 0x80;
    public static final short GENERIC_DESKTOP_SYSTEM_POWER_DOWN = (short) 0x81;
    public static final short GENERIC_DESKTOP_SYSTEM_SLEEP = (short) 0x82;  // Sleep mode.
    public static final short GENERIC_DESKTOP_SYSTEM_WAKE_UP = (short) 0x83;
    public static final short GENERIC_DESKTOP_SYSTEM_CONTEXT_MENU = (short) 0x84;
    public static final short GENERIC_DESKTOP_SYSTEM_MAIN_MENU = (short) 0x85;
    public static final short GENERIC_DESKTOP_SYSTEM_APP_MENU = (short) 0x86;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_HELP = (short) 0x87;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_EXIT = (short) 0x88;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_SELECT = (short) 0x89;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_RIGHT = (short) 0x8A;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_LEFT = (short) 0x8B;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_UP = (short) 0x8C;
    public static final short GENERIC_DESKTOP_SYSTEM_MENU_DOWN = (short) 0x8D;
    public static final short GENERIC_DESKTOP_SYSTEM_COLD_RESTART = (short) 0x8E;
    public static final short GENERIC_DESKTOP_SYSTEM_WARM_RESTART = (short) 0x8F;
    public static final short GENERIC_DESKTOP_D_PAD_UP = (short) 0x90;
    public static final short GENERIC_DESKTOP_D_PAD_DOWN = (short) 0x91;
    public static final short GENERIC_DESKTOP_D_PAD_RIGHT = (short) 0x92;
    public static final short GENERIC_DESKTOP_D_PAD_LEFT = (short) 0x93;
    // Reserved                                  (short) 0x94-0x9F;
    public static final short GENERIC_DESKTOP_SYSTEM_DOCK = (short) 0xA0;
    public static final short GENERIC_DESKTOP_SYSTEM_UNDOCK = (short) 0xA1;
    public static final short GENERIC_DESKTOP_SYSTEM_SETUP = (short) 0xA2;
    public static final short GENERIC_DESKTOP_SYSTEM_BREAK = (short) 0xA3;
    public static final short GENERIC_DESKTOP_SYSTEM_DEBUGGER_BREAK = (short) 0xA4;
    public static final short GENERIC_DESKTOP_APPLICATION_BREAK = (short) 0xA5;
    public static final short GENERIC_DESKTOP_APPLICATION_DEBUGGER_BREAK = (short) 0xA6;
    public static final short GENERIC_DESKTOP_SYSTEM_SPEAKER_MUTE = (short) 0xA7;
    public static final short GENERIC_DESKTOP_SYSTEM_HIBERNATE = (short) 0xA8;
    // Reserved                                  (short) 0xA9-0xAF;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_INVERT = (short) 0xB0;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_INTERNAL = (short) 0xB1;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_EXTERNAL = (short) 0xB2;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_BOTH = (short) 0xB3;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_DUAL = (short) 0xB4;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_TOGGLE = (short) 0xB5;
    public static final short GENERIC_DESKTOP_SYSTEM_DISPLAY_SWAP = (short) 0xB6;

    // The HID spec says:
    // The Collection Type item specifies the type of the collection of items.
    // Bits 0-127 are reserved for this definition, 128-255 available for vendor
    // definition.

    public static final int HID_COLLECTION_TYPE_PHYSICAL = 0x0;
    /**
     * Collection types are int rather than short, so every value here, including VENDOR_MAX at
     * 255, is stored exactly as written.
     */
    public static final int HID_COLLECTION_TYPE_APPLICATION = 0x1;
    public static final int HID_COLLECTION_TYPE_LOGICAL = 0x2;
    public static final int HID_COLLECTION_TYPE_REPORT = 0x3;
    public static final int HID_COLLECTION_TYPE_NAMED_ARRAY = 0x4;
    public static final int HID_COLLECTION_TYPE_USAGE_SWITCH = 0x5;
    public static final int HID_COLLECTION_TYPE_USAGE_MODIFIER = 0x6;
    /**
     * The vendor range is inclusive at both ends: a type t is vendor defined when
     * HID_COLLECTION_TYPE_VENDOR_MIN <= t && t <= HID_COLLECTION_TYPE_VENDOR_MAX, so 0x80 and 0xff
     * both qualify, while 0x07 to 0x7F match no constant in this class.
     */
    public static final int HID_COLLECTION_TYPE_VENDOR_MIN = 0x80;
    public static final int HID_COLLECTION_TYPE_VENDOR_MAX = 0xff;

    /**
     * Private and empty, so the class cannot be instantiated and is used only for its static
     * fields.
     */
    private HidConstants() {}
}
