/*
 * Routes CobaltTextToSpeechHelper's native call through GEN_JNI, unless a test has placed its own
 * Natives in the static holder, which get() checks first.
 */
package dev.cobalt.coat;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class CobaltTextToSpeechHelperJni implements CobaltTextToSpeechHelper.Natives {
  private static JniTestInstanceHolder sOverride;

  public static CobaltTextToSpeechHelper.Natives get() {
    // Without a non-null override, each call builds a new instance; nothing is cached.
    return sOverride != null && sOverride.value != null
        ? (CobaltTextToSpeechHelper.Natives)sOverride.value
        :  new CobaltTextToSpeechHelperJni()
    ;
  }

  public static void setInstanceForTesting(CobaltTextToSpeechHelper.Natives instance) {
    if (sOverride == null) {
      sOverride = JniTestInstanceHolder.create();
    }
    sOverride.value = instance;
  }

  @Override
  public void sendTTSChangedEvent() {
    GEN_JNI.dev_cobalt_coat_CobaltTextToSpeechHelper_sendTTSChangedEvent();
  }
}
