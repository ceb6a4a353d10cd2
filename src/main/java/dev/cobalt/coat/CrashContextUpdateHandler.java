package dev.cobalt.coat;

/**
 * This interface is meant to be used to pass a function to handle the update of the crash context.
 * The implementation of onCrashContextUpdate should be passed via the
 * registerCrashContextUpdateHandler function contained in the CrashContext class.
 * The current crash context can be read from the CrashContext object using the getCrashContext function.
 *
 * <p>Example of how to use this interface is below:
 *
 * <pre>
 * private class CrashContextUpdater implements CrashContextUpdateHandler {
 * @Override
 * public void onCrashContextUpdate() {
 *     HashMap<String, String> crashContext = CrashContext.INSTANCE.getCrashContext();
 *     // Handle the updated entries here.
 *   }
 * }
 *
 * CrashContextUpdateHandler crashContextUpdater = new CrashContextUpdater();
 * CrashContext.INSTANCE.registerCrashContextUpdateHandler(crashContextUpdater);
 * </pre>
 */
public interface CrashContextUpdateHandler {
  /**
   * This method is expected to implement handling of crash context updates.
   */
  public void onCrashContextUpdate();
}
