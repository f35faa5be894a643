/*
 * Pairs method criteria with a lazily computed result that MethodReflect produces.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.reflect.MethodReflect
import com.briritra.candyframe.core.reflect.base.Method
import com.briritra.candyframe.unsupported

class MethodRequester : Method() {

  /**
   * Cached after the first read, so calls to name or sign made later have no effect on it.
   */
  val result by lazy {
    MethodReflect(fromClass).run {
      requester(this@MethodRequester)
      method()
    }
  }

  fun initClass(clazz: Class<*>) {
    fromClass = clazz
  }
}
