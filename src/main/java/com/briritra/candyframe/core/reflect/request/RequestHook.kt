/*
 * Resolves a target class once, then hands out a fresh constructor, field or method requester
 * bound to it for each call.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.helper.findClass

class RequestHook(hookClass: Any) {

  /**
   * Resolved at construction: a String goes through findClass and anything else is cast to Class.
   */
  private val hookClass = hookClass.let {
    when(it) {
      is String -> it.findClass()
      else -> it as Class<*>
    }
  }

  fun constructor(func: ConstructorRequester.() -> Unit) = ConstructorRequester().apply {
    initClass(hookClass)
    func(this)
  }

  fun field(func: FieldRequester.() -> Unit) = FieldRequester().apply {
    initClass(hookClass)
    func(this)
  }

  fun method(func: MethodRequester.() -> Unit) = MethodRequester().apply {
    initClass(hookClass)
    func(this)
  }

  /**
   * The name is set before func runs, so the block may still override it; func may be omitted.
   */
  fun method(methodName: String,func: (MethodRequester.() -> Unit)?= null) = MethodRequester().apply {
    name(methodName)
    initClass(hookClass)
    func?.invoke(this)
  }
}
