/*
 * A field lookup whose starting class is set through initClass.
 */
package com.briritra.candyframe.core.reflect.request

import com.briritra.candyframe.core.reflect.base.Field
import com.briritra.candyframe.unsupported

class FieldRequester : Field() {

  fun initClass(clazz: Class<*>) {
    fromClass = clazz
  }
}
