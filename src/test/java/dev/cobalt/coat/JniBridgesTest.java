/*
 * Checks each native bridge named in BRIDGES. One test calls every method of each bridge's natives
 * interface with distinct arguments. It expects exactly one recorded GEN_JNI call carrying the
 * entry name and those arguments, and the answer registered for that entry back as the result. The
 * other test swaps in a fake through setInstanceForTesting and then restores the default with
 * null.
 */
package dev.cobalt.coat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jni_zero.GEN_JNI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every *Jni bridge, walked by reflection since the bridges are package-private. */
@RunWith(RobolectricTestRunner.class)
public class JniBridgesTest {
    /**
     * Only the bridges named here are checked; a new bridge needs its class name added.
     */
    private static final String[] BRIDGES = {
        "dev.cobalt.browser.CobaltContentBrowserClientJni",
        "dev.cobalt.coat.CobaltServiceJni",
        "dev.cobalt.coat.CobaltSystemConfigChangeReceiverJni",
        "dev.cobalt.coat.CobaltTextToSpeechHelperJni",
        "dev.cobalt.coat.PlatformErrorJni",
        "dev.cobalt.coat.StarboardBridgeJni",
        "dev.cobalt.media.VideoSurfaceViewJni",
        "dev.cobalt.shell.ContentViewRenderViewJni",
        "dev.cobalt.shell.ShellJni",
        "dev.cobalt.shell.ShellManagerJni",
        "dev.cobalt.util.DisplayUtilJni",
        "org.chromium.components.download.DownloadCollectionBridgeJni",
        "org.chromium.device.time_zone_monitor.TimeZoneMonitorJni",
        "org.chromium.ui.ModalDialogWrapperJni",
    };

    /**
     * getMethod finds only public methods, so get is public, but setAccessible is still needed to
     * call it on a package-private class.
     */
    private static Method getter(String bridge) throws Exception {
        Method get = Class.forName(bridge).getMethod("get");
        get.setAccessible(true);
        return get;
    }

    /** A value of the type that is not its default and differs with n. */
    private static Object value(Class<?> type, int n) throws Exception {
        if (type == long.class) return 1000L + n;
        if (type == int.class) return n;
        if (type == boolean.class) return true;
        if (type == String.class) return "arg" + n;
        if (type == byte[].class) return new byte[] {(byte) n};
        return type.getConstructor().newInstance();
    }

    @Test
    public void everyCallReachesTheEngineWithItsArgumentsAndItsAnswerComesBack() throws Exception {
        // n runs across every method of every bridge, so numbers and strings differ between
        // methods as well as within one.
        int n = 1;
        for (String bridge : BRIDGES) {
            Method get = getter(bridge);
            Class<?> natives = get.getReturnType();
            // The engine's entry: the holder's name, '_' escaped as "_1", then the method's.
            String prefix =
                    natives.getDeclaringClass().getName().replace("_", "_1").replace('.', '_');
            for (Method m : natives.getDeclaredMethods()) {
                String entry = prefix + "_" + m.getName();
                List<Object> call = new ArrayList<>(List.of(entry));
                for (Class<?> p : m.getParameterTypes()) call.add(value(p, n++));
                Class<?> returned = m.getReturnType();
                // A void method gets no registered answer, so its result must be null.
                Object answer = returned == void.class ? null : value(returned, n++);
                if (answer != null) GEN_JNI.answers.put(entry, answer);
                GEN_JNI.calls.clear();

                m.setAccessible(true);
                Object result = m.invoke(get.invoke(null), call.subList(1, call.size()).toArray());
                // Exactly one call: the entry name followed by the arguments in order.
                assertEquals(List.of(call), GEN_JNI.calls);
                assertEquals(entry, answer, result);
            }
        }
    }

    @Test
    public void aSetInstanceReplacesTheEngineAndNullRestoresIt() throws Exception {
        for (String bridge : BRIDGES) {
            Method get = getter(bridge);
            // The setter's parameter type is the natives interface that get returns.
            Method set = get.getDeclaringClass()
                    .getMethod("setInstanceForTesting", get.getReturnType());
            set.setAccessible(true);
            Object fake = Proxy.newProxyInstance(get.getReturnType().getClassLoader(),
                    new Class<?>[] {get.getReturnType()}, (proxy, method, args) -> null);

            set.invoke(null, fake);
            assertSame(bridge, fake, get.invoke(null));
            set.invoke(null, (Object) null);
            // After null, get hands back an instance of the bridge class itself, which is taken
            // here as the engine-backed default.
            assertEquals(bridge, get.getDeclaringClass(), get.invoke(null).getClass());
        }
    }
}
