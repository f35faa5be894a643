/*
 * Factory functions that build a method requester bound to a given class or to the hooker's main
 * hook class.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.helper.findClass

inline fun requestMethod(hookClass: Any, func: MethodRequester.() -> Unit): MethodRequester {
  val it = MethodRequester()
  it.initClass(if (hookClass is String) hookClass.findClass() else hookClass as Class<*>)
  it.func()
  return it
}

inline fun BaseHooker.requestMethod(func: MethodRequester.() -> Unit): MethodRequester {
  val it = MethodRequester()
  // Throws NullPointerException when mainHookClass is null.
  it.initClass(mainHookClass!!)
  it.func()
  return it
}

fun BaseHooker.requestMethod(name: String): MethodRequester {
  return MethodRequester().also {
    // Only the default name is given, so every version argument stays null.
    it.name(name)
    it.initClass(mainHookClass!!)
  }
}
