/*
 * Base class for hook definitions that share one optional main class. startHook runs the
 * subclass's mainHook inside mainHookClass.request when a main class is set, then always runs
 * extHook. bindField and bindCachedField build FieldDelegate objects, and fall back to
 * mainHookClass when neither a source class nor a class name is given.
 */
package com.briritra.candyframe.core.basic

import com.briritra.candyframe.core.helper.findClass
import com.briritra.candyframe.core.reflect.FieldDelegate
import com.briritra.candyframe.core.reflect.request.FieldRequester
import com.briritra.candyframe.core.reflect.request.RequestHook
import com.briritra.candyframe.core.reflect.request.request

abstract class BaseHooker(val mainHookClass: Class<*>? = null) {
    open fun RequestHook.mainHook() {}

    open fun extHook() {}

    fun startHook() {
        if (mainHookClass != null) {
            // mainHook is an extension on RequestHook, so it can only be called inside this
            // lambda, whose receiver supplies that RequestHook.
            mainHookClass.request {
                mainHook()
            }
        }
        // Runs after mainHook, and also runs when mainHookClass is null.
        extHook()
    }

    /**
     * 绑定字段
     * @param name 字段名
     * @param type 字段类型
     * @param sourceClass 所在类
     * @param sourceClassName 所在类名
     * @param cache 是否缓存
     * @return FieldDelegate 字段代理
     */
    inline fun <reified I> bindField(
        name: String? = null,
        type: Class<*>? = null,
        sourceClass: Class<*>? = null,
        sourceClassName: String? = null,
        cache: Boolean = false,
        noinline requester: ((FieldRequester).() -> Unit)? = null
    ): FieldDelegate<I> {
        // Order is explicit class, then class found by name, then mainHookClass; if all three are
        // null, the !! throws NullPointerException.
        val realSourceClass = sourceClass ?: sourceClassName?.findClass() ?: mainHookClass!!
        val realType = type ?: I::class.java
        return FieldDelegate(
            sourceClass = realSourceClass,
            name = name,
            type = realType,
            cache = cache,
            requester = requester
        )
    }

    /**
     * 绑定缓存字段
     * @param name 字段名
     * @param type 字段类型
     * @param sourceClass 所在类
     * @param sourceClassName 所在类名
     * @return FieldDelegate 字段代理
     */
    inline fun <reified I> bindCachedField(
        name: String? = null,
        type: Class<*>? = null,
        sourceClass: Class<*>? = null,
        sourceClassName: String? = null,
        noinline requester: ((FieldRequester).() -> Unit)? = null
    ): FieldDelegate<I> {
        // Same resolution as bindField, with cache forced to true.
        return bindField(
            name = name,
            type = type,
            sourceClassName = sourceClassName,
            sourceClass = sourceClass,
            cache = true,
            requester = requester
        )
    }
}
