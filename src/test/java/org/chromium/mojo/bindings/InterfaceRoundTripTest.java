/*
 * Runs one parameterized test per interface with a MANAGER found by walking the classes directory,
 * and round-trips each of its methods over an in-process pipe. value builds non-default arguments
 * from a shared counter. For int arguments that are enums, the enum class is found by reading the
 * bytecode of params structs and their decode methods with ASM, so the stub's validation accepts
 * the value. A reflective implementation records each call and answers each response callback with
 * values built the same way. The helper assertSame then compares what arrived under the rules the
 * wire imposes on interfaces, handles and placeholders.
 */
package org.chromium.mojo.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;

/**
 * Every compiled interface with a MANAGER: a recording implementation is bound on an in-process
 * pipe, each method is called through the proxy with non-default arguments, and the implementation
 * must receive them and its reply must reach the callback.
 */
@RunWith(Parameterized.class)
public class InterfaceRoundTripTest {
    /**
     * Arrays nested deeper than this come out empty, which ends recursion through types that hold
     * arrays of themselves.
     */
    private static final int MAX_DEPTH = 6;

    private final Class<?> mType;
    private final Core mCore = new Core();
    /**
     * Bumped on every value call across the whole test, so generated primitives and strings do not
     * repeat and a swapped argument would show.
     */
    private int mCounter;

    /**
     * name only feeds the {0} pattern of each test's display name.
     */
    public InterfaceRoundTripTest(String name, Class<?> type) {
        mType = type;
    }

    @Parameterized.Parameters(name = "{0}")
    public static List<Object[]> interfaces() throws Exception {
        // Locates the classes directory from the code source of Interface.Manager. Every class
        // file beneath it is a candidate.
        Path classes = Paths.get(Interface.Manager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Object[]> result = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString();
                // Skips non-class files, nested classes and _Internal classes. Loading with
                // initialize false keeps static initializers from running during the scan.
                if (!name.endsWith(".class") || name.contains("$") || name.contains("_Internal")) continue;
                Class<?> type = Class.forName(name.replace(".class", "").replace('/', '.'), false,
                        InterfaceRoundTripTest.class.getClassLoader());
                if (type.isInterface() && Interface.class.isAssignableFrom(type) && hasManager(type)) {
                    result.add(new Object[] {type.getName(), type});
                }
            }
        }
        // Sorting by name makes the list and the test order independent of the order Files.walk
        // returns.
        result.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return result;
    }

    private static boolean hasManager(Class<?> type) {
        try {
            // getDeclaredField throws rather than return null, so this is true exactly when the
            // type itself declares MANAGER.
            return type.getDeclaredField("MANAGER") != null;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyCallReachesTheImplementationAndEveryReplyItsCallback() throws Exception {
        Interface.Manager manager = (Interface.Manager) mType.getField("MANAGER").get(null);
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = mCore.createMessagePipe();
        // Proxy on the second end; the first end is bound further down, once the implementation
        // exists.
        Interface.Proxy proxy = manager.attachProxy(pipe.second, 0);
        // The classes nested beside the proxy class, among them the stub's responders, which the
        // implementation uses to find the enums of each reply.
        Class<?>[] nested = proxy.getClass().getEnclosingClass().getDeclaredClasses();
        List<Object[]> received = new ArrayList<>();
        List<Object[]> replied = new ArrayList<>();
        Object impl = Proxy.newProxyInstance(mType.getClassLoader(), new Class<?>[] {mType}, (p, m, args) -> {
            // hashCode needs a non-null int. Other Object methods, and Interface's own methods,
            // are answered with null and not recorded.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? 0 : null;
            if (m.getDeclaringClass() == Interface.class) return null;
            // Stores the Method and its arguments, using an empty array for a call with no
            // arguments.
            received.add(new Object[] {m, args == null ? new Object[0] : args});
            for (int i = 0; args != null && i < args.length; ++i) {
                Class<?> callback = m.getParameterTypes()[i];
                Method call = callbackMethod(callback);
                if (call == null) continue;
                // The stub's responder for this callback packs the reply: its struct tells the enums.
                Class<?> responder = Arrays.stream(nested)
                        .filter(c -> !c.isInterface() && callback.isAssignableFrom(c)).findFirst().get();
                // Reply values are built like arguments, with enums taken from the params struct
                // the responder packs. The same values are recorded and passed to the callback, so
                // the caller's side can be checked against them.
                Object[] reply = arguments(call, parameterEnums(responder, call));
                replied.add(reply);
                call.invoke(args[i], reply);
            }
            return null;
        });
        manager.bind((Interface) impl, pipe.first);

        // getDeclaredMethods leaves out inherited Interface methods, and statics are skipped.
        for (Method method : mType.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) continue;
            received.clear();
            replied.clear();
            List<Object[]> replies = new ArrayList<>();
            // Enums come from the params struct that the proxy's own method builds, so each enum
            // int is one the stub's decode accepts.
            Object[] args = arguments(method, parameterEnums(proxy.getClass(), method));
            Method callbackCall = null;
            for (int i = 0; i < args.length; ++i) {
                Method call = callbackMethod(method.getParameterTypes()[i]);
                if (call != null) {
                    callbackCall = call;
                    // Each response callback argument is replaced by a recorder. If a method had
                    // several, callbackCall would keep only the last.
                    args[i] = Proxy.newProxyInstance(mType.getClassLoader(),
                            new Class<?>[] {method.getParameterTypes()[i]}, (p, m, a) -> {
                                if (m.getDeclaringClass() == Object.class) return null;
                                replies.add(a == null ? new Object[0] : a);
                                return null;
                            });
                }
            }
            // The checks below run at once, so they expect the request and any reply to have been
            // delivered before invoke returns.
            method.invoke(proxy, args);

            String where = mType.getSimpleName() + "." + method.getName();
            assertEquals(where + " reached the implementation", 1, received.size());
            // Method names are compared through the helper assertSame, which hands strings to
            // assertEquals.
            assertSame(where, method.getName(), ((Method) received.get(0)[0]).getName());
            Object[] got = (Object[]) received.get(0)[1];
            for (int i = 0; i < args.length; ++i) {
                // Callback arguments are skipped, since the implementation receives the stub's
                // responder, not the recorder passed in.
                if (callbackMethod(method.getParameterTypes()[i]) == null) {
                    assertSame(where + " argument " + i, args[i], got[i]);
                }
            }
            if (callbackCall != null) {
                assertEquals(where + " reply reached the callback", 1, replies.size());
                // The values the implementation sent must match, one by one, what the callback
                // received.
                assertSame(where + " reply", replied.get(0), replies.get(0));
            }
        }
    }

    /**
     * Deep comparison by what survives encoding. Null and the associated-interface placeholders
     * arrive as null, and an interface arrives as some proxy. A handle must be the same object,
     * and an InterfaceRequest is compared by the handle it passes. Arrays and maps are compared
     * element by element, structs and unions by every instance field, and anything else by equals.
     */
    private void assertSame(String where, Object expected, Object actual) throws Exception {
        if (expected == null || expected instanceof AssociatedInterfaceNotSupported
                || expected instanceof AssociatedInterfaceRequestNotSupported) {
            assertNull(where, actual);
        } else if (expected instanceof Interface) {
            assertTrue(where, actual instanceof Interface.Proxy);
        } else if (expected instanceof Handle) {
            org.junit.Assert.assertSame(where, expected, actual);
        } else if (expected instanceof InterfaceRequest) {
            org.junit.Assert.assertSame(where, ((InterfaceRequest<?>) expected).passHandle(),
                    ((InterfaceRequest<?>) actual).passHandle());
        } else if (expected.getClass().isArray()) {
            assertEquals(where, Array.getLength(expected), Array.getLength(actual));
            for (int i = 0; i < Array.getLength(expected); ++i) {
                assertSame(where + "[" + i + "]", Array.get(expected, i), Array.get(actual, i));
            }
        } else if (expected instanceof Map) {
            // Keys and values are compared in iteration order; value builds one-entry maps, so the
            // order cannot differ.
            assertSame(where + ".keys", ((Map<?, ?>) expected).keySet().toArray(), ((Map<?, ?>) actual).keySet().toArray());
            assertSame(where + ".values", ((Map<?, ?>) expected).values().toArray(), ((Map<?, ?>) actual).values().toArray());
        } else if (expected instanceof Struct || expected instanceof Union) {
            assertNotNull(where, actual);
            assertEquals(where, expected.getClass(), actual.getClass());
            for (Field field : fields(expected.getClass())) {
                assertSame(where + "." + field.getName(), field.get(expected), field.get(actual));
            }
        } else {
            assertEquals(where, expected, actual);
        }
    }

    /** The call method of a response callback type, or null for any other type. */
    private Method callbackMethod(Class<?> type) {
        // Only interfaces nested directly in the interface under test count. An argument of any
        // other interface type is treated as data, not as a callback.
        if (type == null || !type.isInterface() || type.getDeclaringClass() != mType) return null;
        for (Method m : type.getMethods()) {
            if (m.getName().equals("call")) return m;
        }
        return null;
    }

    private Object[] arguments(Method method, Class<?>[] enums) throws Exception {
        Object[] args = new Object[method.getParameterCount()];
        for (int i = 0; i < args.length; ++i) {
            // enums[i] is the enum class for parameter i, or null where the parameter is not an
            // enum.
            args[i] = value(method.getParameterTypes()[i], method.getGenericParameterTypes()[i], enums[i], 0);
        }
        return args;
    }

    /** A value of the type that is not its default; an enum's is a known value other than 0 where there is one. */
    private Object value(Class<?> type, Type generic, Class<?> enumType, int depth) throws Exception {
        // Example: with the counter at 2 this call takes 3 and yields byte 3, long 3 << 33 =
        // 25769803776, float 3.5, double 3.25 or "value 3", each unlike its type's default.
        int n = ++mCounter;
        if (type == boolean.class) return true;
        if (type == byte.class) return (byte) n;
        if (type == short.class) return (short) n;
        // An enum gets a known value so that validation passes; with no enum information any int
        // will do.
        if (type == int.class) return enumType != null ? knownValue(enumType) : n;
        if (type == long.class) return (long) n << 33;
        if (type == float.class) return n + 0.5f;
        if (type == double.class) return n + 0.25;
        if (type == String.class) return "value " + n;
        // unwrap maps a boxed type to its primitive, such as Integer to int, and leaves other
        // types unchanged. The recursive call draws a fresh counter value.
        Class<?> unboxed = java.lang.invoke.MethodType.methodType(type).unwrap().returnType();
        if (unboxed != type) return value(unboxed, unboxed, enumType, depth);
        if (type.isArray()) {
            // Past MAX_DEPTH an empty array ends the recursion; otherwise each of the two elements
            // is built one level deeper.
            if (depth > MAX_DEPTH) return Array.newInstance(type.getComponentType(), 0);
            Object array = Array.newInstance(type.getComponentType(), 2);
            for (int i = 0; i < 2; ++i) {
                Type component = generic instanceof java.lang.reflect.GenericArrayType
                        ? ((java.lang.reflect.GenericArrayType) generic).getGenericComponentType() : type.getComponentType();
                Array.set(array, i, value(type.getComponentType(), component, enumType, depth + 1));
            }
            return array;
        }
        if (Map.class.isAssignableFrom(type)) {
            // The map type is read as parameterized. Its one entry gets no enum information for
            // either key or value.
            Type[] kv = ((ParameterizedType) generic).getActualTypeArguments();
            Map<Object, Object> map = new HashMap<>();
            map.put(value(rawType(kv[0]), kv[0], null, depth + 1), value(rawType(kv[1]), kv[1], null, depth + 1));
            return map;
        }
        if (Struct.class.isAssignableFrom(type)) {
            // Arrays end the nesting; a struct or union that holds another is a chain that ends.
            Object struct = type.getConstructor().newInstance();
            Map<String, Class<?>> enums = fieldEnums(type);
            // Fills every instance field, private ones included, each with the enum that its
            // decode validates.
            for (Field field : fields(type)) {
                field.set(struct, value(field.getType(), field.getGenericType(), enums.get(field.getName()), depth + 1));
            }
            return struct;
        }
        if (Union.class.isAssignableFrom(type)) {
            Object union = type.getConstructor().newInstance();
            Map<String, Class<?>> enums = fieldEnums(type);
            // Only the first one-argument setter found is called before the loop breaks, since a
            // union holds one field at a time. getDeclaredMethods has no fixed order, so the
            // variant picked can vary. The field name, "m" plus the setter's suffix, finds its
            // enum.
            for (Method setter : type.getDeclaredMethods()) {
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                    String field = "m" + setter.getName().substring(3);
                    setter.invoke(union, value(setter.getParameterTypes()[0], setter.getGenericParameterTypes()[0],
                            enums.get(field), depth + 1));
                    break;
                }
            }
            return union;
        }
        // Requests and raw pipe handles take the first end of a fresh pipe; the second end is not
        // kept.
        if (type == InterfaceRequest.class) return new InterfaceRequest<>(mCore.createMessagePipe().first);
        if (type == MessagePipeHandle.class) return mCore.createMessagePipe().first;
        if (type == AssociatedInterfaceNotSupported.class) return new AssociatedInterfaceNotSupported();
        if (type == AssociatedInterfaceRequestNotSupported.class) return new AssociatedInterfaceRequestNotSupported();
        // The proxy answers boolean methods with true and int methods with 0, because null cannot
        // be unboxed to a primitive; every other method gets null.
        if (type.isInterface()) {
            // An implementation of another interface, or a handle, that takes any call.
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null);
        }
        throw new AssertionError("No value for " + type);
    }

    private static Class<?> rawType(Type type) {
        // A wildcard or a type variable would fail this cast.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            // setAccessible lets value fill private fields and lets assertSame read them.
            field.setAccessible(true);
            result.add(field);
        }
        return result;
    }

    private static int knownValue(Class<?> enumType) throws Exception {
        Method isKnown = enumType.getMethod("isKnownValue", int.class);
        int min = enumType.getField("MIN_VALUE").getInt(null);
        // Scans down from MAX_VALUE and returns the first non-zero value that isKnownValue
        // accepts. For example, with MIN_VALUE 0, MAX_VALUE 4 and 4 unknown, it returns 3. It
        // falls back to 0 when no other value is known.
        for (int v = enumType.getField("MAX_VALUE").getInt(null); v >= min; --v) {
            if (v != 0 && (Boolean) isKnown.invoke(null, v)) return v;
        }
        return 0;
    }

    private static ClassNode classNode(Class<?> type) throws IOException {
        try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            // Debug information is skipped because only fields and instructions are read.
            new ClassReader(in).accept(node, ClassReader.SKIP_DEBUG);
            return node;
        }
    }

    /**
     * The enum of each argument of a method that packs its arguments into a params struct (a
     * proxy's method, a responder's call): the struct's fields in order, with the enums that its
     * decode validates.
     */
    private static Class<?>[] parameterEnums(Class<?> owner, Method method) throws Exception {
        Class<?>[] result = new Class<?>[method.getParameterCount()];
        for (MethodNode node : classNode(owner).methods) {
            // The first non-bridge method with this name that contains a NEW is used, so overloads
            // are not told apart.
            if (!node.name.equals(method.getName()) || (node.access & Opcodes.ACC_BRIDGE) != 0) continue;
            for (AbstractInsnNode insn : node.instructions) {
                // The first NEW in the method body is taken to be its params struct.
                if (insn.getOpcode() != Opcodes.NEW) continue;
                Class<?> params = Class.forName(((TypeInsnNode) insn).desc.replace('/', '.'));
                Map<String, Class<?>> enums = fieldEnums(params);
                int i = 0;
                for (FieldNode field : classNode(params).fields) {
                    // Instance fields, in class-file order, are matched to parameters by position.
                    // Extra fields are ignored, and parameters past the last field stay null.
                    if ((field.access & Opcodes.ACC_STATIC) == 0 && i < result.length) result[i++] = enums.get(field.name);
                }
                return result;
            }
        }
        // With no matching method or no NEW, every entry stays null, meaning no enums.
        return result;
    }

    /** The enum of each field, from the validate call that its decode makes on it. */
    private static Map<String, Class<?>> fieldEnums(Class<?> type) throws Exception {
        Map<String, Class<?>> result = new HashMap<>();
        for (MethodNode node : classNode(type).methods) {
            if (!node.name.equals("decode")) continue;
            String field = null;
            for (AbstractInsnNode insn : node.instructions) {
                // The last field instruction seen names the field that a following validate call
                // checks.
                if (insn instanceof FieldInsnNode) field = ((FieldInsnNode) insn).name;
                if (insn instanceof MethodInsnNode && ((MethodInsnNode) insn).name.equals("validate") && field != null) {
                    // The enum class is the owner of that validate call.
                    result.put(field, Class.forName(((MethodInsnNode) insn).owner.replace('/', '.')));
                }
            }
        }
        return result;
    }
}
