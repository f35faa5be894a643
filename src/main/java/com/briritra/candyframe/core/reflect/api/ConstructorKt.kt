/*
 * Extension helpers that build a ConstructorReflect or a ConstructorRequester from a Class, a
 * class name or a BaseHooker's main class. The newInstance and new forms find and call a
 * constructor at once and return whatever the reflect returns, null included. requestConstructor
 * only builds a request object to be used later.
 */
package com.briritra.candyframe.core.reflect.api

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.helper.findClass
import com.briritra.candyframe.core.reflect.ConstructorReflect
import com.briritra.candyframe.core.reflect.request.ConstructorRequester

/**
 * 以下API直接调用即可
 * 1. [Class.newInstance]
 * 2. [String.newInstance]
 * 3. [Class.new]
 * 4. [String.new]
 * 以上用于查找调用构造方法或创建实例
 */

/**
 * 查找构造方法并调用，与[new]相同
 */
fun Class<*>.newInstance(vararg args: Any): Any? {
    return ConstructorReflect(this).apply {
        // invoke comes from the Constructor base; the arguments it stores are the ones newInstance
        // later passes to the constructor.
        invoke(*args)
    }.newInstance()
}

/**
 * 基于[findClass]，再调用[newInstance]
 */
fun String.newInstance(vararg args: Any): Any? {
    return findClass(this).newInstance(*args)
}

/**
 * 寻找[this]类的构造方法，调用并返回创建的实例
 */
inline fun Class<*>.new(block: (ConstructorReflect).() -> Unit): Any? {
    return ConstructorReflect(this).apply {
        block.invoke(this)
    }.newInstance()
}

/**
 * 寻找[this]类名所指的类的构造方法，调用并返回创建的实例
 */
inline fun String.new(block: (ConstructorReflect).() -> Unit): Any? {
    return ConstructorReflect(findClass(this)).apply {
        block.invoke(this)
    }.newInstance()
}

/**
 * 生成方法请求器 [ConstructorRequester]，[hookClass] 为类名或 [Class]
 */
fun requestConstructor(
    hookClass: Any,
    func: ConstructorRequester.() -> Unit
): ConstructorRequester {
    return ConstructorRequester().apply {
        // A String is resolved with findClass; any other value must be a Class, or the cast throws
        // ClassCastException.
        initClass(if (hookClass is String) findClass(hookClass) else hookClass as Class<*>)
        func()
    }
}

/**
 * 基于[mainHookClass]生成方法请求器 [ConstructorRequester]
 */
fun BaseHooker.requestConstructor(
    func: ConstructorRequester.() -> Unit
): ConstructorRequester {
    return ConstructorRequester().apply {
        // Throws NullPointerException when the hooker has no mainHookClass.
        initClass(mainHookClass!!)
        func()
    }
}

fun BaseHooker.requestConstructor(vararg parameters: Any): ConstructorRequester {
    return ConstructorRequester().apply {
        initClass(mainHookClass!!)
        // The spread forwards each argument as a separate entry to parameterTypes, unchanged.
        parameterTypes(*parameters)
    }
}
