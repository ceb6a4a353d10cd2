/*
 * Stand-in for the engine's web contents handle, which the bridges only pass on to native code.
 */
package org.chromium.content_public.browser;

public class WebContents {}
