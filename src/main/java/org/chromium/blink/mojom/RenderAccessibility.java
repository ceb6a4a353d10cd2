/*
 * Mojo interface with five messages, in which only hitTest replies, through HitTest_Response with
 * a HitTestResponse, and its requestId and eventToFire are plain ints. performAction, reset,
 * fatalError and setMode are one-way, and reset and setMode both carry an ackToken.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RenderAccessibility extends Interface {

    public static final Manager<RenderAccessibility, RenderAccessibility.Proxy> MANAGER = RenderAccessibility_Internal.MANAGER;



    interface HitTest_Response {

        void call(HitTestResponse response);

    }


    void hitTest(org.chromium.gfx.mojom.Point point, int eventToFire, int requestId, HitTest_Response callback);


    void performAction(org.chromium.ax.mojom.AxActionData action);


    void reset(int ackToken);


    void fatalError();


    void setMode(org.chromium.ax.mojom.AxMode modeFlags, int ackToken);


    interface Proxy extends RenderAccessibility, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
