/*
 * Builds a MethodReflect around a receiver or instance, applies the caller's settings and runs
 * call(). The reified variants pass T's class as the return type and cast the result to T. The
 * requestMethod functions return a MethodRequester bound to a class without calling anything. That
 * class comes from a name or Class argument, or from the hooker's mainHookClass. The requester can
 * later be handed to callMethod or call together with an instance.
 */
package com.briritra.candyframe.core.reflect.api

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.helper.findClass
import com.briritra.candyframe.core.reflect.MethodReflect
import com.briritra.candyframe.core.reflect.request.MethodRequester

inline fun Any.callMethod(block: MethodReflect.() -> Unit): Any? {
    val methodReflect = MethodReflect(this)
    return methodReflect.apply(block).call()
}

/**
 * returnType is set before the block runs, so the block can still replace it; the cast to T throws
 * if the result is not a T.
 */
inline fun <reified T> Any.call(block: MethodReflect.() -> Unit): T = MethodReflect(this).apply {
    returnType(T::class.java)
    block()
}.call() as T

inline fun <reified T> Any.call(name: String, vararg invokeArgs: Any = arrayOf()): T = MethodReflect(this).apply {
    name(name)
    returnType(T::class.java)
    invoke(*invokeArgs)
}.call() as T

/**
 * instance defaults to null and becomes the MethodReflect target, while requester() supplies the
 * settings built by requestMethod.
 */
fun MethodRequester.callMethod(instance: Any? = null, vararg invokeArgs: Any = arrayOf()): Any? = MethodReflect(instance).apply {
    requester(this@callMethod)
    invoke(*invokeArgs)
}.call()

inline fun <reified T> MethodRequester.call(instance: Any? = null, vararg invokeArgs: Any = arrayOf()): T = MethodReflect(instance).apply {
    requester(this@call)
    invoke(*invokeArgs)
}.call() as T

// hookClass is either a class name or a Class instance
fun requestMethod(hookClass: Any, func: MethodRequester.() -> Unit): MethodRequester {
    val requester = MethodRequester()
    // A hookClass that is neither a String nor a Class makes the cast throw ClassCastException.
    requester.initClass(if (hookClass is String) hookClass.findClass() else hookClass as Class<*>)
    requester.func()
    return requester
}

fun BaseHooker.requestMethod(func: MethodRequester.() -> Unit): MethodRequester {
    val requester = MethodRequester()
    // mainHookClass must be set first, or !! throws NullPointerException.
    requester.initClass(mainHookClass!!)
    requester.func()
    return requester
}

fun BaseHooker.requestMethod(name: String): MethodRequester {
    val requester = MethodRequester()
    requester.name(name)
    requester.initClass(mainHookClass!!)
    return requester
}
