package dev.cobalt.coat;

/** Tells native code of system configuration changes. */
public class CobaltSystemConfigChangeReceiver {
  interface Natives {
    void dateTimeConfigurationChanged();
  }
}
