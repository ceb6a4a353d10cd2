package dev.cobalt.browser;

/** The app's side of the native browser client. */
public class CobaltContentBrowserClient {
  interface Natives {
    void dispatchBlur();

    void dispatchFocus();

    void flushCookiesAndLocalStorage();
  }
}
