/*
 * Stand-in for the engine's handle to a web frame, which the crash annotator only keeps.
 */
package org.chromium.content_public.browser;

public class RenderFrameHost {}
