package dev.cobalt.coat;

/** Tells native code of text-to-speech changes. */
public class CobaltTextToSpeechHelper {
  interface Natives {
    void sendTTSChangedEvent();
  }
}
