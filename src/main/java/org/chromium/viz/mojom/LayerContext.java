/*
 * Declares three one-way calls to a layer context: setting visibility, sending a display tree
 * update and sending tiling, optionally for everything.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface LayerContext extends Interface {

  public interface Proxy extends LayerContext, Interface.Proxy {
  }

  Manager<LayerContext, LayerContext.Proxy> MANAGER = LayerContext_Internal.MANAGER;

  /**
   * Each method returns void, so callers get no reply for any of these calls.
   */
  void setVisible(boolean visible);

  void updateDisplayTree(LayerTreeUpdate update);

  void updateDisplayTiling(Tiling tiling, boolean updateAll);

}
