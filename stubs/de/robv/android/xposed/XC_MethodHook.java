// Stand-in for the Xposed framework's XC_MethodHook, which a device supplies: only the members that
// candyframe uses, so that the library compiles and its hooks run on a plain JVM.
package de.robv.android.xposed;

import java.lang.reflect.Member;

public abstract class XC_MethodHook {

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** What a callback sees of one call of a hooked member. */
    public static class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        private Object result;
        /** Set once a callback gives a result: the hooked member is then not run. */
        boolean returnEarly;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
            returnEarly = true;
        }
    }

    /** Handed back for each hooked member. */
    public class Unhook {
    }
}
