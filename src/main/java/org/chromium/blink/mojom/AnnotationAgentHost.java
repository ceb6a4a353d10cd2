/*
 * Declares one call that reports a finished attachment with a gfx Rect and an int value.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Interface;

public interface AnnotationAgentHost extends Interface {
    public static final Interface.Manager<AnnotationAgentHost, Proxy> MANAGER = AnnotationAgentHost_Internal.MANAGER;

    void didFinishAttachment(Rect rect, int value);

    public interface Proxy extends AnnotationAgentHost, Interface.Proxy {
    }
}
