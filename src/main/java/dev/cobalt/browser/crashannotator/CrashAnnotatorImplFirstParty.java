/*
 * Handles crash-annotation requests for first-party content. Each key/value pair is written both
 * into the Java-side CrashContext singleton and, through the Natives bridge, into native
 * annotations, and then success is reported.
 */
package dev.cobalt.browser.crashannotator;

import dev.cobalt.coat.CrashContext;

import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.crashannotator.mojom.CrashAnnotator;
import org.chromium.mojo.system.MojoException;

/*
 * Handles crash annotation for first-party web content.
 */
public class CrashAnnotatorImplFirstParty implements CrashAnnotator {
    private final RenderFrameHost mRenderFrameHost;

    public CrashAnnotatorImplFirstParty(RenderFrameHost renderFrameHost) {
        mRenderFrameHost = renderFrameHost;
    }

    @Override
    public void setString(String key, String value, SetString_Response callback) {
        CrashContext.INSTANCE.setCrashContext(key, value);

        CrashAnnotatorImplFirstPartyJni.get().setAnnotation(key, value);

        // Success is reported unconditionally once both writes return; if either one throws, the
        // callback is never called.
        callback.call(true);
    }

    interface Natives {
        void setAnnotation(String key, String value);
    }

    @Override
    public void close() {}

    @Override
    public void onConnectionError(MojoException e) {}
}
