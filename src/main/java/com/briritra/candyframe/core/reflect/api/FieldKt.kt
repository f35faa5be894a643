/*
 * Extension helpers that read or write a field in one call. Each one builds a fresh FieldReflect
 * from an object, a Class or null, then gives it a name and a type or a FieldRequester. Because
 * requester overwrites the class taken from the receiver, calls given a requester search the
 * requester's class, while the receiver or thisObject serves only as the instance.
 */
package com.briritra.candyframe.core.reflect.api

import com.briritra.candyframe.core.reflect.FieldReflect
import com.briritra.candyframe.core.reflect.request.FieldRequester
import de.robv.android.xposed.XC_MethodHook

/**
 * 反射API
 * 支持直接链式反射，不再需要反复调用多个函数来反射了
 * 以下API直接调用即可：
 *
 * 1. [Any.get]，获取成员变量的值，调用此函数无需[set]，默认已set
 * 2. [FieldRequester.get]，获取成员变量的值，调用此函数无需[set]，默认已set
 * 3. [FieldRequester.set]，设置成员变量值，调用此函数无需[get]，默认已get
 * 4. [Any.set]，设置成员变量值，调用此函数无需[get]，默认已get
 *
 */

inline fun <reified T: Any> Any.get(name: String): T {
    return FieldReflect(this).apply{
        name(name)
        // The reified T narrows the match to fields whose type fits T, as matchesType decides.
        type(T::class.java)
    }.get()
}

/**
 * 获取[XC_MethodHook.MethodHookParam.thisObject]中[requester]所指成员变量的值
 */
fun <T> XC_MethodHook.MethodHookParam.get(requester: FieldRequester): T {
    // Passing the MethodHookParam first sets fromClass and instance to the param object itself;
    // instance then becomes thisObject, and requester replaces the class.
    return FieldReflect(this).apply {
        instance(this@get.thisObject)
        requester(requester)
    }.get()
}

/**
 * 获取[instance]的成员变量值
 * 在调用get之前，其实需严格调用[name]、[type]、[set]（可省略，若省略默认给每个参数附加默认值），以具备初始化作用
 */
inline fun <reified T: Any> Any.get(block: FieldReflect.() -> Unit): T {
    return FieldReflect(this).apply {
        type(T::class.java)
        // block runs after type, so it can replace the type taken from T.
        block()
    }.get()
}

fun <T> FieldRequester.get(instance: Any? = null): T {
    return FieldReflect(instance).apply {
        requester(this@get)
    }.get()
}

fun Any.set(requester: FieldRequester, value: Any?) {
    return FieldReflect(this).apply {
        value(value)
        requester(requester)
    }.set()
}

/**
 * Writes the value, then reads the same field back and returns it as T, so the name and the type
 * must match on both steps.
 */
inline fun <reified T: Any> Any.set(fieldName: String, value: Any?): T {
    return FieldReflect(this).apply {
        name(fieldName)
        value(value)
        type(T::class.java)
        set()
    }.get()
}


/**
 * 设置[XC_MethodHook.MethodHookParam.thisObject]中[requester]所指成员变量的值
 */
fun XC_MethodHook.MethodHookParam.set(requester: FieldRequester, value: Any?) {
    return this.thisObject.set(requester, value)
}

fun FieldRequester.set(instance: Any?, value: Any?) {
    return FieldReflect(instance).apply {
        value(value)
        requester(this@set)
    }.set()
}

inline fun <reified T: Any> Any.set(block: FieldReflect.() -> Unit) {
    return FieldReflect(this).apply {
        type(T::class.java)
        block()
    }.set()
}

fun FieldRequester.set(value: Any?) {
    // With a null source the instance stays null, so this suits only static fields.
    return FieldReflect(null).apply {
        value(value)
        requester(this@set)
    }.set()
}
