/*
 * Declares a one-way call that asks the agent to scroll into view, with a flag for whether focus
 * moves too.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AnnotationAgent extends Interface {
    public static final Interface.Manager<AnnotationAgent, Proxy> MANAGER = AnnotationAgent_Internal.MANAGER;

    void scrollIntoView(boolean appliesFocus);

    public interface Proxy extends AnnotationAgent, Interface.Proxy {
    }
}
