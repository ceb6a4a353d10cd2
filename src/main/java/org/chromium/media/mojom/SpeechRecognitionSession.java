/*
 * A speech recognition session interface with three one-way calls: abort, update the recognition
 * context, and stop capture. MANAGER comes from SpeechRecognitionSession_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionSession extends Interface {



  static final Interface.Manager<SpeechRecognitionSession, SpeechRecognitionSession.Proxy> MANAGER = SpeechRecognitionSession_Internal.MANAGER;





  interface Proxy extends SpeechRecognitionSession, Interface.Proxy {
  }


  void abort();

  void updateRecognitionContext(SpeechRecognitionRecognitionContext recognitionContext);

  void stopCapture();
}
