// Stand-in for the Xposed framework's XposedBridge, which a device supplies: it keeps the callbacks
// of each hooked member. Nothing on a JVM can divert a call, so callHooked plays the host app
// calling a hooked member.
package de.robv.android.xposed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XposedBridge {

    private static final Map<Member, List<XC_MethodHook>> callbacks = new ConcurrentHashMap<>();

    private XposedBridge() {
    }

    public static XC_MethodHook.Unhook hookMethod(Member member, XC_MethodHook callback) {
        callbacks.computeIfAbsent(member, key -> new CopyOnWriteArrayList<>()).add(callback);
        return callback.new Unhook();
    }

    public static Set<XC_MethodHook.Unhook> hookAllConstructors(Class<?> clazz, XC_MethodHook callback) {
        Set<XC_MethodHook.Unhook> unhooks = new HashSet<>();
        for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
            unhooks.add(hookMethod(constructor, callback));
        }
        return unhooks;
    }

    /**
     * Runs the before callbacks, then the member unless one of them set a result, then the after
     * callbacks; returns the result. For a constructor the result, and the after callbacks'
     * thisObject, is the new object.
     */
    public static Object callHooked(Member member, Object thisObject, Object... args) throws Throwable {
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = member;
        param.thisObject = thisObject;
        param.args = args;
        List<XC_MethodHook> hooks = callbacks.getOrDefault(member, List.of());
        // Unlike Xposed, all before callbacks run even after one sets a result, and their
        // exceptions propagate rather than being logged.
        for (XC_MethodHook hook : hooks) {
            hook.beforeHookedMethod(param);
        }
        if (!param.returnEarly) {
            ((AccessibleObject) member).setAccessible(true);
            try {
                param.setResult(member instanceof Constructor
                        ? ((Constructor<?>) member).newInstance(args)
                        : ((Method) member).invoke(thisObject, args));
                if (member instanceof Constructor) {
                    param.thisObject = param.getResult();
                }
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // Xposed runs these in reverse.
        for (XC_MethodHook hook : hooks) {
            hook.afterHookedMethod(param);
        }
        return param.getResult();
    }
}
