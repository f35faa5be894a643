/*
 * Finds a constructor of fromClass through the inherited Constructor base and calls it with the
 * stored arguments; requester copies a ConstructorRequester's class, parameter types and arguments
 * over the current ones.
 */
package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.reflect.base.Constructor
import com.briritra.candyframe.core.reflect.request.ConstructorRequester

/**
 * 查找构造函数
 */
class ConstructorReflect(fromClass: Class<*>) : Constructor() {

    init {
        this.fromClass = fromClass
    }


    /**
     * Returns null when constructor() finds nothing; null invokeArgs becomes an empty argument
     * list.
     */
    fun newInstance(): Any? = constructor()?.newInstance(*invokeArgs.orEmpty())


    fun requester(requester: ConstructorRequester?) {
        requester ?: return
        fromClass = requester.fromClass
        paramTypes = requester.paramTypes
        invokeArgs = requester.invokeArgs
    }

}
