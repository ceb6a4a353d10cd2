/*
 * A client interface for a speech recognition surface with two one-way notifications, fullscreen
 * toggled and session ended, neither with arguments or replies. MANAGER comes from
 * SpeechRecognitionSurfaceClient_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionSurfaceClient extends Interface {



  static final Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy> MANAGER = SpeechRecognitionSurfaceClient_Internal.MANAGER;





  interface Proxy extends SpeechRecognitionSurfaceClient, Interface.Proxy {
  }


  void onFullscreenToggled();

  void onSessionEnded();
}
