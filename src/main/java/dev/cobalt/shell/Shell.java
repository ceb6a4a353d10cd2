package dev.cobalt.shell;

/** A browser shell backed by a native one. */
public class Shell {
  interface Natives {
    void closeShell(long nativeShell);

    void loadSplashScreenWebContents(long nativeShell);
  }
}
