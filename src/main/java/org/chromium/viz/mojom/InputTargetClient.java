/*
 * Declares a single query. frameSinkIdAt sends a point and a long input id, and its reply arrives
 * through FrameSinkIdAt_Response as a FrameSinkId and a second PointF named pointInTarget.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.Interface;

public interface InputTargetClient extends Interface {

    Interface.Manager<InputTargetClient, InputTargetClient.Proxy> MANAGER =
            InputTargetClient_Internal.MANAGER;

    interface FrameSinkIdAt_Response {

        void call(FrameSinkId frameSinkId,
                PointF pointInTarget);
    }


    void frameSinkIdAt(
            PointF point, long inputId, FrameSinkIdAt_Response callback);


    interface Proxy extends InputTargetClient, Interface.Proxy {}
}
