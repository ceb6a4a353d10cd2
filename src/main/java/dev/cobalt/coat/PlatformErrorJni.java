/*
 * Forwards PlatformError's sendResponse to GEN_JNI, unless setInstanceForTesting has stored a
 * replacement Natives, which get() then returns instead.
 */
package dev.cobalt.coat;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class PlatformErrorJni implements PlatformError.Natives {
  private static JniTestInstanceHolder sOverride;

  public static PlatformError.Natives get() {
    return sOverride != null && sOverride.value != null
        ? (PlatformError.Natives)sOverride.value
        :  new PlatformErrorJni()
    ;
  }

  /**
   * The holder is created once, on first use; passing null later makes get() fall back to a new
   * PlatformErrorJni.
   */
  public static void setInstanceForTesting(PlatformError.Natives instance) {
    if (sOverride == null) {
      sOverride = JniTestInstanceHolder.create();
    }
    sOverride.value = instance;
  }

  @Override
  public void sendResponse(int posResponse, long user_data_ptr) {
    GEN_JNI.dev_cobalt_coat_PlatformError_sendResponse(posResponse, user_data_ptr);
  }
}
