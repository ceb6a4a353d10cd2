package dev.cobalt.util;

/** Tells native code of display changes. */
public class DisplayUtil {
  interface Natives {
    void onDisplayChanged();
  }
}
