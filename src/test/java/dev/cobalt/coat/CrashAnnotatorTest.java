/*
 * Checks one call of the crash annotator over a real message pipe, with the impl bound to one end
 * and a proxy attached to the other. A setString call must store the value in CrashContext, tell
 * the registered handler and reach the engine as exactly one recorded GEN_JNI call, and the reply
 * must be true.
 */
package dev.cobalt.coat;

import static org.junit.Assert.assertEquals;

import dev.cobalt.browser.crashannotator.CrashAnnotatorImplFirstParty;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.crashannotator.mojom.CrashAnnotator;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.Pair;
import org.jni_zero.GEN_JNI;
import org.junit.After;
import org.junit.Test;

/** A frame's annotation, sent over a pipe, as the crash annotator is bound for a frame. */
public class CrashAnnotatorTest {
    @After
    public void tearDown() {
        // CrashContext.INSTANCE is shared, so the handler is removed after the test.
        CrashContext.INSTANCE.registerCrashContextUpdateHandler(null);
    }

    @Test
    public void annotationIsStoredHandlerToldEngineReachedAndRepliedTrue() {
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = new Core().createMessagePipe();
        CrashAnnotator.MANAGER.bind(new CrashAnnotatorImplFirstParty(new RenderFrameHost()), pipe.first);
        CrashAnnotator.Proxy frame = CrashAnnotator.MANAGER.attachProxy(pipe.second, 0);
        List<String> told = new ArrayList<>();
        CrashContext.INSTANCE.registerCrashContextUpdateHandler(
                () -> told.add(CrashContext.INSTANCE.getCrashContext().get("url")));
        // Emptied so the assert sees only the calls made by setString.
        GEN_JNI.calls.clear();
        List<Boolean> replies = new ArrayList<>();

        // The asserts run straight after this call, so the test relies on the message being
        // handled and answered before setString returns.
        frame.setString("url", "https://example.com/watch", replies::add);

        assertEquals("https://example.com/watch", CrashContext.INSTANCE.getCrashContext().get("url"));
        assertEquals(List.of("https://example.com/watch"), told);
        assertEquals(List.of(List.of(
                "dev_cobalt_browser_crashannotator_CrashAnnotatorImplFirstParty_setAnnotation",
                "url", "https://example.com/watch")), GEN_JNI.calls);
        assertEquals(List.of(true), replies);
    }
}
