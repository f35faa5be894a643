package com.briritra.candyframe.core.hook

import com.briritra.candyframe.unsupported
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XC_MethodHook.MethodHookParam
import java.lang.reflect.Member

/**
 * 自动处理 MethodHook
 */
open class FastHook(private val hookClass: Class<*>) {

    /**
     * Public and mutable, so callers can set or read the member directly.
     */
    var member: Member? = null

    @JvmName("setHookMember")
    fun setMember(member: Member?) {
        this.member = member
    }
    /**
     * Return value of the replace callback; stays null after intercept().
     */
    private var onReplaceCallback: ((MethodHookParam) -> Any?)? = null
    private var callback: ((MethodHookParam) -> Unit)? = null

    fun after(callback: ((MethodHookParam) -> Unit)?) {
        this.callback = callback
    }

    fun before(callback: ((MethodHookParam) -> Unit)?) {
        this.callback = callback
    }

    fun replace(callback: ((MethodHookParam) -> Any?)?) {
        this.onReplaceCallback = callback
    }

    /**
     * [replace] to null
     */
    fun intercept() {
        // Clears the replace callback by passing null to replace.
        replace(null)
    }

    private fun MethodHookParam.printStackTrace() {
        unsupported()
    }

    fun hookAllConstruct(): Set<XC_MethodHook.Unhook?> {
        return unsupported() as Set<XC_MethodHook.Unhook?>
    }

    fun hookConstruct(): XC_MethodHook.Unhook? {
        return unsupported() as XC_MethodHook.Unhook?
    }

    fun hook(): XC_MethodHook.Unhook? {
        return unsupported() as XC_MethodHook.Unhook?
    }

}
