/*
 * Factory functions that create a constructor requester, set its class, then apply a configuration
 * block or parameter list.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.helper.findClass

inline fun requestConstructor(hookClass: Any, func: ConstructorRequester.() -> Unit): ConstructorRequester {
  val it = ConstructorRequester()
  // A String goes through findClass; anything else is cast, so a non-Class value throws
  // ClassCastException.
  it.initClass(if (hookClass is String) hookClass.findClass() else hookClass as Class<*>)
  it.func()
  return it
}

inline fun BaseHooker.requestConstructor(func: ConstructorRequester.() -> Unit): ConstructorRequester {
  val it = ConstructorRequester()
  // Throws NullPointerException if the hooker has no main hook class.
  it.initClass(mainHookClass!!)
  it.func()
  return it
}

fun BaseHooker.requestConstructor(vararg parameters: Any): ConstructorRequester {
  val it = ConstructorRequester()
  it.initClass(mainHookClass!!)
  // The types are set without a block, in the order given.
  it.parameterTypes(*parameters)
  return it
}
