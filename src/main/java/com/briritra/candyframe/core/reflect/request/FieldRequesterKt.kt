/*
 * Creates a field requester on a class given by name or object, then runs the block on it.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.helper.findClass

inline fun requestField(hookClass: Any, func: FieldRequester.() -> Unit): FieldRequester {
  val it = FieldRequester()
  it.initClass(if (hookClass is String) hookClass.findClass() else hookClass as Class<*>)
  it.func()
  return it
}
