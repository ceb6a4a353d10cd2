package dev.cobalt.coat;

import java.util.HashMap;

/**
 * CrashContext is a class used to update the currently set crash context information. When new
 * information is set via the setCrashContext function, a registered handler is called to handle
 * the event.
 *
 * <p>Usage is as follows:
 *
 * <pre>
 * // registerCrashContextUpdateHandler needs to be called first in order to use a custom handler.
 * CrashContext.INSTANCE.setCrashContext("key", "value");
 * </pre>
 */
public enum CrashContext {
  /**
   * Single enum constant, so every caller shares one context map and one handler.
   */
  INSTANCE;

  private final HashMap<String, String> mCrashContext;
  private CrashContextUpdateHandler mCrashContextUpdateHandler;

  /** CrashContext objects can't be instantiated, the instance should be used. */
  private CrashContext() {
    mCrashContext = new HashMap<>();
  }

  /**
   * @param key Key to be used for adding the new crash context. If a value was already set with the
   *     same key, the value will be overwritten.
   * @param value Value to be used for adding the new crash context.
   */
  public void setCrashContext(String key, String value) {
    // The value is stored before the handler runs, so the handler always sees the new entry.
    mCrashContext.put(key, value);

    // With no handler registered, updates are still kept and only the notification is skipped.
    if (mCrashContextUpdateHandler != null) {
      mCrashContextUpdateHandler.onCrashContextUpdate();
    }
  }

  /**
   * @return The current crash context.
   */
  HashMap<String, String> getCrashContext() {
    // Returns the live map, not a copy, so callers see later updates and their changes alter the
    // stored context.
    return mCrashContext;
  }

  /**
   * @param crashContextUpdateHandler Set the crash context update handler method to use when setCrashContext is called.
   */
  void registerCrashContextUpdateHandler(
      CrashContextUpdateHandler crashContextUpdateHandler) {
    // Only one handler is kept; registering again replaces it, and null stops notifications.
    mCrashContextUpdateHandler = crashContextUpdateHandler;
  }

}
