/*
 * Declares the single call a layer context client receives: a commit request for a frame described
 * by BeginFrameArgs.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface LayerContextClient extends Interface {

  public interface Proxy extends LayerContextClient, Interface.Proxy {
  }

  Manager<LayerContextClient, LayerContextClient.Proxy> MANAGER = LayerContextClient_Internal.MANAGER;

  void onRequestCommitForFrame(BeginFrameArgs frameArgs);

}
