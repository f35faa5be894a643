/*
 * Pairs the constructor criteria with a lazily computed lookup result that is kept once read.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.reflect.ConstructorReflect
import com.briritra.candyframe.core.reflect.base.Constructor
import com.briritra.candyframe.unsupported

class ConstructorRequester : Constructor() {

  /**
   * Computed on first read and cached, so later changes to the criteria are ignored; initClass
   * must run first.
   */
  val result by lazy {
    ConstructorReflect(fromClass).run {
      requester(this@ConstructorRequester)
      constructor()
    }
  }

  fun initClass(clazz: Class<*>) {
    fromClass = clazz
  }
}
