/*
 * Stand-in for the engine's window handle, which the bridges only pass on to native code.
 */
package org.chromium.ui.base;

public class WindowAndroid {}
