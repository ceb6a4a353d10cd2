package dev.cobalt.coat;

/** A platform service whose messages go to its native client. */
public class CobaltService {
  interface Natives {
    void nativeSendToClient(long service, byte[] content);
  }
}
