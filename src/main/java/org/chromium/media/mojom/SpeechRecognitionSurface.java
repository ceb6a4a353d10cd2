/*
 * A speech recognition surface interface. activate is one-way, and getBounds sends its answer back
 * as a Rect through the GetBounds_Response callback. MANAGER comes from
 * SpeechRecognitionSurface_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionSurface extends Interface {



  static final Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy> MANAGER = SpeechRecognitionSurface_Internal.MANAGER;



  interface GetBounds_Response {
  
    void call(Rect bounds);
  }


  interface Proxy extends SpeechRecognitionSurface, Interface.Proxy {
  }


  void activate();

  void getBounds(GetBounds_Response callback);
}
