package dev.cobalt.coat;

/** A platform error whose response goes back to native code. */
public class PlatformError {
  interface Natives {
    void sendResponse(int posResponse, long user_data_ptr);
  }
}
