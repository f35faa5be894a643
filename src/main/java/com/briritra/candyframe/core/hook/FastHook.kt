/*
 * Wraps one Xposed hook around a member, or around every constructor of hookClass, by registering
 * a single shared XC_MethodHook object. The before, after and replace lambdas are read each time
 * the hooked code runs, not when the hook is registered, so setting them after hooking still
 * changes later calls. Once replace or intercept has been called, the replaced flag stays true for
 * the rest of this instance's life.
 */
package com.briritra.candyframe.core.hook

import com.briritra.candyframe.unsupported
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XC_MethodHook.MethodHookParam
import de.robv.android.xposed.XposedBridge
import java.lang.reflect.Member

/**
 * 自动处理 MethodHook
 */
open class FastHook(private val hookClass: Class<*>) {

    var member: Member? = null

    @JvmName("setHookMember")
    fun setMember(member: Member?) {
        this.member = member
    }
    private var onReplaceCallback: ((MethodHookParam) -> Any?)? = null
    private var callback: ((MethodHookParam) -> Unit)? = null
    private var beforeCallback: ((MethodHookParam) -> Unit)? = null
    /**
     * Set by replace and never cleared; while it is true, every call through the hook gets the
     * replace callback's value as its result, or null when that callback is null.
     */
    private var replaced = false

    /**
     * Runs the before callback, then, where replace or intercept was asked, gives the replace
     * callback's value as the result, which skips the original; the after callback runs after it.
     */
    private val methodHook = object : XC_MethodHook() {
        override fun beforeHookedMethod(param: MethodHookParam) {
            beforeCallback?.invoke(param)
            if (replaced) param.result = onReplaceCallback?.invoke(param)
        }

        override fun afterHookedMethod(param: MethodHookParam) {
            callback?.invoke(param)
        }
    }

    fun after(callback: ((MethodHookParam) -> Unit)?) {
        this.callback = callback
    }

    fun before(callback: ((MethodHookParam) -> Unit)?) {
        this.beforeCallback = callback
    }

    fun replace(callback: ((MethodHookParam) -> Any?)?) {
        this.onReplaceCallback = callback
        replaced = true
    }

    /**
     * [replace] to null
     */
    fun intercept() {
        replace(null)
    }

    private fun MethodHookParam.printStackTrace() {
        unsupported()
    }

    /**
     * Hooks each constructor of hookClass with the same callbacks; member is not used here.
     */
    fun hookAllConstruct(): Set<XC_MethodHook.Unhook?> {
        return XposedBridge.hookAllConstructors(hookClass, methodHook)
    }

    fun hookConstruct(): XC_MethodHook.Unhook? {
        return hook()
    }

    fun hook(): XC_MethodHook.Unhook? {
        // Returns null without hooking anything when no member was set; hookConstruct relies on
        // this same member, so the member must be set to a constructor first.
        return XposedBridge.hookMethod(member ?: return null, methodHook)
    }

}
