package dev.cobalt.shell;

/** Starts the browser shells through native code. */
public class ShellManager {
  interface Natives {
    String appendMigrationStatus(String url);

    void init(Object shellManagerInstance);

    void launchShell(String url, String deepLinkUrl);
  }
}
